/*
 * Wraps FilterDialog so that the caller gets a new illness.JetSelf on confirm. The constructor
 * keeps the data it hands to the dialog, and backstairs installs a confirm listener that pairs the
 * chosen filter with that data's date.
 */
package extremely;

import android.app.Activity;

/**
 * 筛选框（{@link FilterDialog}）在日历页头用的名字下：可选的国家或地区来自交给它的筛选，
 * 确认后把勾选的条件（连同原来的日期）交给 PrimaryPan。
 */
public class JetSelf extends FilterDialog {

    public interface PrimaryPan {
        void ventrodorsal(illness.JetSelf data);
    }

    public final illness.JetSelf data;

    public JetSelf(Activity activity, illness.JetSelf data) {
        super(activity, data);
        this.data = data;
    }

    public void backstairs(final PrimaryPan listener) {
        setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(illness.FilterCondition filter) {
                // A null starting data gives a null date instead of throwing, and a new object is
                // built rather than the kept one being changed.
                listener.ventrodorsal(new illness.JetSelf(filter, data == null ? null : data.date));
            }
        });
    }
}
