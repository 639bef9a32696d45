/*
 * Extends AppCompatTextView so that it reports focus at all times and passes only focus gains,
 * never losses, to the base class. onMeasure adds nothing beyond the base measurement.
 */
package diversity.talent.assistant.touch;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终报告自身处于焦点状态的TextView
 */
public class GrabAircraft extends AppCompatTextView {
    public GrabAircraft(Context context) {
        super(context);
    }

    public GrabAircraft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrabAircraft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A loss of focus is dropped, so the base handling never runs for it.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // A loss of window focus is dropped the same way.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
