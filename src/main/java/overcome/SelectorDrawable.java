/*
 * Picks one child Drawable to show by comparing the Drawable's current state with a state set
 * stored for each child. SelectorState keeps those sets in an array whose indices match the child
 * positions. The array is grown alongside the container's own storage and is shared between
 * Drawables built from the same state until mutate() clones it. Every state change, and every
 * theme application, searches the sets in insertion order and selects the first match. If nothing
 * matches, the child registered for the wildcard set is chosen.
 */
package overcome;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

/**
 * A Drawable that shows one of its children, chosen by matching its own
 * current state against the state set registered for each child.
 */
@SuppressLint("RestrictedAPI")
public class SelectorDrawable extends ContainerDrawable {

    /**
     * The same object as the container state whenever setContainerState receives a SelectorState;
     * stays null if the second constructor is given null.
     */
    public SelectorState mStateListState;
    /**
     * Makes mutate() clone the state sets at most once per Drawable.
     */
    public boolean mMutated;

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        // A theme can change the resolved state, so the child is chosen again for the current
        // state.
        onStateChange(getState());
    }

    @Override
    public SelectorState cloneContainerState() {
        return new SelectorState(mStateListState, this, null);
    }

    @Override
    public void setContainerState(ContainerDrawable.ContainerState state) {
        super.setContainerState(state);
        // A plain ContainerState leaves mStateListState pointing at the previous selector state.
        if (state instanceof SelectorState) {
            mStateListState = (SelectorState) state;
        }
    }

    /**
     * Builds a state set from the attributes, skipping the id and drawable
     * attributes; attributes set to false are stored negated.
     */
    public int[] extractStateSet(AttributeSet attrs) {
        final int count = attrs.getAttributeCount();
        // The array is sized to the attribute count as an upper bound, j counts stored entries,
        // and trimStateSet cuts it to j; e.g. drawable, state_pressed="true",
        // state_enabled="false" gives count 3, j 2 and {pressed, -enabled}.
        int[] states = new int[count];
        int j = 0;
        for (int i = 0; i < count; i++) {
            final int stateResId = attrs.getAttributeNameResource(i);
            switch (stateResId) {
                // Attributes with no resource id are skipped along with drawable and id.
                case 0:
                    break;
                case android.R.attr.drawable:
                    break;
                case android.R.attr.id:
                    break;
                default:
                    states[j++] = attrs.getAttributeBooleanValue(i, false)
                            ? stateResId
                            : -stateResId;
            }
        }
        states = StateSet.trimStateSet(states, j);

        return states;
    }

    @Override
    public Drawable mutate() {
        // The sets are cloned only when the superclass mutate returns this instance, so other
        // Drawables sharing the state keep their own copies.
        if (!mMutated && super.mutate() == this) {
            mStateListState.mutateState();
            mMutated = true;
        }
        return this;
    }

    @Override
    public boolean isStateful() {
        // Always stateful, so the view system passes every state change on to onStateChange.
        return true;
    }

    /**
     * Selects the first child whose state set matches the new state, falling
     * back to the child registered for the wildcard state set.
     */
    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);

        // The first matching set wins, so children added earlier take priority over later, broader
        // sets.
        int idx = mStateListState.indexOfStateSet(stateSet);
        if (idx < 0) {
            idx = mStateListState.indexOfStateSet(StateSet.WILD_CARD);
        }

        // selectChild stands before || so it always runs; with changed first, a true value would
        // skip the selection.
        return selectChild(idx) || changed;
    }

    public static class SelectorState extends ContainerDrawable.ContainerState {

        /**
         * Indexed by child position; entries past getChildCount() are unused.
         */
        public int[][] mStateSets;

        public SelectorState(SelectorState orig, SelectorDrawable owner,
                       Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                // The array reference is shared with orig until mutateState replaces it with
                // copies.
                mStateSets = orig.mStateSets;
            } else {
                mStateSets = new int[getCapacity()][];
            }
        }

        public int addStateSet(int[] stateSet, Drawable drawable) {
            final int pos = addChild(drawable);
            // Stores the set at the index addChild returned; growArray keeps the array at the
            // container's capacity.
            mStateSets[pos] = stateSet;
            return pos;
        }

        public int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = mStateSets;
            final int N = getChildCount();
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            final int[][] nrsets = new int[newSize][];
            // Only the first oldSize entries are carried over; the rest stay null.
            System.arraycopy(mStateSets, 0, nrsets, 0, oldSize);
            mStateSets = nrsets;
        }

        @Override
        public void mutateState() {
            final int[][] sets = mStateSets;
            final int[][] nonulls = new int[sets.length][];
            for (int i = sets.length - 1; i >= 0; i--) {
                // Each non-null set is cloned and null entries stay null, so this Drawable's edits
                // no longer reach the shared array.
                nonulls[i] = sets[i] != null ? sets[i].clone() : null;
            }
            mStateSets = nonulls;
        }

        @Override
        public Drawable newDrawable() {
            return new SelectorDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new SelectorDrawable(this, res);
        }
    }

    public SelectorDrawable(SelectorState ss, Resources res) {
        super();
        // The new SelectorState takes over ss's state sets, and onStateChange then picks the child
        // for this Drawable's state.
        setContainerState(new SelectorState(ss, this, res));
        // Apply the current state to the new container state.
        onStateChange(getState());
    }

    public SelectorDrawable(SelectorState stateList) {
        if (stateList != null) {
            setContainerState(stateList);
        }
    }

}
