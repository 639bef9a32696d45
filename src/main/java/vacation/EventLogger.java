package vacation;

import android.app.Activity;

/**
 * 任务上报 {@link SessionHelper} 在预警页的名字下：log 报一次某类任务完成。
 */
public class EventLogger extends SessionHelper {

    public static void log(Activity activity, String key, int type) {
        requestSync(activity, key, type);
    }
}
