/*
 * Keeps children in a shared ContainerState and tracks the shown one as mCurrent with its index,
 * where -1 means none. Alpha and color filter are stored on the container and applied to each
 * child when it is selected, and bounds, state and level are read from the container at that
 * moment. Later changes go to the current child only. Invalidation and scheduling pass up through
 * the container's callback for the current child alone. mutate installs a cloned state once, so
 * this drawable stops sharing children.
 */
package overcome;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that holds several children (in its {@link ContainerState}) and shows one of them at a time,
 * chosen with selectChild; the shown child takes the container's bounds, state, level, alpha and color filter.
 * {@link SelectorDrawable} chooses the child by state.
 */
public abstract class ContainerDrawable extends Drawable implements Drawable.Callback {

    public ContainerState mContainerState;
    public Drawable mCurrent;
    /**
     * -1 means no child is shown; selectChild keeps this index and mCurrent in step.
     */
    public int mCurIndex = -1;
    /**
     * Starts fully opaque (255) and is reapplied to each newly selected child.
     */
    public int mAlpha = 0xFF;
    public ColorFilter mColorFilter;
    /**
     * Guards mutate so the state is cloned at most once per drawable.
     */
    public boolean mContainerMutated;

    /** A copy of the container state for mutate: the subclass gives one of its own kind. */
    public abstract ContainerState cloneContainerState();

    public void setContainerState(ContainerState state) {
        mContainerState = state;
        // Re-reads the child at the same index from the new state, so after mutate mCurrent points
        // at the copy; an index past the new count leaves mCurrent as it was.
        if (mCurIndex >= 0 && state != null && mCurIndex < state.getChildCount()) {
            mCurrent = state.getChild(mCurIndex);
        }
    }

    public boolean selectChild(int index) {
        // Selecting the index already shown returns false and skips invalidation.
        if (index == mCurIndex) {
            return false;
        }
        if (mCurrent != null) {
            // The old child is hidden first, even when the new index turns out invalid.
            mCurrent.setVisible(false, false);
        }
        // A negative or too-large index, or no state, clears the selection: index 3 with two
        // children sets mCurIndex to -1 and mCurrent to null, yet still returns true.
        if (index >= 0 && mContainerState != null && index < mContainerState.getChildCount()) {
            Drawable d = mContainerState.getChild(index);
            mCurrent = d;
            mCurIndex = index;
            if (d != null) {
                // Mutated before styling so the alpha and filter set next do not reach other
                // drawables sharing its state.
                d.mutate();
                d.setAlpha(mAlpha);
                d.setColorFilter(mColorFilter);
                // restart is true, so an animated child starts over each time it is shown.
                d.setVisible(isVisible(), true);
                d.setState(getState());
                d.setLevel(getLevel());
                d.setBounds(getBounds());
            }
        } else {
            mCurrent = null;
            mCurIndex = -1;
        }
        // Redraws even when the selection was cleared, so the old child disappears.
        invalidateSelf();
        return true;
    }

