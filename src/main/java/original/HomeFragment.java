/*
 * Home screen that ties a seven-column date strip to a list of trips for the chosen day. initView
 * looks up the views, sizes the banner and turns part of the empty-list text into a link. initData
 * uses those views to set selectedDate to today, build the trip list and date strip, and set up
 * the refresh layout. selectedDate is the shared state: a tapped day rewrites it, then the title
 * from updateTitleView and the trip adapter follow it, and the add-trip actions pass it on. Four
 * shortcut labels switch the host activity's REPORT tab, each behind a login check.
 */
package original;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.activity.NHJYIndexActivity;
import com.nhjyglobal.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.Calendar;

public class HomeFragment extends dry.BaseFragment implements expectation.SpinWell, expectation.PrimaryPan, View.OnClickListener {

    public TextView dateNowView;
    public TextView dateTargetView;
    public TextView dateTitleView;
    public TextView dateTripView;
    public TextView dataTitle4;
    public TextView dataTitle3;
    public TextView dataTitle2;
    public TextView dataTitle1;
    public ui.TripAdapter tripAdapter;
    public TextView emptyView;
    public RecyclerView tripRecycler;
    public RecyclerView dateRecycler;
    public HomeDateAdapter dateAdapter;
    public SmartRefreshLayout refreshRoot;
    public ImageView homeBanner;
    /**
     * Holds the slash-separated text read back from dateNowView; it stays empty until initData
     * runs.
     */
    public String selectedDate = "";


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_home;
    }

    @Override
    public void initView() {
        homeBanner = (ImageView) view.findViewById(R.id.home_banner);
        refreshRoot = (SmartRefreshLayout) view.findViewById(R.id.refresh_root);
        tripRecycler = (RecyclerView) view.findViewById(R.id.list_view);
        dateRecycler = (RecyclerView) view.findViewById(R.id.list_date_view);
        dateNowView = (TextView) view.findViewById(R.id.date_now_view);
        dateTargetView = (TextView) view.findViewById(R.id.date_target_view);
        dateTitleView = (TextView) view.findViewById(R.id.date_title_view);
        dateTripView = (TextView) view.findViewById(R.id.date_trip_view);
        dataTitle1 = (TextView) view.findViewById(R.id.data_title1);
        dataTitle2 = (TextView) view.findViewById(R.id.data_title2);
        dataTitle3 = (TextView) view.findViewById(R.id.data_title3);
        dataTitle4 = (TextView) view.findViewById(R.id.data_title4);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        dateNowView.setOnClickListener(this);
        dateTargetView.setOnClickListener(this);
        dateTripView.setOnClickListener(this);
        dataTitle1.setOnClickListener(this);
        dataTitle2.setOnClickListener(this);
        dataTitle3.setOnClickListener(this);
        dataTitle4.setOnClickListener(this);
        adjustBannerSize();

        //支持关键字变色
        String colors = NHJYApp.getResString(R.string.nhjy_home_title10);
        // Part of this resource text becomes a link: logged-in users go to the add-trip page for
        // the selected date, and others go to login.
        SpannableString spannableString = new SpannableString(colors);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (util.UserPreferences.getInstance().loggedIn) {
                    // Inside the anonymous span, the static helpers return the fragment's activity
                    // and its selectedDate as they are at click time.
                    dry.PageNavigator.openAddTrip(getDialogContext(HomeFragment.this), null, getSelectedDate(HomeFragment.this));
                } else {
                    dry.PageNavigator.openLogin(getReportContext(HomeFragment.this), "2", "addtrip");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the linked characters in the theme colour with an underline instead of the
                // default link look.
                ds.setColor(getHostContext(HomeFragment.this).getResources().getColor(R.color.nhjy_color_theme1));
                ds.setUnderlineText(true);    //设置下划线
            }
        };
        // The span covers characters 7 and 8 (the end index is exclusive), so the resource string
        // must be at least nine characters long or setSpan throws.
        spannableString.setSpan(span, 7, 9 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyView.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        emptyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void adjustBannerSize() {
        // Scales the banner by screen width: change is width / 750 and height is 518 * change. A
        // 1080-pixel screen gives change 1.44 and a height of 745 after the int cast. The values
        // are written into the view's existing LayoutParams object.
        ViewGroup.LayoutParams params = homeBanner.getLayoutParams();
        final float width = util.ScreenUtil.getInstance().getScreenWidth(getActivity());//获取屏幕的宽
        final float change = width / 750;
        params.width = (int) width;
        params.height = (int) (518 * change);
        Log.e(tag, change +  "params.width = " + params.width + ", params.height = " + params.height);
    }

    @Override
    public void initData() {
        Calendar today = Calendar.getInstance();
        // Dashes are swapped for slashes, and the same text becomes selectedDate, the key passed
        // to findRecordByDate and the trip adapter.
        dateNowView.setText(util.DateUtil.getInstance().formatDate(today.getTime()).replace("-", "/"));
        selectedDate = dateNowView.getText().toString();
        // Must run after selectedDate is set, because it looks up the record for that date.
        updateTitleView();
        tripAdapter = new ui.TripAdapter(activity, selectedDate, tripRecycler, emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        tripRecycler.setLayoutManager(layoutManager);
        tripRecycler.setAdapter(tripAdapter);
        // This list does not take part in nested scrolling with its parent; the date strip below
        // is set the same way.
        tripRecycler.setNestedScrollingEnabled(false);
        // The callback body is empty, so results reported by trip items are ignored here.
        tripAdapter.setCallback(new dry.ResultListener() {
            @Override
            public void onResult(int position, dry.KeyValue trip) {
            }
        });
        dateAdapter = new HomeDateAdapter(activity, dateRecycler);
        // Seven columns, so the seven dates of HomeDateAdapter fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
        dateRecycler.setLayoutManager(gridLayoutManager);
        dateRecycler.setAdapter(dateAdapter);
        dateRecycler.setNestedScrollingEnabled(false);
        dateAdapter.setOnDateSelectedListener(new HomeDateAdapter.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int position, Calendar date) {
                // A null date, which getDate gives for an out-of-range position, changes nothing.
                // selectedDate is updated before the title and the list reload, so both read the
                // new day.
                if (date != null) {
                    dateNowView.setText(util.DateUtil.getInstance().formatDate(date.getTime()).replace("-", "/"));
                    selectedDate = dateNowView.getText().toString();
                    updateTitleView();
                    if (getTripAdapter(HomeFragment.this) != null)  {
                        getTripAdapter(HomeFragment.this).reloadWith(getSelectedDate(HomeFragment.this));
                    }
                }
            }
        });
        refreshRoot.mastership(new ClassicsHeader(activity));
        refreshRoot.telecon(this);
        refreshRoot.fluvioglacial(false);
    }

    @Override
    public void onClick(View view) {
        // A click that isRapidCall flags is dropped before any navigation.
        if (naturally.CommonUtil.isRapidCall()) return;
        switch (view.getId()) {
            case R.id.date_target_view:
                // Opens the target page with the selected date and, unlike the trip actions,
                // without a login check.
                dry.PageNavigator.openAddTarget(activity, selectedDate);
                break;
            case R.id.date_trip_view: //新增出差
                if (util.UserPreferences.getInstance().loggedIn) {
                    dry.PageNavigator.openAddTrip(activity, null, selectedDate);
                } else {
                    dry.PageNavigator.openLogin(activity, "2", "addtrip");
                }
                break;
            //下面切tab，要判断有没有登陆
            case R.id.data_title1:
                // The data_title views switch the host to REPORT tab index 0 to 3, and this cast
                // requires the host to be an NHJYIndexActivity. Logged-out users get the same
                // login call as the add-trip action.
                if (util.UserPreferences.getInstance().loggedIn) {
                    ((NHJYIndexActivity)activity).switchTab("REPORT", 0);
                } else {
                    dry.PageNavigator.openLogin(activity, "2", "addtrip");
                }
                break;
            case R.id.data_title2:
                if (util.UserPreferences.getInstance().loggedIn) {
                    ((NHJYIndexActivity)activity).switchTab("REPORT", 1);
                } else {
                    dry.PageNavigator.openLogin(activity, "2", "addtrip");
                }
                break;
            case R.id.data_title3:
                if (util.UserPreferences.getInstance().loggedIn) {
                    ((NHJYIndexActivity)activity).switchTab("REPORT", 2);
                } else {
                    dry.PageNavigator.openLogin(activity, "2", "addtrip");
                }
                break;
            case R.id.data_title4:
                if (util.UserPreferences.getInstance().loggedIn) {
                    ((NHJYIndexActivity)activity).switchTab("REPORT", 3);
                } else {
                    dry.PageNavigator.openLogin(activity, "2", "addtrip");
                }
                break;
            default: break;
        }
    }

    //下拉刷新
    @Override
    public void biform(fear.ChairHand refreshLayout) {
        // Reloads the title and trips, then passes 500 to refreshRoot.hula.
        reloadTrips();
        refreshRoot.hula(500);
    }

    /**
     * 刷新
     */
    public final void reloadTrips() {
        // The title is refreshed first; the trip list reloads only once initData has created
        // tripAdapter.
        updateTitleView();
        if (tripAdapter != null) {
            tripAdapter.reload();
        }
    }

    /**
     * 更新标题栏的文本
     */
    public final void updateTitleView() {
        // A record found for selectedDate puts its inputTarget into the title format; with no
        // record, the nhjy_home_title8 text is used instead.
        dry.KeyValue trip = naturally.TripDataUtil.getInstance().findRecordByDate(selectedDate);
        if (trip != null) {
            dateTitleView.setText(NHJYApp.getResFormatString(R.string.nhjy_home_title7, trip.getString("inputTarget")));
        } else {
            dateTitleView.setText(NHJYApp.getResFormatString(R.string.nhjy_home_title7, NHJYApp.getResString(R.string.nhjy_home_title8)));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the title and list, which picks up trips changed
        // while it was hidden.
        if (!hidden) {
            reloadTrips();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need result code 1200; request 1006 refreshes only the title, while
        // request 1001 reloads both the title and the trip list.
        if (requestCode == 1006 && resultCode == 1200) {
            updateTitleView();
        } else if (requestCode == 1001 && resultCode == 1200) {
            reloadTrips();
        }
    }

    public static ui.TripAdapter getTripAdapter(HomeFragment fragment) {
        return fragment.tripAdapter;
    }

    /**
     * The three context getters all return the same activity field.
     */
    public static dry.BaseActivity getHostContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static void refreshTitle(HomeFragment fragment) {
        fragment.updateTitleView();
    }

    public static dry.BaseActivity getDialogContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static dry.BaseActivity getReportContext(HomeFragment fragment) {
        return fragment.activity;
    }

    public static String getSelectedDate(HomeFragment fragment) {
        return fragment.selectedDate;
    }

    /**
     * Stores and returns the date only; the date view, title and trip list are not updated.
     */
    public static String setSelectedDate(HomeFragment fragment, String date) {
        fragment.selectedDate = date;
        return fragment.selectedDate;
    }

    /**
     * Only passes 500 to refreshRoot.hulda; no data is loaded.
     */
    @Override
    public void orphrey(fear.ChairHand refreshLayout) {
        refreshRoot.hulda(500);
    }

}
