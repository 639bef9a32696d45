/*
 * Shows a product's information as seven collapsible sections, or an empty-state panel in their
 * place. Each section is a header TextView above a LinearLayout that hotel.ChartInfoView fills.
 * newInstance stores the ids and a deferral flag in the arguments, and setArguments copies them
 * into chartId, chartType and pendingLoad. initViews must bind the views before loadChart runs.
 * loadChart is reached from the first visible hint while pendingLoad is true, from setChart once
 * pendingLoad is false, from a theme change while visible, and from the loadData subscription.
 */
package normal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fund.EventCallback;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import newly.StringCodec;

/**
 * 产品信息fragment
 */

public class ProductInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header infoViewN toggles subLayoutN for N from 1 to 7; the sub layouts are filled by
     * chartView, and infoView8 is only recoloured by applyTheme.
     */
    public LinearLayout subLayout1;
    public TextView infoView1;
    public TextView infoView2;
    public TextView infoView3;
    public TextView infoView4;
    public TextView infoView5;
    public TextView infoView6;
    public TextView infoView7;
    public LinearLayout subLayout2;
    public LinearLayout subLayout3;
    public LinearLayout subLayout4;
    public LinearLayout subLayout5;
    public LinearLayout subLayout6;
    public LinearLayout subLayout7;
    public View contentLayout;
    public TextView infoView8;
    /**
     * Replaced by a new instance on each loadChart call, built from chartId, chartType and
     * nightMode at that moment.
     */
    public hotel.ChartInfoView chartView;
    public View emptyTitleLayout;
    public TextView emptyTitle;
    public TextView emptySubtitle;
    public View rootLayout;
    public Context context;
    /**
     * Current theme; set by applyTheme and read when choosing empty-state colours and building
     * chartView.
     */
    public boolean nightMode;
    /**
     * True while the first chart load waits for the fragment to become visible; setArguments
     * overwrites this default with the boolean passed to newInstance, and it turns false once a
     * visibility or theme change loads the chart.
     */
    public boolean pendingLoad = true;
    /**
     * Second id handed to ChartInfoView; comes from newInstance's currencyId or from setChart, and
     * is 14 when the argument is absent.
     */
    public int chartType;
    /**
     * Last value given to setUserVisibleHint; onThemeChanged reloads the chart only while it is
     * true.
     */
    public boolean visibleHint = false;
    /**
     * Product id used for the repository lookup and for ChartInfoView; comes from marketId and is
     * 0 when absent.
     */
    public int chartId;

    /**
     * Packs marketId, currencyId and infoFragment into the arguments, which setArguments turns
     * into chartId, chartType and pendingLoad. For example, newInstance(5, 14, true) leaves the
     * chart unloaded until the fragment is first shown, while false lets setChart load at once.
     */
    public static synchronized ProductInfoFragment newInstance(int marketId, int currencyId, boolean infoFragment) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putInt(StringCodec.decode("", ""), marketId);
        args.putInt(StringCodec.decode("", ""), currencyId);
        args.putBoolean(StringCodec.decode("", ""), infoFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Subscribes through addSubscription with a Bundle-typed callback; whenever a non-null
        // Bundle arrives after contentLayout is bound, the chart is rebuilt with the current ids,
        // and the Bundle's contents are not read.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onSuccess(Bundle bundle) throws Exception {
                if (bundle != null && contentLayout != null) {
                    ProductInfoFragment.this.loadChart();
                }
            }
        }));
    }

    @Override
    public void initViews() {
        // The host activity becomes the context that loadChart passes to ChartInfoView.
        context = getActivity();
        contentLayout = rootView.findViewById(R.id.content_layout);
        rootLayout = rootView.findViewById(R.id.root_layout);
        infoView1 = rootView.findViewById(R.id.product_info1);
        infoView2 = rootView.findViewById(R.id.product_info2);
        infoView3 = rootView.findViewById(R.id.product_info3);
        infoView4 = rootView.findViewById(R.id.product_info4);
        infoView5 = rootView.findViewById(R.id.product_info5);
        infoView6 = rootView.findViewById(R.id.product_info6);
        infoView7 = rootView.findViewById(R.id.product_info7);
        infoView8 = rootView.findViewById(R.id.product_info8);
        subLayout1 = rootView.findViewById(R.id.product_info_sub1);
        subLayout2 = rootView.findViewById(R.id.product_info_sub2);
        subLayout3 = rootView.findViewById(R.id.product_info_sub3);
        subLayout4 = rootView.findViewById(R.id.product_info_sub4);
        subLayout5 = rootView.findViewById(R.id.product_info_sub5);
        subLayout6 = rootView.findViewById(R.id.product_info_sub6);
        subLayout7 = rootView.findViewById(R.id.product_info_sub7);
        // The fragment itself handles all seven header clicks in onClick.
        infoView1.setOnClickListener(this);
        infoView2.setOnClickListener(this);
        infoView3.setOnClickListener(this);
        infoView4.setOnClickListener(this);
        infoView5.setOnClickListener(this);
        infoView6.setOnClickListener(this);
        infoView7.setOnClickListener(this);
        // onClick treats selected as expanded, so all seven headers start expanded and the first
        // tap on each collapses it.
        infoView1.setSelected(true);
        infoView2.setSelected(true);
        infoView3.setSelected(true);
        infoView4.setSelected(true);
        infoView5.setSelected(true);
        infoView6.setSelected(true);
        infoView7.setSelected(true);

        // 添加空状态布局引用
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        // showEmpty, showEmptyWithLink and applyTheme all use these empty-state views, so they
        // must be bound before any of those methods run.
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
    }
    
    /**
     * 设置图表界面并加载数据
     */
    public void setChart(int marketId, int currencyId) {
        // The ids are stored first so that a deferred load from setUserVisibleHint later also uses
        // them.
        chartId = marketId;
        this.chartType = currencyId;
        // 只要已经初始化过（pendingLoad 为 false），就加载图表
        // 不需要等待 Fragment 变为用户可见状态
        if (!pendingLoad) {
            loadChart();
        }
    }

    /**
     * Empty state for a product whose looked-up status is 3: shows the second empty description in
     * the theme colour, hides the content and shows the empty panel, with no clickable link.
     */
    public final void showEmpty() {
        emptySubtitle.setText(suffer.ResUtils.getString(R.string.chart_tab_des_empty2));
        if (nightMode) {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_b));
        }

        emptySubtitle.setVisibility(View.VISIBLE);
        //隐藏内容，显示空布局
        contentLayout.setVisibility(View.GONE);
        emptyTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThemeChanged() {
        // Takes the theme from the global wound.ThemeSettings.nightMode rather than from a
        // parameter.
        nightMode = wound.ThemeSettings.nightMode;
        applyTheme(nightMode);
        // chartView gets nightMode only when loadChart builds it, so a visible fragment rebuilds
        // the chart; clearing pendingLoad stops setUserVisibleHint from loading it a second time.
        if (visibleHint) {
            loadChart();
            pendingLoad = false;
        }
    }

    /**
     * Night mode uses dark backgrounds with color_e text and day mode uses color_e backgrounds
     * with color_b text, while infoView8 and the empty icon have their own pair. initViews must
     * have run first, since the views are dereferenced without null checks.
     */
    public void applyTheme(boolean theme) {
        nightMode = theme;
        if (nightMode) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            infoView1.setTextColor(getResources().getColor(R.color.color_e));
            infoView2.setTextColor(getResources().getColor(R.color.color_e));
            infoView3.setTextColor(getResources().getColor(R.color.color_e));
            infoView4.setTextColor(getResources().getColor(R.color.color_e));
            infoView5.setTextColor(getResources().getColor(R.color.color_e));
            infoView6.setTextColor(getResources().getColor(R.color.color_e));
            infoView7.setTextColor(getResources().getColor(R.color.color_e));
            infoView8.setTextColor(getResources().getColor(R.color.color_night_657186));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2_night, 0, 0);
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            infoView1.setTextColor(getResources().getColor(R.color.color_b));
            infoView2.setTextColor(getResources().getColor(R.color.color_b));
            infoView3.setTextColor(getResources().getColor(R.color.color_b));
            infoView4.setTextColor(getResources().getColor(R.color.color_b));
            infoView5.setTextColor(getResources().getColor(R.color.color_b));
            infoView6.setTextColor(getResources().getColor(R.color.color_b));
            infoView7.setTextColor(getResources().getColor(R.color.color_b));
            infoView8.setTextColor(getResources().getColor(R.color.color_9198A9));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2, 0, 0);
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_b));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_product_info;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        chartId = getArguments().getInt(StringCodec.decode("", ""), 0);
        chartType = getArguments().getInt(StringCodec.decode("", ""), 14);
        pendingLoad = getArguments().getBoolean(StringCodec.decode("", ""));
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onThemeChanged even when the views are not bound yet.
        visibleHint = isVisibleToUser;
        // A non-null infoView7 shows that initViews has run; a hint that arrives earlier leaves
        // pendingLoad true, so a later visible hint still loads the chart.
        if (isVisibleToUser && infoView7 != null) {
            if (pendingLoad) {
                loadChart();
                pendingLoad = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        TextView view = null;
        // Each branch flips one header: a selected header collapses with a down arrow and its sub
        // layout set to GONE, and an unselected one expands with an up arrow and VISIBLE. For
        // example, the first tap on product_info3 after initViews unselects it and hides
        // subLayout3.
        if (v.getId() == R.id.product_info1) {
            if (infoView1.isSelected()) {
                infoView1.setSelected(false);
                infoView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout1.setVisibility(View.GONE);
            } else {
                infoView1.setSelected(true);
                infoView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout1.setVisibility(View.VISIBLE);
            }
            view = infoView1;
        } else if (v.getId() == R.id.product_info2) {
            if (infoView2.isSelected()) {
                infoView2.setSelected(false);
                infoView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout2.setVisibility(View.GONE);
            } else {
                infoView2.setSelected(true);
                infoView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout2.setVisibility(View.VISIBLE);
            }
            view = infoView2;
        } else if (v.getId() == R.id.product_info3) {
            if (infoView3.isSelected()) {
                infoView3.setSelected(false);
                infoView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout3.setVisibility(View.GONE);
            } else {
                infoView3.setSelected(true);
                infoView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout3.setVisibility(View.VISIBLE);
            }
            view = infoView3;
        } else if (v.getId() == R.id.product_info4) {
            if (infoView4.isSelected()) {
                infoView4.setSelected(false);
                infoView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout4.setVisibility(View.GONE);
            } else {
                infoView4.setSelected(true);
                infoView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout4.setVisibility(View.VISIBLE);
            }
            view = infoView4;
        } else if (v.getId() == R.id.product_info5) {
            if (infoView5.isSelected()) {
                infoView5.setSelected(false);
                infoView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout5.setVisibility(View.GONE);
            } else {
                infoView5.setSelected(true);
                infoView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout5.setVisibility(View.VISIBLE);
            }
            view = infoView5;
        } else if (v.getId() == R.id.product_info6) {
            if (infoView6.isSelected()) {
                infoView6.setSelected(false);
                infoView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout6.setVisibility(View.GONE);
            } else {
                infoView6.setSelected(true);
                infoView6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout6.setVisibility(View.VISIBLE);
            }
            view = infoView6;
        } else if (v.getId() == R.id.product_info7) {
            if (infoView7.isSelected()) {
                infoView7.setSelected(false);
                infoView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);
                subLayout7.setVisibility(View.GONE);
            } else {
                infoView7.setSelected(true);
                infoView7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                subLayout7.setVisibility(View.VISIBLE);
            }
            view = infoView7;
        }
        view.isSelected();

    }

    public void loadChart() {
        // A user status of 0 hides the content and shows the empty panel with a clickable link
        // instead of building the sections.
        if (highly.UserState.getInstance().getStatus() == 0) {
            //隐藏内容，显示空布局
            contentLayout.setVisibility(View.GONE);
            emptyTitleLayout.setVisibility(View.VISIBLE);
            showEmptyWithLink();
            return;
        } else {
            // Otherwise the product is looked up by chartId; a status field of 3 shows the plain
            // empty state, while a missing product or any other status shows the content.
            father.JetSelf info = highway.ProductRepository.getInstance().findById(chartId);
            if (info != null) {
                int status = info.getInt(StringCodec.decode("", ""));
                if (status == 3) {
                    showEmpty();
                    return;
                }
            }
            contentLayout.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
        }

        // A fresh ChartInfoView is created on every call and given nightMode before the fill
        // calls, each of which receives the sub layout with the matching header number, 1 to 7.
        chartView = new hotel.ChartInfoView(context, chartId, chartType);
        chartView.setNightMode(nightMode);
        chartView.fillProductSection(subLayout1);
        chartView.fillPriceSection(subLayout2);
        chartView.fillDetailSection(subLayout3);
        chartView.fillSpreadSection(subLayout4);
        chartView.fillTimeSection(subLayout5);
        chartView.fillRatioSection(subLayout6);
        chartView.fillSettlementSection(subLayout7);
    }

    /**
     * Builds the first empty description with its first two characters as a link and the rest in
     * the theme colour. The caller must hide contentLayout, because this method only shows the
     * empty views. The description must be at least two characters long, or setSpan throws.
     */
    public final void showEmptyWithLink() {

        String tipText = suffer.ResUtils.getString(R.string.chart_tab_des_empty);
        if (nightMode) {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_b));
        }

        // 创建 SpannableString
        SpannableString spannableString = new SpannableString(tipText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置点击链接文本的颜色
                ds.setFakeBoldText(true);
                // The link is drawn bold in color_k without an underline in either theme.
                ds.setColor(getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens another page from the host activity, which requires getContext to be an
                // Activity for the cast.
                highly.PageLauncher.launch((Activity) getContext(), 203, 3);
            }
        };

        // 将 ClickableSpan 应用到链接部分
        spannableString.setSpan(clickableSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod on the TextView, taps would not reach the span.
        emptySubtitle.setText(spannableString);
        // 设置 TextView 的 Movement Method
        emptySubtitle.setMovementMethod(LinkMovementMethod.getInstance());

        emptySubtitle.setVisibility(View.VISIBLE);
        emptyTitleLayout.setVisibility(View.VISIBLE);
    }
}
