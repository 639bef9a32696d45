package native_;

import android.app.Activity;

/** The community video list's adapter ({@link NewsAdapter}) under the names the video list uses. */
public class CommunityAdapter extends NewsAdapter {

    public CommunityAdapter(Activity activity, String source, typical.ItemListener listener) {
        super(activity, source, listener);
    }

    public void setData(demonstration.RecordList data) {
        replaceData(data);
    }
}
