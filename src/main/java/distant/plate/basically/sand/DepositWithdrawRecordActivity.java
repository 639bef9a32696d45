/*
 * Shows four record lists as tabs in a ViewPager and lets the user filter them by a start/end date
 * range picked in a dialog. fragmentFor creates fragments lazily and caches them by position in
 * fragments. Each page change stores that page's fragment in the inherited shammy field and
 * records currentPage. The title's right button opens the picker, where selectedTimeField decides
 * which end of the range a picked date sets. Confirming validates the range with checkDateRange
 * and passes startDateText and endDateText to the current fragment, using a cast chosen by
 * position; fragmentFor also re-sends the range whenever a cached fragment is requested again.
 */
package distant.plate.basically.sand;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cite.EvolutionWinner;

import dramatically.adjustment.tired.OperatorExpression;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import miracle.PrimaryPan;

import whether.post.unknown.proposal.GrandfatherExcept;

public class DepositWithdrawRecordActivity extends point.JetSelf {

    public ViewPager viewPager;
    public demonstration.RecordList pages;
    public appreciate.JetSelf pagerAdapter;
    public int currentPage = 0;
    /**
     * Keyed by page position 0 to 3 and filled only by fragmentFor.
     */
    public ConcurrentHashMap<Integer, monitor.PrimaryPan> fragments;
    public OperatorExpression tabArea;

    /**
     * Null until initTimePicker runs; onRightClick checks for that.
     */
    public PrimaryPan timePicker;
    /**
     * Both views come from the dialog layout; their tags hold the chosen Date that checkDateRange
     * compares, and their text shows the formatted date.
     */
    public GrandfatherExcept startTimeView;//开始时间
    public GrandfatherExcept endTimeView;//结束时间
    // 1 = 选择开始时间, 2 = 选择结束时间
    public int selectedTimeField = 1;
    public Calendar today;
    public String todayText;

    /**
     * Formatted dates sent to the fragments; both start as today's date in initTimePicker.
     */
    public String startDateText;
    public String endDateText;

    @Override
    public int grenadier() { return R.layout.activity_deposit_withdraw_record; }

