package virus;

import android.app.Activity;

import highly.RequestCallback;

/** The analysis list's page request ({@link AnalysisPresenter}) under the name the home analysis page gives it. */
public class AnalysisRequest extends AnalysisPresenter {

    public void load(Activity activity, String key, int page, RequestCallback callback) {
        loadList(activity, key, page, callback);
    }
}
