/*
 * Shows a paged list of transfer details with pull-to-refresh and load-more, and switches between
 * the list, a loading animation, an empty view and a network error layout. initData attaches the
 * adapter and starts the first refresh. onRefresh and onLoadMore set the paging state and call
 * loadPage, whose presenter callback leads to handleResult or showError. Bus events and the error
 * layout's click both retry through errorClick.
 */
package encourage.biological.odd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import composition.NetworkUtils;

import dramatically.adjustment.depending.NetErrorLayout;

import encourage.son.form.potential.TransferDetailResponse;

import especially.barrel.knock.LoadingAnimLayout;
import especially.profession.gun.CommonTitleBar;

import fund.EventCallback;

import highly.RequestCallback;
import highly.TextConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import point.BaseActivity;

import veteran.transfer.quality.absolutely.PullRefreshRecyclerView;

public class TransferDetailActivity extends BaseActivity implements PullRefreshRecyclerView.LoadingListener {

    public CommonTitleBar titleBar;
    public PullRefreshRecyclerView listView;
    public NetErrorLayout errorLayout;
    public View emptyView;
    public LoadingAnimLayout loadingLayout;
    public TextView emptyTitle;

    public ancient.TransferDetailPresenter presenter;

    public List<TransferDetailResponse.DataBeanX.DataBean> list = new ArrayList<>();
    public explanation.TransferDetailAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * page starts at firstPage, and each page of ten or more rows advances it so that onLoadMore
     * fetches the next page.
     */
    public int firstPage = 1;
    public int page = 1;
    public int loadMode = 1; //加载模式 1 刷新/初次加载   2 底部加载更多

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(R.string.transfer_setting_detail_title);
        listView = findViewById(R.id.list_view);
        errorLayout = findViewById(R.id.net_error_layout);
        emptyView = findViewById(R.id.rl_empty);
        loadingLayout = findViewById(R.id.animLayout);
        emptyTitle = findViewById(R.id.emptyTitle);

        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });

        // The presenter is created in initView, so initView must run before any load.
        presenter = new ancient.TransferDetailPresenter(this);

    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new explanation.TransferDetailAdapter(this,listView,list);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        // The loading listener is set before refresh() so that the first refresh request reaches
        // this activity.
        listView.setRefreshing(true);
        listView.refresh();
    }

    @Override
    public void initEvents() {
        // Two bus subscriptions retry through errorClick while the error layout is visible; the
        // Boolean one also requires its value to be true.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
            @Override
            public void onEvent(Boolean value) throws Exception {
                if (value && errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    // 错误页面显示时重新加载
                    errorClick(errorLayout);
                }
            }
        }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    // 错误页面显示时重新加载
                    errorClick(errorLayout);
                }

            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.onHostResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        // The network check comes before loadMode is set, so when there is no network the previous
        // mode stays and showError handles the failure.
        if (!NetworkUtils.isAvailable()) {
            showError("");
            return;
        }

        loadMode = 2;
        loadPage();
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isAvailable()) {
            showError("");
            return;
        }
        // A refresh always restarts from firstPage and turns load-more off until results arrive.
        page = firstPage;
        loadMode = 1;
        listView.setLoadingMore(false);
        loadPage();
    }

    public final void loadPage() {
        // Only the page number is sent. A failed request and a response that cannot be parsed or
        // applied both end in showError with no toast.
        presenter.loadTransferDetails(page, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {

                try {
                    TransferDetailResponse draftResponse = gson.fromJson(data.toString(), TransferDetailResponse.class);
                    handleResult(draftResponse);
                } catch (Exception e) {
                    showError("");
                }

            }

            @Override
            public void onFailure(String errCode, String error) {
                showError("");
            }
        });
    }

    /**
     * Without a connection this returns at once and leaves the error layout showing. Otherwise it
     * replaces the error layout with the loading animation and refreshes the list.
     */
    public void errorClick(View v) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }

        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        }

        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.refresh();
            listView.setRefreshing(true);
        }
    }


    /**
     * Follows the same paging rule as the history list: append on load-more when rows already
     * exist, otherwise replace, and fewer than 10 rows marks the end. Example: 3 rows on refresh
     * are shown, the loading animation is hidden, no-more is set and page stays at 1. With 0 rows
     * the empty view appears with its title.
     */
    public final void handleResult(TransferDetailResponse draftResponse) {
        list = draftResponse.getData().getList();

        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addItems(list);
            listView.loadMoreComplete();
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.setItems(list);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            }
        }

        if (list.size() < 10) {
            //拉到底部
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }

    }

    /**
     * Treats every failure as a refresh failure. It stops the refresh indicator, re-enables paging
     * and shows the error layout with the retry text over the empty view, whose title is hidden.
     */
    public final void showError(String errorMsg) {
        listView.refreshComplete();
        listView.setNoMore(false);

        if (errorLayout != null) {
            errorLayout.setTextValue2(TextConfig.getInstance().retryText);
            errorLayout.setVisibility(View.VISIBLE);
        }

        emptyView.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        if (!"".equals(errorMsg)) {
            showToast(errorMsg);
        }
    }
}