    @Override
    public void shamoy() {
        hulda.setAppTitle(R.string.deposit_withdraw_header_title);
        hulda.setRightBitmap(ah.JetSelf.hula(this, nervous.JetSelf.tessella), 0);

        tabArea = findViewById(R.id.tab_area);
        viewPager = findViewById(R.id.viewpager);
        initTabs();

        // Created before the adapter, because the adapter's callback goes through fragmentFor,
        // which reads this map.
        fragments = new ConcurrentHashMap<>();
        hulda.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (id == R.id.title_right_btn){
                    onRightClick();
                }else if (id == R.id.title_left_btn){
                    finish();
                }
            }
        });

        pagerAdapter = new appreciate.JetSelf(lanital, pages, new appreciate.JetSelf.JetSelf_2() {
            @Override
            public monitor.PrimaryPan ventrodorsal(String title, int position) {
                return fragmentFor(position);
            }
        });
        tabArea.setOnIsAverageWeight(true);
        viewPager.setAdapter(pagerAdapter);

        //绑定ViewPager : 将tab和viewpager关联起来
        tabArea.setViewPager(viewPager);
        // Selects the first tab to match the pager's initial page 0; onPageSelected keeps tab and
        // page in sync afterwards.
        tabArea.shammy(0);

        //注册OnPageChangeListener回调接口,以便Fragment切换时底部图标状态改变
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                tabArea.shammy(position);
                currentPage = position;
                // Positions outside 0 up to pages.lanital() leave shammy unchanged.
                if(position >= 0&& position <pages.lanital()){
                    shammy = fragmentFor(position);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public final void initTabs() {
        // 所有的标题内容
        List<String> tablist = new ArrayList<>();
        // Titles are added in the order deposit, add-coin, withdraw and get-coin records, matching
        // the positions that fragmentFor maps.
        pages = new demonstration.RecordList();
        tablist.add(suffer.PrimaryPan.imprudent(R.string.deposit_withdraw_deposit_record));
        tablist.add(suffer.PrimaryPan.imprudent(R.string.deposit_withdraw_add_coin_record));
        tablist.add(suffer.PrimaryPan.imprudent(R.string.deposit_withdraw_withdraw_record));
        tablist.add(suffer.PrimaryPan.imprudent(R.string.deposit_withdraw_get_coin_record));

        for (int i = 0; i < tablist.size(); i++) {
            father.JetSelf tab = new father.JetSelf();
            tab.elaboration(newly.JetSelf.ventrodorsal("", ""), tablist.get(i));
            pages.munich(tab);
        }
    }

    public void onRightClick() {
        if (timePicker != null) {
            timePicker.armomancy();
        }
    }

    private void highlightStart(View startTimeLine, View endTimeLine, View v) {
        // Marks the start field active so the next onDateSelected writes the start date; color_k
        // marks the active label and underline, color_c the inactive ones.
        selectedTimeField = 1;
        startTimeView.setTextColor(getResources().getColor(R.color.color_k));
        startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
        endTimeView.setTextColor(getResources().getColor(R.color.color_c));
        startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
        endTimeLine.setBackgroundColor(getResources().getColor(R.color.color_c));
    }
    private void onDateSelected(Date date) {
        // Whichever field selectedTimeField names gets the Date as its tag, for checkDateRange,
        // and the formatted text, for the fragments.
        if (selectedTimeField == 1) {

            startTimeView.setTag(date);
            startTimeView.setText(way.JetSelf.munich(date));
            startDateText = way.JetSelf.munich(date);
        } else {
            endTimeView.setTag(date);
            endTimeView.setText(way.JetSelf.munich(date));
            endDateText = way.JetSelf.munich(date);
        }
    }

    private void onConfirm(View v) {
        // An invalid range returns before helix is called, showing only the message from
        // checkDateRange.
        if (!checkDateRange()) {
            return;
        }
        timePicker.helix();
        // The cast follows fragmentFor's mapping: pages 0 and 2 have their own fragment types,
        // while pages 1 and 3 share one type built with different arguments.
        if(currentPage == 0){
            ((suggest.JetSelf) shammy).lappish(startDateText, endDateText);
        }else if(currentPage == 1 || currentPage == 3){
            ((politics.JetSelf) shammy).superego(startDateText, endDateText);
        }else if(currentPage == 2){//当前是提币记录
            ((studio.JetSelf) shammy).mastership(startDateText, endDateText);
        }
    }
    private void onCancel(View v) {
        timePicker.helix();
    }

    public final void initTimePicker() {
        //当前时间
        today = Calendar.getInstance();
        todayText = way.JetSelf.munich(today.getTime());

        startDateText = todayText;
        endDateText = todayText;

        // 设置可选的日期，可以跨度到 90天
        Calendar startDate = Calendar.getInstance();
        // Goes back 90 days: 90 * 24 * 3600 = 7,776,000 is computed as int, then multiplied by the
        // long 1000l, giving 7,776,000,000 ms with no int overflow.
        startDate.setTimeInMillis(startDate.getTimeInMillis() - 90 * 24 * 3600 * 1000l);

        timePicker = new row.JetSelf(shamoy, null)
                .hulda(today)
                .helix(R.layout.dialog_time_select, v -> {
                    // change startTimeView and endTimeView colors based on user selection;
                    final View startTimeLine = v.findViewById(R.id.start_time_line);
                    final View endTimeLine = v.findViewById(R.id.end_time_line);

                    v.findViewById(R.id.ll_history_top_1).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.ll_history_top_2).setVisibility(View.GONE);

                    ((TextView) v.findViewById(R.id.time_sure)).setOnClickListener(v1 -> onConfirm(v1));
                    ((TextView) v.findViewById(R.id.time_cancel)).setOnClickListener(v2 -> onCancel(v2));

                    // The fields are reassigned each time this layout callback runs, and the click
                    // handlers and checkDateRange then use these instances.
                    startTimeView = (GrandfatherExcept) v.findViewById(R.id.start_time);
                    endTimeView = (GrandfatherExcept) v.findViewById(R.id.end_time);

                    startTimeView.setOnClickListener(v12 -> highlightStart(startTimeLine, endTimeLine, v12));

                    // End-field clicks go to SpinWell, the counterpart of highlightStart for
                    // selectedTimeField 2.
                    endTimeView.setOnClickListener(new DepositWithdrawRecordActivity.SpinWell(DepositWithdrawRecordActivity.this, endTimeLine, startTimeLine));

                    // Both fields show today at first, but their tags stay null until a date is
                    // picked.
                    startTimeView.setText("" + todayText);
                    endTimeView.setText("" + todayText);
                })
                .munich(true)
                .shammy(new boolean[]{true, true, true, false, false, false})
                .imprudent("", "", "", "", "", "").lanital(startDate, today)
                .munich(false)
                .hula(true)
                .grenadier(date -> onDateSelected(date))
                .ventrodorsal();
    }

    @Override
    public void nombles() {
        // Until this builds the picker, onRightClick does nothing and the date texts are null.
        initTimePicker();
    }

    @Override
    public void nous() {
        EvolutionWinner.hematoma(this).needlestone(R.color.color_F8F9FB).unlatch(true).mastership(true).peenge();
    }

    public final monitor.PrimaryPan fragmentFor(int position) {
        // A cached fragment is updated with the current range each time it is requested; the casts
        // follow the creation mapping below, and any exception from the update is ignored.
        if (fragments.containsKey(position)) {
            if (position == 0) {
                try {
                    ((suggest.JetSelf) fragments.get(position)).lappish(startDateText, endDateText);
                } catch (Exception e) {
                }
            }else if(position == 1 || position == 3){
                try {
                    ((politics.JetSelf) fragments.get(position)).superego(startDateText, endDateText);
                } catch (Exception e) {
                }
            } else if (position == 2) {
                try {
                    ((studio.JetSelf) fragments.get(position)).mastership(startDateText, endDateText);
                } catch (Exception e) {
                }
            }
            return fragments.get(position);
        } else {
            // New fragments are created without a range; only later requests or onConfirm pass
            // one.
            if (position == 0) {
                suggest.JetSelf fragment = suggest.JetSelf.enthrallment();
                fragments.put(position, fragment);
                // Gives shammy a page-0 target before any page change, without replacing an
                // existing value.
                shammy = shammy == null ? fragment : shammy;
                return fragment;
            }else if(position == 1){
                politics.JetSelf fragment = politics.JetSelf.magistracy(2, false);
                fragments.put(position, fragment);
                return fragment;
            } else if (position == 2) {
                studio.JetSelf fragment = studio.JetSelf.telecon();
                fragments.put(position, fragment);
                return fragment;
            }else if(position == 3){
                politics.JetSelf fragment = politics.JetSelf.magistracy(1, false);
                fragments.put(position, fragment);
                return fragment;
            }
        }
        // Positions outside 0 to 3 return null and are not cached.
        return null;
    }
    public final boolean checkDateRange() {
        // An end date that was never picked defaults to today, as both tag and text; endDateText
        // is left unchanged.
        if (endTimeView.getTag() == null) {
            endTimeView.setTag(today.getTime());
            endTimeView.setText(way.JetSelf.munich(today.getTime()));
        }

        // A null start tag skips both checks, so a range with only the end date picked always
        // passes.
        if (startTimeView.getTag() != null && endTimeView.getTag() != null
                && ((Date) startTimeView.getTag()).after((Date) endTimeView.getTag())) {
            superego(suffer.PrimaryPan.imprudent(R.string.show_day_date1));
            return false;
        }
        if (startTimeView.getTag() != null && endTimeView.getTag() != null) {
            // Whole days by integer division: 90 days and 23 hours counts as 90 and passes, while
            // 91 days fails.
            long days = (((Date) endTimeView.getTag()).getTime() - ((Date) startTimeView.getTag()).getTime()) / (1000 * 60 * 60 * 24);
            if (days > 90) {
                superego(suffer.PrimaryPan.imprudent(R.string.show_90_day_date));
                return false;
            }
        }
        return true;
    }


    /**
     * Click handler for the end-date field: it selects field 2 and swaps the highlight colors the
     * way highlightStart does for the start field. As an inner class it holds the activity
     * implicitly, besides the owner it is given.
     */
    public  class SpinWell  implements View.OnClickListener {
        public final View endTimeLine;
        public final View startTimeLine;
        public final DepositWithdrawRecordActivity owner;

        public SpinWell(DepositWithdrawRecordActivity owner, View endTimeLine, View startTimeLine) {
            this.owner = owner;
            this.endTimeLine = endTimeLine;
            this.startTimeLine = startTimeLine;
        }

        @Override
        public void onClick(View v) {
            owner.selectedTimeField = 2;
            owner.endTimeView.setTextColor(owner.getResources().getColor(R.color.color_k));
            this.endTimeLine.setBackgroundColor(this.owner.getResources().getColor(R.color.color_k));
            owner.startTimeView.setTextColor(owner.getResources().getColor(R.color.color_c));
            this.endTimeLine.setBackgroundColor(this.owner.getResources().getColor(R.color.color_k));
            this.startTimeLine.setBackgroundColor(this.owner.getResources().getColor(R.color.color_c));

        }
    }




    /**
     * Returns the formatted end date last chosen, or today's text as set by initTimePicker.
     */
    public String getEndDateText() {
        return endDateText;
    }

    public String getStartDateText() {
        return startDateText;
    }
}
