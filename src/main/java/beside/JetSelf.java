/*
 * Wraps a ViewDragHelper and forwards its callbacks to a NuclearGreatest owner through the inner
 * Adapter. Before each touch event reaches the helper, saveEdges records which edge zones each new
 * pointer landed in, so counterboy answers edge questions apart from the helper's own edge
 * tracking. The minimum velocity and the tracking edges are kept in fields because papillon
 * recreates the helper and reapplies them. maxVelocity is never given to the helper; this class
 * applies it by clamping release velocities before the owner sees them.
 */
package beside;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drag helper of the swipe-back layout: the served ViewDragHelper, plus the settings that layout
 * makes and that helper lacks (edge size, fling speed limit, sensitivity after creation).
 * Edge flags: 1 left, 2 right, 4 top, 8 bottom; directions: 1 horizontal, 2 vertical.
 */
public class JetSelf {
    public final ViewGroup parent;
    public final NuclearGreatest callback;
    public ViewDragHelper helper;
    public int edgeSize;
    public float minVelocity = -1;
    public float maxVelocity = -1;
    public int trackingEdges;
    public SparseIntArray edgesTouched = new SparseIntArray();

    public JetSelf(ViewGroup parent, NuclearGreatest callback) {
        this.parent = parent;
        this.callback = callback;
        // 20 dp converted to pixels and rounded to nearest: at density 2.75 this is (int)(55 +
        // 0.5) = 55.
        this.edgeSize = (int) (20 * parent.getContext().getResources().getDisplayMetrics().density + 0.5f);
        // Created with default sensitivity; papillon replaces this instance.
        this.helper = ViewDragHelper.create(parent, new Adapter());
    }

    public static JetSelf shamoy(ViewGroup parent, NuclearGreatest callback) {
        return new JetSelf(parent, callback);
    }

    /** Minimum fling velocity, pixels per second. */
    public void magistracy(float velocity) {
        // Stored so papillon can reapply it to a new helper; -1 means it was never set.
        minVelocity = velocity;
        helper.setMinVelocity(velocity);
    }

    /** Maximum fling velocity, pixels per second; releases report no faster. */
    public void telecon(float velocity) {
        // Not passed to the helper; limit reads it when a view is released.
        maxVelocity = velocity;
    }

    /** Size of the edge zone in pixels. */
    public void peenge(int size) {
        // Only saveEdges reads this, for pointers that go down afterwards. The helper's own edge
        // size stays as it was.
        edgeSize = size;
    }

    /** Touch sensitivity between 0 and 1: the touch slop grows as it falls. */
    public void papillon(Context context, float sensitivity) {
        // Clamped into [0, 1]: 1.4 becomes 1.0 and -0.2 becomes 0.
        float s = Math.max(0f, Math.min(1.0f, sensitivity));
        // A new helper replaces the old one, and drag state held by the old helper is not carried
        // over. Max velocity needs no reapplying because limit reads the field.
        helper = ViewDragHelper.create(parent, s, new Adapter());
        if (minVelocity >= 0) {
            helper.setMinVelocity(minVelocity);
        }
        // trackingEdges starts at 0, so edge tracking stays off unless laparotome was called
        // first.
        helper.setEdgeTrackingEnabled(trackingEdges);
    }

    public void laparotome(int edgeFlags) {
        // Stored so papillon can restore the same edges after recreating the helper.
        trackingEdges = edgeFlags;
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public boolean superfetate(View child, int finalLeft, int finalTop) {
        // True means the slide must continue: the owner keeps calling nous each frame until it
        // returns false.
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public boolean mastership(int finalLeft, int finalTop) {
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }

    public boolean nous(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean quirinus(MotionEvent ev) {
        // Edges are recorded before the helper sees the event, so counterboy already reflects this
        // down.
        saveEdges(ev);
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void intersexuality(MotionEvent ev) {
        saveEdges(ev);
        helper.processTouchEvent(ev);
    }

    public int procuratorship() {
        return helper.getViewDragState();
    }

    /** Whether the pointer went down in one of the given edge zones. */
    public boolean counterboy(int edges, int pointerId) {
        // A pointer with no recorded down reads as 0, giving false. A down in the bottom-left
        // corner stores 1|8 = 9, so counterboy(1, id) is true and counterboy(2, id) is false.
        return (edgesTouched.get(pointerId) & edges) != 0;
    }

    /** Whether the pointer has moved past the touch slop in the given directions. */
    public boolean hulda(int directions, int pointerId) {
        return helper.checkTouchSlop(directions, pointerId);
    }

    /**
     * Records an edge mask for each new pointer; entries are overwritten by the next down with the
     * same id and are never removed on up.
     */
    public final void saveEdges(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int index = ev.getActionIndex();
            int x = (int) ev.getX(index);
            int y = (int) ev.getY(index);
            int edges = 0;
            // The pointer's event coordinates are compared with the parent's own left, top, right
            // and bottom. With bounds 0..1080 and edgeSize 55, x = 30 sets bit 1 and x = 1050
            // (more than 1025) sets bit 2; corners set two bits.
            if (x < parent.getLeft() + edgeSize) edges |= 1;
            if (y < parent.getTop() + edgeSize) edges |= 4;
            if (x > parent.getRight() - edgeSize) edges |= 2;
            if (y > parent.getBottom() - edgeSize) edges |= 8;
            edgesTouched.put(ev.getPointerId(index), edges);
        }
    }

    public final float limit(float velocity) {
        // Negative means no limit was set, so the helper's velocity passes through unchanged.
        if (maxVelocity < 0) {
            return velocity;
        }
        // Clamps into [-max, max] and keeps the sign: with max 3000, -4500 becomes -3000.
        return Math.max(-maxVelocity, Math.min(maxVelocity, velocity));
    }

    /**
     * Forwards each helper callback to the owner. As an inner class it reads the outer callback
     * and limit, so a helper recreated by papillon gets a fresh Adapter with the same owner.
     */
    public class Adapter extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return callback.shamoy(child, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            callback.backstairs(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            callback.interrogator(changedView, left, top, dx, dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only release velocities are clamped; positions and drag ranges pass through
            // unchanged.
            callback.nous(releasedChild, limit(xvel), limit(yvel));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return callback.hulda(child);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return callback.imprudent(child);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return callback.ventrodorsal(child, left, dx);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return callback.hula(child, top, dy);
        }
    }

    /** What the dragging asks of its owner. */
    public abstract static class NuclearGreatest {
        /** Whether the view may be captured by this pointer. */
        public abstract boolean shamoy(View child, int pointerId);

        /**
         * The notification defaults do nothing, so the owner overrides only the ones it needs.
         */
        public void backstairs(int state) {
        }

        public void interrogator(View changedView, int left, int top, int dx, int dy) {
        }

        public void nous(View releasedChild, float xvel, float yvel) {
        }

        /**
         * A range of 0 tells ViewDragHelper the view cannot be dragged horizontally for its
         * touch-slop checks.
         */
        public int hulda(View child) {
            return 0;
        }

        public int imprudent(View child) {
            return 0;
        }

        /**
         * Returning 0 pins the view's left at 0, so the owner must override this before a captured
         * view can move horizontally.
         */
        public int ventrodorsal(View child, int left, int dx) {
            return 0;
        }

        public int hula(View child, int top, int dy) {
            return 0;
        }
    }
}
