package dramatically.quality.song.province;

import android.content.Context;
import android.util.AttributeSet;

/** The home page's event banner ({@link NoticeBannerView}) under the names the home page uses. */
public class EventBannerView extends NoticeBannerView {

    public EventBannerView(Context context) {
        super(context);
    }

    public EventBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaying(boolean playing) {
        setAnimating(playing);
    }

    public void setData(demonstration.RecordList events) {
        demonstration.JsonArrayData data = new demonstration.JsonArrayData();
        data.copyFrom(events);
        bindData(data);
    }
}
