/*
 * Shows a monthly grid of daily profit figures, with three tabs: this month, last month and the
 * month before. initView sets up the views, a 7-column grid and the tab listeners, then loads this
 * month. Each tab works out a date range and calls loadData. loadData requests the data and stores
 * the parsed response in result, then calls bindCalendar, which builds the day cells and the
 * coloured total line from selectedDate and result. selectedTab drives updateTabColors and lets a
 * tap on the active tab be ignored.
 */
package dramatically.publication.car.increase;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.StatusBarStyle;

import com.google.gson.Gson;

import dramatically.wisdom.discussion.TradeReport;

import especially.profession.gun.TitleBar;

import highly.AppSettings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import point.BaseActivity;

import suffer.ResUtils;

import watch.delivery.middle.son.IeWilling;

import whether.post.unknown.proposal.EncodeTextView;

/**
 * 收益日历
 */
public class ProfitCalendarActivity extends BaseActivity {

    public TitleBar titleBar;
    /**
     * Bound in initView; updateMonthTitles, updateTabColors and bindCalendar all use these views,
     * so they must not run before initView.
     */
    public EncodeTextView currentMonthText;
    public EncodeTextView previousMonthText;
    public EncodeTextView monthBeforePreviousText;
    public EncodeTextView totalText;
    public RecyclerView calendarView;

    public String presetText = newly.StringDecoder.decode("", "");

    // 当前日历的日期对象
    public Calendar selectedDate;
    // 本机今天的日期对象
    public Calendar today;

    //请求后返回的数据结果对象
    public IeWilling result;

