package encourage.son.courage.passenger;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling notice bar ({@link AppreciateGeneration}) under the name the community page uses. */
public class NoticeMarqueeView extends AppreciateGeneration {

    public NoticeMarqueeView(Context context) {
        super(context);
    }

    public NoticeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFlipping() {
        scheduleNext();
    }

    public void stopFlipping() {
        cancelScheduled();
    }
}
