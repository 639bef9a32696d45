/*
 * Shows a paged list of past trade records for one product and one trade side, whose identifiers
 * arrive as intent extras, under a header naming the product, the code and the side. The
 * RefreshRecyclerView drives loading through onRefresh and onLoadMore, which set page and loadMode
 * before loadData asks TradeApi for one page. The callback parses the JSON into
 * HistoryWinLossResponse and hands it to applyData, or switches to the error state through
 * showError. Retries come from a tap on the error view or from two subscribed events, and all of
 * them go through errorClick, which puts the list back into its refreshing state.
 */
package dramatically.old.anything;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;
import especially.profession.gun.TitleBar;

import highly.AppState;
import highly.QuoteSettings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import point.BaseActivity;

import reflect.combination.derive.satellite.HistoryWinLossResponse;

import suffer.ResUtils;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class HistoryLossActivity extends BaseActivity implements RefreshRecyclerView.LoadingListener {
    public ImageAnimView loadingLayout;
    public View emptyView;
    public NetErrorView errorLayout;
    public RefreshRecyclerView listView;
    public usually.HistoryWinLossAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds only the most recently received page; applyData reassigns it on each response instead
     * of appending to it.
     */
    public List<HistoryWinLossResponse.DataBeanX.DataBean> dataList = new ArrayList<>();
    public TitleBar titleBar;
    public int firstPage = 1;
    /**
     * Next page number to request; onRefresh resets it to firstPage, and applyData moves it on
     * after a full page.
     */
    public int page = 1;
    public ancient.TradeApi api;
    public String productCode = newly.StringDecoder.decode("", "");
    public String direction = "";
    public String fallbackName = "";
    public String productId = "";
    /**
     * 1 marks a request started by a refresh and 2 one started by load more; applyData uses it to
     * choose between replacing and appending rows.
     */
    public int loadMode = 1;
    public TextView directionText;
    public TextView productText;
    public TextView openPositionText;
    public TextView emptyTitleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_loss;
    }

    @Override
    public void initView() {
        // All four extras are read under decoded keys; initData calls equals on direction, so the
        // starting intent has to supply that extra.
        productCode = (String) getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        direction = (String) getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        fallbackName = (String) getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        productId = (String) getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        titleBar = (TitleBar) findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(R.string.historyLossDeal_detail);
        listView = (RefreshRecyclerView) findViewById(R.id.list_view);
        errorLayout = (NetErrorView) findViewById(R.id.net_error_layout);
        emptyView = findViewById(R.id.rl_empty);
        loadingLayout = (ImageAnimView) findViewById(R.id.animLayout);
        emptyTitleText = (TextView) findViewById(R.id.emptyTitle);
        directionText = (TextView) findViewById(R.id.tvItemDirection);
        productText = (TextView) findViewById(R.id.tvItemProduct);
        openPositionText = (TextView) findViewById(R.id.tvItemOpenPositionId);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryLossActivity.this.errorClick(view);
            }
        });
        api = new ancient.TradeApi(this);
    }

    public void errorClick(View view) {
        // If the network check fails, the error view stays visible and nothing is retried.
        if (!composition.NetworkUtils.isReady()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            // reset and setRefreshing(true) return the list to its refreshing state; no request is
            // sent directly from here.
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        setAutoLoad(false);
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new usually.HistoryWinLossAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        // initData never calls loadData itself; the first page is left to the refreshing state set
        // on the list here.
        listView.setRefreshing(true);
        listView.reset();
        // The product is looked up by productId; if the repository has no match, the name passed
        // in the intent is shown instead.
        father.JetSelf product = highway.ProductRepository.getInstance().findById(productId);
        if (product != null) {
            productText.setText(product.getString(newly.StringDecoder.decode("", "")));
        } else {
            productText.setText(fallbackName);
        }
        openPositionText.setText(newly.StringDecoder.decode("", "") + productCode);
        // The colour scheme setting decides which side is shown in green and which in red
        if (direction.equals(newly.StringDecoder.decode("", ""))) {
            if (QuoteSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                directionText.setTextColor(this.context.getResources().getColor(R.color.color_3EB87D));
            } else {
                directionText.setTextColor(this.context.getResources().getColor(R.color.color_FB2E3B));
            }
            directionText.setText(ResUtils.getString(R.string.quote_title_buy_new));
        } else {
            if (QuoteSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                directionText.setTextColor(this.context.getResources().getColor(R.color.color_FB2E3B));
            } else {
                directionText.setTextColor(this.context.getResources().getColor(R.color.color_3EB87D));
            }
            directionText.setText(ResUtils.getString(R.string.quote_title_sell_new));
        }
    }

    @Override
    public void registerEvents() {
        // Retries on a true Boolean event under a decoded key, but only while the error view is
        // visible, so a list that loaded normally is not reset.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean && errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    errorClick(errorLayout);
                }
            }
        }));
        // A Bundle event under another decoded key also retries, with the same visibility check
        // and without reading the Bundle.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void accept(Bundle o) throws Exception {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    errorClick(errorLayout);
                }
            }
        }));
    }

    @Override
    public void onRefresh() {
        // Without a network no request is made, and the error state is shown instead.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError("");
            return;
        }
        // A refresh always starts again at firstPage and turns load more back on before it
        // requests.
        page = firstPage;
        loadMode = 1;
        listView.setLoadingMore(false);
        loadData();
    }

    @Override
    public void onLoadMore() {
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError("");
            return;
        }
        // Load more keeps the current page, which applyData moved on after the last full page.
        loadMode = 2;
        loadData();
    }

    public final void loadData() {
        api.requestHistoryList(page, productCode, productId, direction, new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The try also covers handleResult, so an exception while applying the data
                    // also ends in the error state.
                    HistoryWinLossResponse result = gson.fromJson(response.toString(), HistoryWinLossResponse.class);
                    handleResult(HistoryLossActivity.this, result);
                } catch (Exception e) {
                    handleError(HistoryLossActivity.this, "");
                }
            }

            @Override
            public void onFailure(String errorMessage, String url) {
                handleError(HistoryLossActivity.this, "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the host's resume on to the list.
        listView.onHostResume();
    }

    public final void applyData(HistoryWinLossResponse result) {
        dataList = result.getData().getData();
        // Rows are appended only for a load more while rows already exist; a refresh, or a load
        // more on an empty adapter, replaces the rows.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addItems(dataList);
            listView.loadMoreComplete();
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.setItems(dataList);
            listView.refreshComplete();
            // An empty refresh result shows the empty view with its title and hides both the error
            // and loading views.
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                emptyTitleText.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // A short page means there is nothing more to load
        if (dataList.size() < 10) {
            // Example: a full page of 10 rows after requesting page 1 moves page to 2 for the next
            // load more, while 7 rows turn load more off and leave page unchanged.
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    public final void showError(String errorMessage) {
        // Ends the refreshing indicator and turns load more back on, so a later retry can page
        // again.
        listView.refreshComplete();
        listView.setNoMore(false);
        if (errorLayout != null) {
            // The text shown comes from AppState's errorMessage, not from the argument, which only
            // feeds an optional toast; every caller here passes an empty string, so no toast
            // appears.
            errorLayout.setTextValue2(AppState.getInstance().errorMessage);
            errorLayout.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.VISIBLE);
        // The empty area is shown behind the error view, but without its empty title text.
        emptyTitleText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        if (!"".equals(errorMessage)) {
            showToast(errorMessage);
        }
    }

    /**
     * Static bridges that let the request callback reach this activity's instance methods.
     */
    public static void handleResult(HistoryLossActivity activity, HistoryWinLossResponse result) {
        activity.applyData(result);
    }

    public static void handleError(HistoryLossActivity activity, String errorMessage) {
        activity.showError(errorMessage);
    }
}
