package vacation;

import android.app.Activity;

/**
 * 任务与等级提示 {@link SessionHelper} 在下单页的名字下：一笔交易有了结果后，看是否该提示升级。
 */
public class ActivityHelper extends SessionHelper {

    public static void update(Activity activity) {
        promptUpgrade(activity);
    }
}