    //当前选中tab，0本月，1上个月，2上上个月
    public int selectedTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_calendar;
    }

    /**
     * Order matters here: the views are looked up and today and selectedDate are set before the
     * first loadData, which reads both.
     */
    @Override
    public void initView() {
        titleBar = findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(R.string.profitCalendar);

        currentMonthText = findViewById(R.id.profit_calendar_current_month);
        previousMonthText = findViewById(R.id.profit_calendar_previous_month);
        monthBeforePreviousText = findViewById(R.id.profit_calendar_month_before_previous);
        totalText = findViewById(R.id.profit_calendar_month_total);
        calendarView = findViewById(R.id.profit_calendar_view);

        // 创建一个GridLayoutManager，跨度为7
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        // Seven columns, one per weekday, so the leading blank cells that bindCalendar adds put
        // day 1 under its weekday.
        calendarView.setLayoutManager(layoutManager);

        // 设置当前日期为本机日期
        selectedDate = Calendar.getInstance();
        // today is only cloned, never changed, so each tab handler works out its range from the
        // real current date.
        today = Calendar.getInstance();

        //设置recyclerview item 间距
        int space = getResources().getDimensionPixelSize(R.dimen.space_g);
        // Every side gets half the spacing, so two neighbouring cells are a full space apart: with
        // an 8 px space_g that is 4 px per side and 8 px between cells.
        calendarView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = space / 2;
                outRect.bottom = space / 2;
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        });

        // The range runs from the 1st of the current month to today itself, because endDate is a
        // clone of today.
        currentMonthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果点击的是当前tab，点击无效
                if (selectedTab == 0) {
                    return;
                }
                // A clone rather than the same object, so later set calls on selectedDate cannot
                // move today.
                selectedDate = (Calendar) today.clone();
                Calendar startDate = (Calendar) selectedDate.clone();
                Calendar endDate = (Calendar) selectedDate.clone();
                //当前月从1号开始
                startDate.set(Calendar.DAY_OF_MONTH, 1);

                //加载网络数据
                loadData(startDate, endDate);
                selectedTab = 0;
                updateTabColors();
            }
        });

        previousMonthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == 1) {
                    return;
                }
                int month = today.get(Calendar.MONTH);
                selectedDate = (Calendar) today.clone();
                // Calendar is lenient by default, so month - 1 in January (0 - 1 = -1) rolls back
                // to December of the year before. Both set calls happen before any get, so the day
                // is already 1 when the date is worked out: March 31 then becomes February 1, not
                // February 31, which would roll on to March 3.
                selectedDate.set(Calendar.MONTH, month - 1);
                selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                Calendar startDate = (Calendar) selectedDate.clone();
                Calendar endDate = (Calendar) selectedDate.clone();
                // getActualMaximum gives the true last day of that month, for example 29 for
                // February in a leap year.
                endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));

                //加载网络数据
                loadData(startDate, endDate);
                selectedTab = 1;
                updateTabColors();
            }
        });

        monthBeforePreviousText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == 2) {
                    return;
                }
                int month = today.get(Calendar.MONTH);
                selectedDate = (Calendar) today.clone();
                // Same lenient roll as for the previous month: February (1) minus 2 gives -1,
                // which is December of the year before.
                selectedDate.set(Calendar.MONTH, month - 2);
                selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                Calendar startDate = (Calendar) selectedDate.clone();
                Calendar endDate = (Calendar) selectedDate.clone();
                endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));

                //加载网络数据
                loadData(startDate, endDate);
                selectedTab = 2;
                updateTabColors();
            }
        });

        //当前月从1号开始
        Calendar startDate = Calendar.getInstance();
        // The first load matches selectedTab's starting value 0: from the 1st of this month to
        // today.
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        //加载网络数据
        loadData(startDate, today);

        updateMonthTitles();
        updateTabColors();
    }

    /**
     * Gets the two earlier month numbers from today using the same lenient roll. MONTH is
     * zero-based, hence the + 1: in January the labels show 12 and 11.
     */
    public final void updateMonthTitles() {
        currentMonthText.setText(ResUtils.getString(R.string.finance_profit_calendar_current_month));
        // 获取上上个月的日期
        Calendar monthBeforePrevious = (Calendar) today.clone();
        // 获取上个月的日期
        Calendar previous = (Calendar) today.clone();
        int currentMonth = today.get(Calendar.MONTH);
        previous.set(Calendar.MONTH, currentMonth - 1);
        previous.set(Calendar.DAY_OF_MONTH, 1);

        monthBeforePrevious.set(Calendar.MONTH, currentMonth - 2);
        monthBeforePrevious.set(Calendar.DAY_OF_MONTH, 1);

        int previousMonth = previous.get(Calendar.MONTH);
        int monthBeforePreviousMonth = monthBeforePrevious.get(Calendar.MONTH);

        previousMonthText.setText(
                String.format(newly.StringDecoder.decode("", ""), previousMonth + 1, ResUtils.getString(R.string.finance_profit_calendar_month_unit))
        );

        monthBeforePreviousText.setText(
                String.format(newly.StringDecoder.decode("", ""), monthBeforePreviousMonth + 1, ResUtils.getString(R.string.finance_profit_calendar_month_unit))
        );
    }

    /**
     * The callback replaces result and binds the grid. If either date cannot be formatted, no
     * request is made and bindCalendar runs on whatever result already holds.
     */
    public final void loadData(Calendar startDate, Calendar endDate) {

        String startDateStr = "";
        String endDateStr = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        // Clamps the end of the range to today, so no range runs past the current moment. Only the
        // local variable is reassigned; the caller's Calendar is unchanged.
        if (endDate.compareTo(today) > 0) {
            endDate = today;
        }
        try {
            startDateStr = dateFormat.format(startDate.getTime());
            endDateStr = dateFormat.format(endDate.getTime());
        } catch (Exception e) {
            // 忽略格式化异常
        }

        // Read after the clamp, so month and year describe the range's real last day.
        int month = endDate.get(Calendar.MONTH);
        int year = endDate.get(Calendar.YEAR);

        if (!startDateStr.isEmpty() && !endDateStr.isEmpty()) {
            new virus.ProfitCalendarRequest().requestProfitCalendar(context, startDateStr, endDateStr, new RequestCallback() {
                @Override
                public void onSuccess(Object obj) {
                    Gson gson = new Gson();
                    result = gson.fromJson((String) obj, IeWilling.class);
                    //如果传入的month和当前年月相同，说日历panel点击的是当前月，date为Calendar.DAY_OF_MONTH,否则为当前panel的总天数
                    boolean isCurrentMonth = month == today.get(Calendar.MONTH) && year == today.get(Calendar.YEAR);
                    // Binds selectedDate, the month the tab handler chose, not the request dates.
                    bindCalendar(selectedDate, isCurrentMonth);
                }

                @Override
                public void onFailure(String code, String message) {
                    // On failure only a toast is shown; the grid keeps its previous adapter.
                    showToast(message);
                }
            });
        } else {
            bindCalendar(selectedDate, true);
        }
    }

    //如果isCurrentMonth，说日历panel点击的是当前月，date为Calendar.DAY_OF_MONTH,否则为当前panel总天数
    public final void bindCalendar(Calendar calendar, boolean isCurrentMonth) {

        // The grid starts with blank cells, one fewer than the weekday number of the 1st
        // (DAY_OF_WEEK is 1 for Sunday). A month starting on Wednesday (4) with 30 days gives 3
        // blanks + 30 days = 33 cells; i = 0..2 give currentDay -2..0.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Only the weekday of this date is used, so the time of day left over from getInstance
        // does not matter.
        Calendar firstDayOfMonth = Calendar.getInstance();
        firstDayOfMonth.set(year, month, 1);
        int dayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK);
        ArrayList<fruit.Item> list = new ArrayList<>();
        for (int i = 0; i < (dayOfWeek - 1) + maxDayOfMonth; i++) {
            int currentDay = i - (dayOfWeek - 1) + 1;
            fruit.Item tailoring = null;
            // Blank cells skip the lookup and get an empty profit with a day number of zero or
            // less.
            if (currentDay > 0) {
                String dateStr = String.format(newly.StringDecoder.decode("", ""), year, month + 1, currentDay);
                // A linear search per day. dateStr must equal getReportDate exactly, and the first
                // match wins.
                for (int j = 0; j < result.getProfitAndLossReportList().size(); j++) {
                    TradeReport day1 = (TradeReport) result.getProfitAndLossReportList().get(j);
                    if (dateStr.equals(day1.getReportDate())) {
                        tailoring = new fruit.Item(year, month + 1, currentDay, day1.getTakeProfit());
                        break;
                    }
                }
            }
            // Days without a matching report still get a cell, with an empty profit string.
            if (tailoring == null) {
                tailoring = new fruit.Item(year, month + 1, currentDay, "");
            }
            list.add(tailoring);
        }
        west.ProfitCalendarAdapter adapter = new west.ProfitCalendarAdapter(context);
        adapter.setItems(list);
        // For the current month the day-of-month of selectedDate is passed, which is today's day;
        // for other months it is the month's last day.
        if (isCurrentMonth) {
            adapter.setCurrentDay(day);
        } else {
            adapter.setCurrentDay(maxDayOfMonth);
        }
        // Each bind makes a new adapter, which replaces the previous one.
        calendarView.setAdapter(adapter);
        String monthStr = String.format(newly.StringDecoder.decode("", ""), month + 1);
        String totalStr = result.getTotalProfit();
        double total = 0;
        // A total that cannot be parsed leaves total at 0, so it gets the zero colour.
        try {
            total = Double.parseDouble(totalStr);
        } catch (Exception e) {

        }
        // Only positive totals get the decoded prefix.
        if (total > 0) {
            totalStr = newly.StringDecoder.decode("", "") + totalStr;
        }
        String text = ResUtils.getFormattedString(R.string.profit_total_result, monthStr, totalStr);
        // The colour mode picks one of two schemes. In the matching mode, positive totals use
        // color_FF524F and negative ones color_00BF70; otherwise the two swap. Zero uses
        // color_2064DA in both.
        String userType = AppSettings.getInstance().getColorMode();
        SpannableString spanned = new SpannableString(text);
        // Black runs up to and including the first decoded marker. If the marker is missing,
        // indexOf gives -1 + 1 = 0, so the black span is empty and the result colour covers the
        // whole text.
        spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color000000)), 0, text.indexOf(newly.StringDecoder.decode("", ""))+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (Objects.equals(userType,newly.StringDecoder.decode("", ""))){
            if (total > 0) {
                spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color_FF524F)), text.indexOf(newly.StringDecoder.decode("", ""))+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (total < 0) {
                spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color_00BF70)), text.indexOf(newly.StringDecoder.decode("", ""))+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color_2064DA)), text.indexOf(newly.StringDecoder.decode("", ""))+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else{
            if (total > 0) {
                spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color_00BF70)), text.indexOf(newly.StringDecoder.decode("", ""))+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (total < 0) {
                spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color_FF524F)), text.indexOf(newly.StringDecoder.decode("", ""))+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spanned.setSpan(new ForegroundColorSpan(wood.CompatUtils.getColor(context, R.color.color_2064DA)), text.indexOf(newly.StringDecoder.decode("", ""))+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        totalText.setText(spanned);

    }

    @Override
    public void applyStatusBar() {
        StatusBarStyle.with(this)
                .statusBarColor(R.color.color_f)
                .fitsSystemWindows(true)
                .darkFont(true)
                .apply();
    }

    @Override
    public void initData() {

    }

    /**
     * The selected tab gets color_2064DA and the other two color_666D7F. A selectedTab outside 0
     * to 2 leaves the colours as they were, so call this after changing selectedTab.
     */
    public final void updateTabColors() {
        if (selectedTab == 0) {
            currentMonthText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_2064DA));
            previousMonthText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_666D7F));
            monthBeforePreviousText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_666D7F));
        } else if (selectedTab == 1) {
            currentMonthText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_666D7F));
            previousMonthText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_2064DA));
            monthBeforePreviousText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_666D7F));
        } else if (selectedTab == 2) {
            currentMonthText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_666D7F));
            previousMonthText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_666D7F));
            monthBeforePreviousText.setTextColor(wood.CompatUtils.getColor(this, R.color.color_2064DA));
        }
    }
}
