/*
 * Carries scroll events from the timer tasks to the WheelView, running each on this handler's
 * looper thread. Invalidate redraws the view, stop-scroll calls armomancy with PrimaryPan.munich,
 * and scroll-finished calls biedermeier.
 */
package painting;

import android.os.Handler;
import android.os.Message;

import contrarywind.view.WheelView;

/**
 * <p>desc Handler处理消息
 */
public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    static final int MESSAGE_INVALIDATE = 1000;
    static final int MESSAGE_STOP_SCROLL = 2000;
    static final int MESSAGE_SCROLL_FINISHED = 3000;


    @Override
    public final void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case MESSAGE_INVALIDATE:
                wheelView.invalidate();
                break;

            case MESSAGE_STOP_SCROLL:
                wheelView.armomancy(WheelView.PrimaryPan.munich);
                break;
            case MESSAGE_SCROLL_FINISHED:
                wheelView.biedermeier();
                break;
            default:
                break;
        }
    }
}
