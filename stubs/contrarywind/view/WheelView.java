// Replacement for the contrarywind picker-view library's wheel (not on Maven Central). It runs on the library
// pieces the app carries: painting.WheelHandler (repaint, stop, finished), painting.FlingScrollTask (fling),
// painting.DistanceScrollTask (settling on the nearest item) and domestic.WheelFlingListener (fling gesture).
// A drag turns the wheel, a fling spins it, it settles on an item and tells the selected index to the listener.
package contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import domestic.OnItemSelectedListener;
import domestic.WheelFlingListener;
import painting.DistanceScrollTask;
import painting.FlingScrollTask;
import painting.WheelHandler;
import pole.PickerAdapter;

public class WheelView extends View {

    /** How a scroll ends: munich settles on the nearest item. */
    public enum PrimaryPan { munich }

    /** How the divider is drawn: hula across the whole width. */
    public enum NuclearGreatest { hula }

    public static final int VISIBLE_ITEMS = 7;

    public final WheelHandler handler = new WheelHandler(this);
    public final GestureDetector gestureDetector;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Timer timer = new Timer(true);
    public TimerTask task;
    public PickerAdapter adapter;
    public OnItemSelectedListener listener;
    public boolean cyclic;
    public int initPosition;
    public volatile float totalScrollY;
    public float lastY;
    public boolean flung;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Only the attrs pass to the View superclass here; the library's WheelView also reads its own
     * styling attributes from them, such as text colours and gravity.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        initPosition = 0;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getItemHeight() {
        return paint.getTextSize() * 1.6f;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** Whether the items go round (the first follows the last). */
    public boolean backstairs() {
        return cyclic;
    }

    /** The index of the item under the centre line. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    /** Stops the running scroll task. */
    public void hula() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void schedule(TimerTask next, long period) {
        hula();
        task = next;
        timer.schedule(next, 0, period);
    }

    /** Settles the wheel on the nearest item. */
    public void armomancy(PrimaryPan action) {
        float itemHeight = getItemHeight();
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        offset = offset > itemHeight / 2 ? itemHeight - offset : -offset;
        schedule(new DistanceScrollTask(this, (int) offset), 10);
    }

    /** Spins the wheel with the fling's velocity. */
    public void carpus(float velocityY) {
        flung = true;
        schedule(new FlingScrollTask(this, velocityY), 5);
    }

    /** The scroll finished: tells the listener the selected item. */
    public void biedermeier() {
        // The listener is called at once with the index here, where the library's WheelView posts
        // the selection to run after a short delay.
        if (listener != null) {
            listener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flung = false;
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hula();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!cyclic) {
                    float itemHeight = getItemHeight();
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!flung) {
                    armomancy(PrimaryPan.munich);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (getItemHeight() * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        int first = initPosition + (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - (first - initPosition) * itemHeight;
        float centre = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = first + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centre + i * itemHeight - shift;
            // The centre, outer and divider colours are fixed in this stub; the library's
            // WheelView starts from these colours but offers setters to change them.
            paint.setColor(Math.abs(y - centre) < itemHeight / 2 ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centre - itemHeight / 2, getWidth(), centre - itemHeight / 2, paint);
        canvas.drawLine(0, centre + itemHeight / 2, getWidth(), centre + itemHeight / 2, paint);
    }
}
