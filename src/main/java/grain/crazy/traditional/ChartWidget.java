package grain.crazy.traditional;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A chart's container view: while it is not interactive (the chart loading), it takes the touches from its children. */
public class ChartWidget extends FrameLayout {

    public boolean interactive = true;

    public ChartWidget(Context context) {
        super(context);
    }

    public ChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !interactive || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !interactive || super.onTouchEvent(event);
    }
}
