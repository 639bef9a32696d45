package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class OptionalSyncer extends JetSelf {

    public OptionalSyncer(Context context) {
        super(context);
    }

    public void saveList(demonstration.RecordList list) {
        send(RAW, null, demonstration.RecordList.toJson(list.getItems()));
    }

    public void sync(demonstration.RecordList current) {
        saveList(current);
    }
}
