package terror;

import android.app.Activity;

/** The community answers list's adapter ({@link QuestionListAdapter}) under the names the answers list uses. */
public class CommunityListAdapter extends QuestionListAdapter {

    public CommunityListAdapter(Activity activity, String currentUserId) {
        super(activity, currentUserId);
    }

    public void setData(demonstration.RecordList data) {
        replaceData(data);
    }

    public void addData(demonstration.RecordList data) {
        appendData(data);
    }
}
