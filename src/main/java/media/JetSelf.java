package media;

import android.app.Activity;

/**
 * 一周签到的列表：{@link WeekAdapter} 在签到页处的名字（hulda 换数据）。
 */
public class JetSelf extends WeekAdapter {

    public JetSelf(Activity activity) {
        super(activity);
    }

    public void hulda(demonstration.RecordList items) {
        replaceData(items);
    }
}
