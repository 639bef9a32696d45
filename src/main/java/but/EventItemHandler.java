/*
 * Routes an event list item's click to PageRouter.open.
 */
package but;

import android.app.Activity;
import android.content.Context;

/**
 * 活动中心一项的点击：按该项的路由打开对应页面（{@link highly.PageRouter#open(Context, father.JetSelf)}）。
 */
public class EventItemHandler {
    public Activity activity;

    public EventItemHandler(Activity activity) {
        this.activity = activity;
    }

    public void onItemClick(Context context, father.JetSelf item) {
        // A null context falls back to the activity given at construction; if both are null,
        // PageRouter receives null.
        highly.PageRouter.open(context != null ? context : activity, item);
    }
}
