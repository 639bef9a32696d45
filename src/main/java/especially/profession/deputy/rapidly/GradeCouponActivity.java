/*
 * Shows a paged, pull-to-refresh list of grade coupons, fetching each page through requestManager
 * and parsing it into GradeCouponResponse. initView finds the views and shows the loading
 * animation, and initData attaches the adapter and starts a refresh; onRefresh and onLoadMore call
 * loadPage, whose callbacks reach handleResult or handleFailure through the static applyResult and
 * failWith. page, loadMode and loading are the shared state: loadMode 1 replaces the list, 2
 * appends, and page advances only after a full page. Subscribed events can trigger a retry from
 * the error screen or reset paging to the first page.
 */
package especially.profession.deputy.rapidly;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import diversity.outcome.cousin.basically.GradeCouponResponse;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.profession.gun.TitleBarView;

import highly.AppState;
import highly.HttpCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import whether.post.unknown.proposal.AppTextView;

public class GradeCouponActivity extends formation.BaseRequestActivity implements RefreshRecyclerView.OnLoadListener {

    public RefreshRecyclerView listView;

    public TitleBarView titleBar;

    public AppTextView countView;

    public View animLayout;

    public NetErrorLayout errorLayout;

    public View emptyTitle;

    /**
     * Int extras read in initView, defaulting to 1, and handed unchanged to the adapter.
     */
    public int firstExtra = 0;

    public int secondExtra = 0;

    /**
     * Holds only the items of the most recent response, not the whole list.
     */
    public List<GradeCouponResponse.DataBeanX.DataBean> dataList = new ArrayList<>();

    /**
     * Page that marks a refresh from the start; handleFailure compares page with it to choose
     * between the full error screen and a load-more failure.
     */
    public int firstPage = 1;

    public int page = 1;

    public boolean pullRefreshEnabled = true;

    public boolean loadMoreEnabled = true;

