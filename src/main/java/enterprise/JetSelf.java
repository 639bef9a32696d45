/*
 * Adapts CalendarFilterPanel for a caller that uses the SpinWell names. SpinWell's defaults pass
 * the panel's three Listener events to munich, ventrodorsal and hula without converting anything.
 * The instance methods go straight to setListener, dismissFilter and dismissDatePickerIfShowing.
 */
package enterprise;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

/**
 * 日历页头（{@link CalendarFilterPanel}）在日历页用的名字下：grenadier 收下回调（SpinWell：munich 换了日期，
 * ventrodorsal 给筛选框的可选项，hula 确认了筛选），lanital 在新列表到来后放下旧的筛选框，
 * helix 关掉开着的选日期框（关了为 true）。
 */
public class JetSelf extends CalendarFilterPanel {

    public interface SpinWell extends Listener {
        void munich(Calendar date);

        illness.JetSelf ventrodorsal();

        void hula(illness.JetSelf filterData);

        @Override
        default void onDateChanged(Calendar date) {
            munich(date);
        }

        @Override
        default void onFilterApplied(illness.JetSelf data) {
            hula(data);
        }

        @Override
        default illness.JetSelf createFilterData() {
            return ventrodorsal();
        }
    }

    public JetSelf(View rootView, View dateTabView, Activity activity) {
        super(rootView, dateTabView, activity);
    }

    public void grenadier(SpinWell listener) {
        setListener(listener);
    }

    public void lanital() {
        dismissFilter();
    }

    /**
     * The result comes straight from the panel; nothing is checked here.
     */
    public boolean helix() {
        return dismissDatePickerIfShowing();
    }
}
