/*
 * A RelativeLayout home panel with two tabs, each showing a horizontally scrolling, paged product
 * list with page dots below it. onFinishInflate binds the child views, builds both lists in
 * initLists and picks the starting tab in initTab. selectTab then sets tabType, shows one list
 * layout and hides the other, and calls refreshViews, which updates the list for the current
 * tabType and the notice view. Tab clicks save the choice in AppConfig, and initTab reads it back
 * when the AppConfig state is not 0. In state 0 the right tab is hidden and the left tab shows the
 * recommend list.
 */
package dramatically.dependent.recent.testify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import department.PrimaryPan;

import encourage.son.courage.passenger.AppreciateGeneration;
import encourage.son.form.rhythm.InformationRoute;

import especially.barrel.knock.ManagerUsed;
import especially.barrel.knock.SafetyAccompanyActivity;

import explosion.truth.branch.grain.EspeciallyGlove;

import highly.AppConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;

import say.JetSelf;

import spiritual.help.literature.wire.CopyNoise;

public class ConfirmAdmission extends RelativeLayout implements View.OnClickListener {

    public Activity activity;

    public View rootLayout;
    public CopyNoise topLeftTab;
    public CopyNoise topRightTab;
    public View topLeftInc;
    public View topRightInc;
    public TextView moreView;

    public View selfListLayout;
    public InformationRoute productList;
    public JetSelf productAdapter;
    public TextView emptyLayout;
    public EspeciallyGlove scrollPoints;
    public View recommendListLayout;
    public InformationRoute recommendProductList;
    public JetSelf recommendAdapter;
    public TextView recommendEmptyLayout;
    public EspeciallyGlove recommendScrollPoints;

    public View notifyLayout;
    public AppreciateGeneration notifyTitleView;
    public ManagerUsed animLayout;


    /**
     * Receives onTabSelected after every selectTab call and is set through setBtnClickListener;
     * while it is null, tab changes notify no one.
     */
    public PrimaryPan listener;

    // 14: own product list, 16: recommend list
    public int tabType = 14;

    /**
     * Each constructor casts the context to Activity, so the view must be inflated with an
     * Activity context or a ClassCastException is thrown.
     */
    public ConfirmAdmission(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public ConfirmAdmission(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    public ConfirmAdmission(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    /**
     * Runs once the XML children exist, so findViewById can resolve them here. initLists must come
     * before initTab, because selectTab reaches the update methods, and those return early while
     * the adapters are null. The three visibility calls at the end override what that first
     * refresh set: the animation shows and the more view and notice stay hidden until the next
     * refresh.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        rootLayout = findViewById(R.id.root_layout);

        topLeftTab = (CopyNoise) findViewById(R.id.main_top_left_tab);
        topLeftTab.setOnClickListener(this);
        topLeftTab.setSelected(true);
        topRightTab = (CopyNoise) findViewById(R.id.main_top_right_tab);
        topRightTab.setOnClickListener(this);
        topLeftInc = findViewById(R.id.main_top_left_inc);
        topRightInc = findViewById(R.id.main_top_right_inc);
        moreView = (TextView) findViewById(R.id.more_view);
        moreView.setOnClickListener(this);

        selfListLayout = findViewById(R.id.self_list_layout);

        productList = (InformationRoute) findViewById(R.id.lv_product_list);

        emptyLayout = (TextView) findViewById(R.id.empty_layout);
        emptyLayout.setOnClickListener(this);
        scrollPoints = (EspeciallyGlove) findViewById(R.id.scrollPoints);

        recommendListLayout = findViewById(R.id.recommend_list_layout);
        recommendProductList = (InformationRoute) findViewById(R.id.recommend_product_list);
        recommendEmptyLayout = (TextView) findViewById(R.id.recommend_empty_layout);
        recommendScrollPoints = (EspeciallyGlove) findViewById(R.id.recommend_scrollPoints);

        notifyLayout = findViewById(R.id.notify_layout);
        notifyTitleView = (AppreciateGeneration) findViewById(R.id.notify_title_view);

        animLayout = (ManagerUsed) findViewById(R.id.animLayout);
        animLayout.setOnClickListener(this);

        initLists();
        initTab();

        animLayout.setVisibility(VISIBLE);
        moreView.setVisibility(INVISIBLE);
        notifyLayout.setVisibility(INVISIBLE);
    }

    /**
     * Both lists use horizontal LinearLayoutManagers and get their own adapter and page-dot view;
     * only the left list gets a footer.
     */
    public final void initLists() {
        // 左侧
        LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false);
        productList.setLayoutManager(linearLayoutmanager);
        productAdapter = new JetSelf(newly.JetSelf.getString("", ""), activity);
        productList.setAdapter(productAdapter);
        productList.setProRecyclerScroll(scrollPoints);
        // This replaces the `this` listener set on emptyLayout in onFinishInflate, so taps on the
        // empty view run this handler instead of the empty_layout branch of onClick.
        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                highly.JetSelf.open(activity);
            }
        });