    /**
     * 1 when refreshing from the first page, 2 when loading more; handleResult appends only when
     * this is not 1 and items are already shown.
     */
    public int loadMode = 1;
    /**
     * Set once a first-page request is sent and cleared in either callback, so repeated refreshes
     * don't send a second first-page request; load-more requests don't check it.
     */
    public boolean loading = false;
    public int totalCount;
    public sort.CouponAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_grade_coupon;
    }

    @Override
    public void initView() {
        firstExtra = getIntent().getIntExtra(newly.StringDecoder.decode("", ""),1);

        secondExtra = getIntent().getIntExtra(newly.StringDecoder.decode("", ""),1);

        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        listView = (RefreshRecyclerView) findViewById(R.id.list_view);
        countView = (AppTextView) findViewById(R.id.tv_count_view);

        titleBar.setAppTitle(ResUtils.getString(R.string.grade_coupon_title));
        titleBar.setBtnClickListener(new department.OnTitleClickListener(){
            @Override
            public void onTitleClick(int viewid) {
                if (viewid == R.id.title_left_btn) {
                    GradeCouponActivity.this.finish();
                }
            }
        });

        animLayout = findViewById(R.id.animLayout);
        errorLayout = (NetErrorLayout) findViewById(R.id.error_layout);
        emptyTitle = findViewById(R.id.empty_title);
        // Clicks in the error layout arrive at onClick, which forwards them to onViewClicked.
        errorLayout.setClickListener(this);

        // Only the loading animation shows until the first result or failure picks between list,
        // empty text and error screen.
        animLayout.setVisibility(View.VISIBLE);
        countView.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        adapter = new sort.CouponAdapter(this, listView, firstExtra, secondExtra);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        // With the default field values both flags are true, so this only stores them and does not
        // disable loading more.
        setRefreshConfig(loadMoreEnabled, pullRefreshEnabled);
        listView.setLoadingListener(this);
        listView.refresh();
    }

    @Override
    public void initEvent() {
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) throws Exception {
                // 错误页可见时，收到事件后触发重试按钮
                LinearLayout errorLayout = GradeCouponActivity.this.errorLayout;
                // The retry runs only while the error screen is showing; it goes through onClick,
                // so the fast-click guard can also drop it.
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    GradeCouponActivity.this.onClick(GradeCouponActivity.this.errorLayout.retryButton);
                }
            }
        }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""),
                father.RefreshEvent.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<father.RefreshEvent>() {
            @Override
            public void accept(father.RefreshEvent event) {
                try {
                    // Any exception from resetting the refresh is printed instead of reaching the
                    // event stream.
                    refreshFromStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void onRefresh() {
        // Offline, handleFailure runs with page equal to firstPage, so the full error screen shows
        // with no toast.
        page = firstPage;
        loadMode = 1;
        if (!composition.NetworkUtils.isConnected()) {
            handleFailure("");
            return;
        }
        listView.setFooterVisible(false);
        if (!loading) {
            loadPage(page);
            loading = true;
        }
        // With pull-to-refresh turned off, the gesture is disabled after this first refresh
        // starts.
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        loadMode = 2;
        // An offline load-more goes to handleFailure with the current page; once a full page has
        // advanced page past firstPage, only the footer stops and no more pages are offered.
        if (!composition.NetworkUtils.isAvailable()) {
            handleFailure("");
            return;
        }
        loadPage(page);
    }

    @Override
    public void reloadData() {
        refreshFromStart();
    }

    public void refreshFromStart() {
        // No request is sent here; page and loadMode are reset so the next result replaces the
        // list.
        listView.setRefreshing(true);
        page = firstPage;
        loadMode = 1;
    }

    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_account_grade_btn:

                break;
            case R.id.net_error_btn:

                /*点击刷新*/
                animLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // On failure the animation is swapped back for the error screen with the shared
                // network error text.
                requestManager.retryConnection(new science.RequestCallback(){
                    @Override
                    public void onSuccess(int code) {

                    }

                    @Override
                    public void onFailure(int code, String content) {

                        animLayout.setVisibility(View.GONE);
                        errorLayout.setTextValue2(AppState.getInstance().networkErrorText);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    public final void loadPage(int m_page) {
        requestManager.requestPage(m_page, newly.StringDecoder.decode("", ""), new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                loading = false;
                // Any exception while parsing or in handleResult is caught; loading is already
                // cleared, so a later refresh can still send a request.
                try {
                    GradeCouponResponse response = gson.fromJson(
                            object.toString(),
                            GradeCouponResponse.class);
                    applyResult(GradeCouponActivity.this, response);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String code, String content) {
                loading = false;
                failWith(GradeCouponActivity.this, content);
            }
        });
    }

    public final void handleResult(GradeCouponResponse json) {
        dataList = json.getData().getData();
        totalCount = json.getData().getTotal();
        // Appends only when loading more onto a non-empty list; a refresh, or a first page that
        // arrives in load-more mode, replaces the items and updates the count and the empty, list
        // and error views.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addItems(dataList);
            listView.loadMoreComplete();
        } else {
            adapter.setItems(dataList);
             adapter.setRemaining(totalCount);
            countView.setText(ResUtils.format(R.string.grade_coupon_title1,totalCount));
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyTitle.setVisibility(View.VISIBLE);
                countView.setVisibility(View.INVISIBLE);
            } else {
                emptyTitle.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                countView.setVisibility(View.VISIBLE);
            }
            errorLayout.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
        }
        // Fewer than 10 items ends paging without advancing page. Example: page 1 returns 10
        // items, so page becomes 2; page 2 returns 4, so no-more is set and page stays 2.
        if (dataList.size() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    public final void handleFailure(String errorMsg) {
        // On the first page the whole list gives way to the error screen; later pages keep the
        // shown items and only stop loading more.
        if (page == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(AppState.getInstance().networkErrorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            countView.setVisibility(View.INVISIBLE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);

        }
        // An empty message, as passed by the offline checks, shows no toast.
        if (!"".equals(errorMsg)) {
            showToast(errorMsg);
        }
    }

    /**
     * 设置刷新和加载更多( RefreshConfig )
     *
     * @param loadMoreEnabled      是否可以继续加载
     * @param pullRefreshEnabled  是否可以刷新
     */
    public void setRefreshConfig(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;

        if (listView != null) {
            // Disabling load-more also starts a fresh refresh of the list.
            if (!loadMoreEnabled) {
                listView.setLoadingMoreEnabled(false);
                listView.refresh();
            }
        }
    }

    /**
     * 处理请求失败
     */
    public static void failWith(GradeCouponActivity activity, String errorMsg) {
        // Static wrappers send request callbacks back to the given activity's instance methods.
        activity.handleFailure(errorMsg);
    }

    /**
     * 请求成功后处理结果
     */
    public static void applyResult(GradeCouponActivity activity, GradeCouponResponse response) {
        activity.handleResult(response);
    }

}
