package but;

import android.app.Activity;

/** Opens a notice's article: its web page (the record carries the page's url and title). */
public class ArticleOpener {

    public Activity activity;

    public ArticleOpener(Activity activity) {
        this.activity = activity;
    }

    public void open(Activity activity, father.JetSelf article) {
        highly.Navigator.openWebItem(activity, article);
    }
}