        // The view is inflated against productList with attachToRoot false, so it is not attached
        // here. setItemWidth casts footer_layout's params to RecyclerView.LayoutParams, so that
        // view must carry them.
        View footView = LayoutInflater.from(activity).inflate(R.layout.list_footview_home_quote_item, productList, false);
        RelativeLayout footerLayout = (RelativeLayout) footView.findViewById(R.id.footer_layout);
        setItemWidth(footerLayout);
        if (productAdapter != null) productAdapter.addFooterView(footView);
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.JetSelf.open(activity);
            }
        });

        // 右侧
        counselor.JetSelf.load(activity, false);
        LinearLayoutManager recommendlinearLayoutmanager = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false);
        recommendProductList.setLayoutManager(recommendlinearLayoutmanager);
        recommendAdapter = new JetSelf(newly.JetSelf.getString("", ""), activity);
        recommendProductList.setAdapter(recommendAdapter);
        recommendProductList.setProRecyclerScroll(recommendScrollPoints);
    }

    /**
     * In state 0 the left tab is always chosen. Otherwise the saved boolean decides, and a key
     * that was never written defaults to true, which means the left tab.
     */
    public void initTab() {
        if (AppConfig.getInstance().getState() == 0) {
            selectTab(R.id.main_top_left_tab);
        } else {
            String key = AppConfig.getInstance().keyPrefix + newly.JetSelf.getString("", "");
            boolean left = AppConfig.getInstance().getBoolean(key, true);
            if (left) {
                selectTab(R.id.main_top_left_tab);
            } else {
                selectTab(R.id.main_top_right_tab);
            }
        }
    }

    /**
     * Left tab in state 0 gives tabType 16 and the recommend layout, so 1 from getState gives 14
     * and the own list. The right tab always gives 16. An id that matches neither tab changes no
     * tab state, but refreshViews and the listener still run.
     */
    public void selectTab(int id) {
        if (id == R.id.main_top_left_tab) {
            topLeftTab.setSelected(true);
            topRightTab.setSelected(false);
            topLeftInc.setSelected(true);
            topRightInc.setSelected(false);
            topLeftTab.setTypeface(Typeface.DEFAULT_BOLD);
            topRightTab.setTypeface(Typeface.DEFAULT);
            if (AppConfig.getInstance().getState() == 0) {
                tabType = 16;
                selfListLayout.setVisibility(GONE);
                recommendListLayout.setVisibility(VISIBLE);
            } else {
                tabType = 14;
                selfListLayout.setVisibility(VISIBLE);
                recommendListLayout.setVisibility(GONE);
            }
        } else if (id == R.id.main_top_right_tab) {
            topRightTab.setSelected(true);
            topLeftTab.setSelected(false);
            topLeftInc.setSelected(false);
            topRightInc.setSelected(true);
            topRightTab.setTypeface(Typeface.DEFAULT_BOLD);
            topLeftTab.setTypeface(Typeface.DEFAULT);

            tabType = 16;
            selfListLayout.setVisibility(GONE);
            recommendListLayout.setVisibility(VISIBLE);
        }

        // Runs after tabType is set, so refreshViews updates the list that was just shown.
        refreshViews();
        if (listener != null) listener.onTabSelected(id);
    }

    public void setBtnClickListener(PrimaryPan clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps return here, before any state is saved.
        if (recognize.JetSelf.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.main_top_left_tab) {
            // The choice is saved before selectTab so that initTab restores this tab the next time
            // the view is built.
            String key = AppConfig.getInstance().keyPrefix + newly.JetSelf.getString("", "");
            AppConfig.getInstance().putBoolean(key, true);
            selectTab(R.id.main_top_left_tab);
        } else if (id == R.id.main_top_right_tab) {
            String key = AppConfig.getInstance().keyPrefix + newly.JetSelf.getString("", "");
            AppConfig.getInstance().putBoolean(key, false);
            selectTab(R.id.main_top_right_tab);
        } else if (id == R.id.more_view) {
            // The host Activity must be a SafetyAccompanyActivity, or this cast throws.
            SafetyAccompanyActivity sa = (SafetyAccompanyActivity) activity;
            if (sa != null) {
                if (tabType == 16) {
                    sa.showMore(newly.JetSelf.getString("", ""), newly.JetSelf.getString("", ""));
                } else {
                    sa.showMore(newly.JetSelf.getString("", ""), newly.JetSelf.getString("", ""));
                }
            }
        }else if (id == R.id.empty_layout) {
            highly.JetSelf.open(activity);
        }
    }

    /**
     * Three items fill the screen width less 44 times the density. For example, 1080 px at density
     * 3 gives (1080 − 132) / 3 = 316 px. The width is written into the existing params before the
     * footer is attached, so it takes effect at the first layout.
     */
    private void setItemWidth(RelativeLayout layout) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout.getLayoutParams();
        int width = (int) ((cultural.JetSelf.getInstance().getScreenWidth(activity) - cultural.JetSelf.getInstance().getDensity(activity) * 44.0f) / 3f);
        lp.width = width;
    }

    /**
     * Pages are the item count divided by 3, rounded up: 7 items give 3 pages. The saved pageIndex
     * is clamped to the last page, so a pageIndex of 5 with 3 pages becomes 2. With 0 items, pages
     * is 0 and pos becomes -1 whenever pageIndex is 0 or more.
     */
    public final void updateProductList() {
        if (productAdapter == null || productList == null) return;
        productAdapter.refresh();

        int count = productAdapter.getItemCount();
        int pages = count % 3 != 0 ? count / 3 + 1 : count / 3;
        productList.itemCount = count;
        int pos = productList.pageIndex;
        pos = pos >= pages ? (pages - 1) : pos;
        scrollPoints.setPoints(getContext(), pages, pos, R.drawable.home_point_unselected, R.drawable.home_point_selected, false);

        // The data check is keyed by tabType as text, for example "14".
        boolean haveHotProduct = highway.JetSelf.getInstance().hasData(
                tabType + "");
        if (haveHotProduct) {
            animLayout.setVisibility(GONE);
            moreView.setVisibility(VISIBLE);
            notifyLayout.setVisibility(VISIBLE);

            // When data exists but the adapter reports fewer than 2 items, the empty view takes
            // the list's place. With no data, the animation shows and both the list and the empty
            // view are hidden.
            if (productAdapter.getItemCount() < 2) {
                productList.setVisibility(INVISIBLE);
                emptyLayout.setVisibility(VISIBLE);
            } else {
                productList.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
            }
        } else {
            animLayout.setVisibility(VISIBLE);
            moreView.setVisibility(INVISIBLE);
            notifyLayout.setVisibility(INVISIBLE);

            productList.setVisibility(INVISIBLE);
            emptyLayout.setVisibility(GONE);
        }
    }

    /**
     * The same paging as the own list, but data counts only when counselor.JetSelf.enabled is set,
     * and the empty view shows below 1 item instead of 2.
     */
    public final void updateRecommendList() {
        if (recommendAdapter == null || recommendProductList == null) return;
        recommendAdapter.refresh();

        int count = recommendAdapter.getItemCount();
        int pages = count % 3 != 0 ? count / 3 + 1 : count / 3;
        recommendProductList.itemCount = count;
        int pos = recommendProductList.pageIndex;
        pos = pos >= pages ? (pages - 1) : pos;
        recommendScrollPoints.setPoints(getContext(), pages, pos, R.drawable.home_point_unselected, R.drawable.home_point_selected, false);

        boolean hotProductLogin = counselor.JetSelf.enabled;
        boolean haveQuotes = hotProductLogin && highway.JetSelf.getInstance().hasData(
                newly.JetSelf.getString("", ""));
        if (hotProductLogin && haveQuotes) {
            animLayout.setVisibility(GONE);
            moreView.setVisibility(VISIBLE);
            notifyLayout.setVisibility(VISIBLE);

            if (recommendAdapter.getItemCount() < 1) {
                recommendProductList.setVisibility(INVISIBLE);
                recommendEmptyLayout.setVisibility(VISIBLE);
            } else {
                recommendProductList.setVisibility(VISIBLE);
                recommendEmptyLayout.setVisibility(GONE);
            }
        } else {
            animLayout.setVisibility(VISIBLE);
            moreView.setVisibility(INVISIBLE);
            notifyLayout.setVisibility(INVISIBLE);

            recommendProductList.setVisibility(INVISIBLE);
            recommendEmptyLayout.setVisibility(GONE);
        }
    }

    /**
     * Relabels the tabs for the current AppConfig state first, then refreshes only the list that
     * matches tabType.
     */
    public void refreshViews() {
        if (AppConfig.getInstance().getState() == 0) {
            topLeftTab.setText(suffer.PrimaryPan.getString(R.string.home_recommend_text));
            topRightTab.setVisibility(GONE);
            topRightTab.setText("");
        } else {
            topLeftTab.setText(suffer.PrimaryPan.getString(R.string.home_self_text));
            topRightTab.setVisibility(VISIBLE);
            topRightTab.setText(suffer.PrimaryPan.getString(R.string.home_recommend_text));
        }
        if (tabType == 16) {
            updateRecommendList();
        } else {
            updateProductList();
        }

        // The notice list is loaded only under the same enabled-and-data condition that
        // updateRecommendList uses.
        if (counselor.JetSelf.enabled
                && highway.JetSelf.getInstance().hasData(
                        newly.JetSelf.getString("", ""))) {
            showNoticeList();
        }
    }

    public void showNoticeList() {
        notifyTitleView.setNoticeList(counselor.JetSelf.getNotices(), R.color.color_c, 12.5f,
                1, true);
    }

    /**
     * True starts notifyTitleView and false stops it; both do nothing before the view is bound.
     */
    public void updateNotice(boolean update) {
        if (update) {
            if (notifyTitleView != null) {
                notifyTitleView.start();
            }
        } else {
            if (notifyTitleView != null) {
                notifyTitleView.stop();
            }
        }
    }

    /**
     * Forwards to the adapter of the currently shown tab, chosen by tabType.
     */
    public void refreshItem(int tabId) {
        if (tabType == 16) {
            if (recommendAdapter != null) {
                recommendAdapter.updateItem(tabId);
            }
        } else {
            if (productAdapter != null) {
                productAdapter.updateItem(tabId);
            }
        }
    }

    /**
     * The given ids come first, then the ids of the current tab, from counselor.JetSelf for 16 or
     * from highway by tabType otherwise. A null list on either side is skipped, and duplicates are
     * kept.
     */
    public void submitIds(ArrayList<Integer> purviewHotProducts) {
        ArrayList<Integer> productIds = new ArrayList<Integer>();
        if (purviewHotProducts != null) {
            productIds.addAll(purviewHotProducts);
        }
        ArrayList<Integer> selfProducts;
        if (tabType == 16) {
            selfProducts = counselor.JetSelf.getIds();
        } else {
            selfProducts = highway.JetSelf.getInstance().getIds(tabType + "");
        }
        if (selfProducts != null) {
            productIds.addAll(selfProducts);
        }
        sustain.JetSelf.getInstance().submit(productIds);
    }
}
