/*
 * Each method only forwards one call to the position adapter and keeps no state of its own; the
 * adapter built from the activity and list view does all the work.
 */
package note;

import android.app.Activity;
import android.widget.ListView;

/**
 * 持仓列表的适配器：{@link PositionAdapter} 在行情页持仓弹窗处的名字（helix 即 setMode，lanital 即 setDataSet，
 * imprudent 即 setNightMode，munich 即 recycleBitmaps）。
 */
public class JetSelf extends PositionAdapter {

    public JetSelf(Activity activity, ListView listView) {
        super(activity, listView);
    }

    public void helix(int operateMode) {
        setMode(operateMode);
    }

    public void lanital(demonstration.RecordList dataSet) {
        setDataSet(dataSet);
    }

    public void imprudent(boolean nightMode) {
        setNightMode(nightMode);
    }

    public void munich() {
        recycleBitmaps();
    }
}
