/*
 * DateSelector subclass under other call names: imprudent forwards the start day to setDates, and
 * hulda registers a selection listener through setListener.
 */
package main;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

/**
 * 日期栏（{@link DateSelector}）在日历页头用的名字下：imprudent 从这一天排开日期，hulda 收下选中日期的回调。
 */
public class JetSelf extends DateSelector {

    /**
     * The default onDateSelected forwards each selected Calendar to ventrodorsal, so implementers
     * only write that one method.
     */
    public interface JetSelf_2 extends OnDateSelectedListener {
        void ventrodorsal(Calendar date);

        @Override
        default void onDateSelected(Calendar calendar) {
            ventrodorsal(calendar);
        }
    }

    public JetSelf(Context context, View view) {
        super(context, view);
    }

    public void imprudent(Calendar date) {
        setDates(date);
    }

    public void hulda(JetSelf_2 listener) {
        setListener(listener);
    }
}
