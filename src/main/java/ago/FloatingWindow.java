/*
 * Shows an inflated layout as a system overlay window that the user can drag. The constructor
 * fetches the WindowManager, builds the layout params and inflates the subclass layout, which also
 * installs the drag listener. It then calls onInit. show and hide use the attached flag so that
 * addView and removeView each happen once per cycle. destroy hides the window and drops the view,
 * params and manager, after which show and hide do nothing.
 */
package ago;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import reflect.combination.derive.average.TouchPosition;

import suffer.ResUtils;

public abstract class FloatingWindow {
    public Context context;
    public View view;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public boolean attached;

    /**
     * When set, a move that arrives while the listener is not dragging (no preceding down) starts
     * the drag from these coordinates instead of the event's raw position.
     */
    public TouchPosition dragState;

    public FloatingWindow(Context context) {
        // init runs from the constructor, so a subclass's getLayoutId and onInit execute before
        // that subclass's own field initializers and constructor body.
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void onInit();

    private void init(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(newly.StringDecoder.decode("", ""));
        initLayoutParams();
        // Layout params are built before inflation, and onInit runs last, so subclasses see both
        // the view and params ready.
        inflateView(getLayoutId());
        onInit();
    }

    public final void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = ResUtils.getContext().getPackageName();
        // Yields a window 100dp wide, placed 16dp in from the right edge and 100dp down from the
        // top, because gravity is TOP|RIGHT.
        layoutParams.width = cultural.DeviceUtils.getInstance().dp(100.0F, context);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = cultural.DeviceUtils.getInstance().dp(16.0F, context);
        layoutParams.y = cultural.DeviceUtils.getInstance().dp(100.0F, context);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // The overlay never takes key focus, and this flag also lets touches outside it reach the
        // windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // From API 26, overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is only used on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
    }

    public final void inflateView(int layoutId) {
        // With a null parent, the layout root's own layout attributes are ignored; size and
        // position come from layoutParams.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        setupDrag();
    }

    public void show() {
        // Adding a view that is already attached makes WindowManager throw, hence the attached
        // check.
        if (view != null && windowManager != null && layoutParams != null && !attached) {
            windowManager.addView(view, layoutParams);
            attached = true;
        }
    }

    public void hide() {
        if (view != null && windowManager != null && attached) {
            windowManager.removeView(view);
            attached = false;
        }
    }

    public void destroy() {
        hide();
        if (view != null) {
            view = null;
            layoutParams = null;
            windowManager = null;
        }
    }

    public final void setupDrag() {
        view.setOnTouchListener(new View.OnTouchListener() {
            private boolean isDragging = false;
            private int lastX = 0, lastY = 0;
            private int paramX = 0, paramY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared unmasked, so secondary-pointer events match no case.
                // Returning true consumes every touch on the root view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = layoutParams == null ? 0 : layoutParams.x;
                        paramY = layoutParams == null ? 0 : layoutParams.y;
                        isDragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragState != null && layoutParams != null && !isDragging) {
                            isDragging = true;
                            lastX = dragState.x;
                            lastY = dragState.y;
                            paramX = layoutParams.x;
                            paramY = layoutParams.y;
                        }
                        // Example: down at raw x 500 with param x 40, then move to raw x 530 gives
                        // dx 30 and a new x of 40 − 30 = 10. The window follows the finger 30px to
                        // the right.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        if (windowManager != null && layoutParams != null) {
                            // the window is anchored to the right edge, so x grows leftwards
                            layoutParams.x = paramX - dx;
                            layoutParams.y = paramY + dy;
                            windowManager.updateViewLayout(view, layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Resetting here means the next move without a down takes the dragState
                        // branch.
                        isDragging = false;
                        break;
                }
                return true;
            }
        });
    }
}