    public Drawable getCurrent() {
        return mCurrent;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCurrent != null) {
            mCurrent.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        if (mCurrent != null) {
            mCurrent.setAlpha(alpha);
        }
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mColorFilter = colorFilter;
        if (mCurrent != null) {
            mCurrent.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reports transparent when nothing is shown or when the current child is hidden.
        return mCurrent == null || !mCurrent.isVisible() ? PixelFormat.TRANSPARENT : mCurrent.getOpacity();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (mCurrent != null) {
            mCurrent.setBounds(bounds);
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Returns whether the child's look changed; with no child, nothing changes.
        return mCurrent != null && mCurrent.setState(state);
    }

    @Override
    public boolean onLevelChange(int level) {
        return mCurrent != null && mCurrent.setLevel(level);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The container's own result is returned; the child's result is ignored.
        boolean changed = super.setVisible(visible, restart);
        if (mCurrent != null) {
            mCurrent.setVisible(visible, restart);
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 means no intrinsic size, which is what an empty selection reports.
        return mCurrent != null ? mCurrent.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return mCurrent != null ? mCurrent.getIntrinsicHeight() : -1;
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        // Themes every child, not only the shown one, so a later selection is already themed.
        super.applyTheme(theme);
        if (mContainerState != null) {
            for (int i = 0; i < mContainerState.getChildCount(); i++) {
                Drawable d = mContainerState.getChild(i);
                if (d != null && d.canApplyTheme()) {
                    d.applyTheme(theme);
                }
            }
        }
    }

    @Override
    public Drawable mutate() {
        // The clone is made only once and only if the base mutate returned this; its children are
        // mutated before it is installed, and installing it refreshes mCurrent.
        if (!mContainerMutated && super.mutate() == this) {
            ContainerState clone = cloneContainerState();
            clone.mutateChildren();
            setContainerState(clone);
            mContainerMutated = true;
        }
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        return mContainerState;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Only the shown child may invalidate; calls from hidden children, or with no callback
        // set, are dropped.
        if (who == mCurrent && getCallback() != null) {
            getCallback().invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == mCurrent && getCallback() != null) {
            getCallback().scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == mCurrent && getCallback() != null) {
            getCallback().unscheduleDrawable(this, what);
        }
    }

    /**
     * The children of a container, shared by the drawables made from it; a copy shares the children until
     * mutate gives the copy children of its own.
     */
    public abstract static class ContainerState extends ConstantState {
        public final ContainerDrawable mOwner;
        public Resources mResources;
        public Drawable[] mDrawables;
        public int mNumChildren;

        public ContainerState(ContainerState orig, ContainerDrawable owner, Resources res) {
            mOwner = owner;
            // res takes precedence, then the original's resources, else null.
            mResources = res != null ? res : orig != null ? orig.mResources : null;
            if (orig != null) {
                // The new array keeps orig's capacity, not just its child count.
                mDrawables = new Drawable[orig.mDrawables.length];
                mNumChildren = orig.mNumChildren;
                for (int i = 0; i < mNumChildren; i++) {
                    Drawable d = orig.mDrawables[i];
                    ConstantState cs = d != null ? d.getConstantState() : null;
                    // A child without a constant state is shared as is rather than copied; when
                    // res is given, the resource-aware newDrawable is used.
                    Drawable copy = cs == null ? d : res != null ? cs.newDrawable(res) : cs.newDrawable();
                    if (copy != null) {
                        // Copies call back into the new owner, so their invalidations reach it
                        // rather than the original.
                        copy.setCallback(owner);
                    }
                    mDrawables[i] = copy;
                }
            } else {
                // A new empty state starts with room for 10 children.
                mDrawables = new Drawable[10];
                mNumChildren = 0;
            }
        }

        public final int addChild(Drawable dr) {
            final int pos = mNumChildren;
            // A full array grows by 10: adding the 11th child to 10 slots makes 20.
            if (pos >= mDrawables.length) {
                growArray(pos, pos + 10);
            }
            dr.mutate();
            // New children start hidden; selectChild makes one of them visible.
            dr.setVisible(false, true);
            dr.setCallback(mOwner);
            mDrawables[pos] = dr;
            mNumChildren++;
            return pos;
        }

        public final int getCapacity() {
            return mDrawables.length;
        }

        public final int getChildCount() {
            return mNumChildren;
        }

        public final Drawable getChild(int index) {
            return mDrawables[index];
        }

        public void growArray(int oldSize, int newSize) {
            Drawable[] grown = new Drawable[newSize];
            // Copies only the first oldSize slots; a newSize smaller than oldSize makes arraycopy
            // throw.
            System.arraycopy(mDrawables, 0, grown, 0, oldSize);
            mDrawables = grown;
        }

        /** Gives each child a state of its own, then lets the subclass copy what it keeps. */
        public final void mutateChildren() {
            // Only slots below mNumChildren are mutated; spare capacity is left alone.
            for (int i = 0; i < mNumChildren; i++) {
                if (mDrawables[i] != null) {
                    mDrawables[i].mutate();
                }
            }
            mutateState();
        }

        /** Copies what the subclass keeps beside the children, so the mutated drawable changes it alone. */
        public void mutateState() {
        }

        @Override
        public int getChangingConfigurations() {
            // Reports no configuration changes, whatever the children themselves depend on.
            return 0;
        }
    }
}
