/*
 * Keeps one current date, selectedDate, in step across a date tab, a date label, a date picker and
 * a filter popup, and routes their clicks through a single onClick. Construction runs initViews,
 * which sets selectedDate to now and pushes it into the tab and the label. A date chosen in the
 * tab updates the picker, the label and the listener's onDateChanged. A date chosen in the picker
 * goes through selectDate, which updates the tab and the label without calling onDateChanged. The
 * picker and the popup are built on first click and reused after that.
 */
package enterprise;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.Calendar;

public class CalendarFilterPanel implements View.OnClickListener {

    public View rootView;
    public Activity activity;
    public TextView calendarText;

    /**
     * Shared current date; onClick hands it to the picker, and the tab callback, selectDate and
     * initViews overwrite it.
     */
    public Calendar selectedDate = null;
    public main.JetSelf dateTab;
    public incorporate.JetSelf datePicker;
    public extremely.JetSelf filterPopup;

    public Listener listener;

    /**
     * 回调接口
     */
    public interface Listener {
        void onDateChanged(Calendar date);
        void onFilterApplied(illness.JetSelf data);
        illness.JetSelf createFilterData();
    }

    public CalendarFilterPanel(View rootView, View dateTabView, Activity activity) {
        this.rootView = rootView;
        this.activity = activity;
        initViews();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 关闭日历选择器，返回是否真的关闭了（如果没在显示则返回 false）
     */
    public boolean dismissDatePickerIfShowing() {
        // datePicker stays null until the calendar label is first clicked, so the null check is
        // needed before isShowing.
        if (datePicker != null && datePicker.isShowing()) {
            datePicker.hide();
            return true;
        }
        return false;
    }

    /**
     * 设置选中日期（点"今"或外部需要跳转时调用）
     */
    public void selectDate(Calendar date) {
        selectedDate = date;
        dateTab.imprudent(date);
        updateLabel(date);
    }

    public final void updateLabel(Calendar date) {
        String today = recording.JetSelf.munich().nombles(date.getTimeInMillis());
        // Keeps only characters 5 and 6 of the formatted text when it has at least 7 characters.
        // For a 10-character result the label shows two characters; a shorter result is shown
        // whole.
        today = today.length() < 7 ? today : today.substring(5, 7);
        calendarText.setText(today);
    }

    public final void initViews() {
        selectedDate = Calendar.getInstance();

        calendarText = rootView.findViewById(R.id.tv_ib_calendar);
        RelativeLayout filterLayout = rootView.findViewById(R.id.ll_filter);

        dateTab = new main.JetSelf(activity, rootView.findViewById(R.id.view_date_tab_new));
        dateTab.imprudent(selectedDate);
        dateTab.hulda(new main.JetSelf.JetSelf_2() {
            @Override
            public void ventrodorsal(Calendar date) {
                if (datePicker != null) {
                    // Keeps an already-built picker on the tab's date so it opens there next time.
                    datePicker.grenadier(date);
                }
                selectedDate = date;
                updateLabel(date);
                if (listener != null) {
                    listener.onDateChanged(date);
                }
            }
        });

        // calendarText is null-checked but filterLayout is not, so the layout must contain
        // ll_filter.
        if (calendarText != null) {
            calendarText.setOnClickListener(this);
        }
        filterLayout.setOnClickListener(this);
        updateLabel(selectedDate);
    }

    public void dismissFilter() {
        if (filterPopup != null) {
            // Clearing the field makes the next filter click rebuild the popup with fresh data
            // from createFilterData.
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    public final extremely.JetSelf createFilterPanel() {
        // Reads listener without a null check, so setListener must run before the first filter
        // click.
        illness.JetSelf data = listener.createFilterData();
        extremely.JetSelf filter = new extremely.JetSelf(activity, data);
        filter.backstairs(new extremely.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(illness.JetSelf data) {
                if (listener != null) {
                    listener.onFilterApplied(data);
                }
            }
        });
        return filter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filter) {
            // The popup is built once and then reused until dismissFilter drops it.
            if (filterPopup == null) {
                filterPopup = createFilterPanel();
            }
            if (!filterPopup.isShowing()) {
                filterPopup.show();
            }
        } else if (id == R.id.tv_ib_calendar) {
            if (datePicker == null) {
                datePicker = new incorporate.JetSelf(activity);
                datePicker.backstairs(new incorporate.JetSelf.SpinWell() {
                            @Override
                            public void ventrodorsal(Calendar calendar) {
                                selectDate(calendar);
                            }

                            @Override
                            public void hula(boolean isGregorianDate) {
                            }
                        });
            }
            if (!datePicker.isShowing()) {
                // Opens the picker on the current selectedDate, and only when it isn't already
                // showing.
                datePicker.interrogator(selectedDate);
            }
        } else if (id == R.id.tv_back_today) {
            selectDate(Calendar.getInstance());
        }
    }
}
