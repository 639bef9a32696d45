/*
 * Shows a paged, pull-to-refresh list of grade rewards. onRefresh resets to the first page and
 * onLoadMore reuses the current page. Both call requestPage, which asks the presenter for 15
 * items, parses the JSON reply into a GradeRewardList and passes it to handleResult, or sends
 * failures to showLoadResult. page, loadType and requesting are shared state: handleResult uses
 * loadType to choose between replacing and appending and then advances page, while showLoadResult
 * uses page to choose between a full error screen and simply ending load-more. initView must run
 * before initData, which attaches the adapter and listener to the list found there.
 */
package diversity.will.dimension.visit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.ErrorLayout;

import especially.profession.gun.TitleBar;

import highly.AppTexts;
import highly.ConfigManager;
import highly.RequestCallback;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONObject;

import suffer.ResUtils;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public  class AccountGradeRewardActivity extends formation.BaseRequestActivity implements RefreshRecyclerView.LoadingListener {
    public ErrorLayout errorLayout;
    public RefreshRecyclerView listView;
    public assault.GradeRewardAdapter adapter;
    public TitleBar titleBar;
    public View loadingView;
    public View emptyView;
    /**
     * Overwritten in initView from an intent extra, with 1 as the default when the extra is
     * absent.
     */
    public int sourceType = 0;
    public int firstPage = 1;
    public int page = 1;//第一页从1开始
    public boolean loadMoreEnabled = true;
    public boolean refreshEnabled = true;
    public int loadType = 1; //1刷新  2 loadmore
    /**
     * Set after a refresh starts a request and cleared in both callbacks, so repeated
     * pull-to-refresh gestures do not stack requests.
     */
    public boolean requesting = false;


    public void onViewClicked(View view) {
        // Taps that the fast-click filter rejects are dropped before any id check.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tv_account_grade_btn) {
        } else if (i == R.id.net_error_btn) {//重试
            loadingView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // The retry shows the loading view first; only the error callback changes the screen,
            // restoring the error layout with the shared error text. onComplete leaves the loading
            // view as it is.
            presenter.checkConnection(new science.StatusCallback() {
                @Override
                public void onError(int code, String message) {
                    loadingView.setVisibility(View.GONE);
                    errorLayout.setTextValue2(AppTexts.getInstance().errorText);
                    errorLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete(int status) {

                }
            });
        }
    }

    @Override
    public void subscribeEvents() {
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>() {
                    @Override
                    public void onSuccess(Bundle bundle) throws Exception {
                        // A retry happens only while the error layout is showing. Its retryButton
                        // goes through onClick, so it takes the same fast-click filter and id
                        // dispatch as a user tap.
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            onClick(errorLayout.retryButton);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        page = firstPage;
        loadType = 1;
        // When offline, showLoadResult runs with page already reset to firstPage, so the full
        // error layout appears with no toast.
        if (!composition.NetworkUtils.isConnected()) {
            showLoadResult("");
            return;
        }
        listView.setFooterVisible(false);
        // requesting is set only after requestPage returns. It is cleared in the callbacks, so a
        // reply that arrives synchronously would leave it set to true.
        if (!requesting) {
            requestPage(page);
            requesting = true;
        }
        // Turning pull-to-refresh off happens after the first refresh, so one refresh still takes
        // place even when refreshEnabled is false.
        if (!refreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        loadType = 2;
        // Load-more checks isAvailable rather than isConnected and does not look at requesting
        // before it calls requestPage.
        if (!composition.NetworkUtils.isAvailable()) {
            showLoadResult("");
            return;
        }
        requestPage(page);
    }

    public final void requestPage(int page) {
        presenter.loadGradeRewards(page, 15, new RequestCallback() {

            @Override
            public void onSuccess(Object result) {
                // requesting is cleared before parsing, so a reply that throws while parsing still
                // allows the next refresh.
                requesting = false;
                try {
                    JSONObject responseJsonObject = new JSONObject(result.toString());
                    demonstration.GradeRewardList parse = new demonstration.GradeRewardList();
                    String returnCode = responseJsonObject.getString(newly.StringDecoder.decode("", ""));
                    // The payload is read only when the return code matches the expected value and
                    // the result key is present. Otherwise the empty GradeRewardList is still
                    // passed on, and a refresh shows the empty view.
                    if (returnCode.equals(newly.StringDecoder.decode("", "")) && responseJsonObject.has(newly.StringDecoder.decode("", ""))) {
                        JSONObject resultObj = responseJsonObject.optJSONObject(newly.StringDecoder.decode("", ""));
                        if (resultObj.has(newly.StringDecoder.decode("", ""))) {
                            JSONArray objsArray = resultObj.optJSONArray(newly.StringDecoder.decode("", ""));
                            if (objsArray != null) {
                                episode.GradeRewardParser.parse(parse, objsArray);
                            }
                        } else if (resultObj.has(newly.StringDecoder.decode("", ""))) {
                            parse.tip = resultObj.getString(newly.StringDecoder.decode("", ""));
                        } else {
                            parse.tip = ConfigManager.getInstance().getConfig().optString(newly.StringDecoder.decode("", ""));
                        }
                    }
                    onResultParsed(AccountGradeRewardActivity.this,parse);
                } catch (Exception e) {

                }
            }

            // A failure is shown as a page result. The current page value decides whether it
            // appears as a full error screen or only ends load-more.
            @Override
            public void onError(String code, String message) {
                requesting = false;
                onLoadFailed(AccountGradeRewardActivity.this,message);
            }
        });
    }

    @Override
    public void onRetry() {
        refreshData();
    }

    /**
     * 刷新数据
     */
    public   void refreshData() {
        // This only marks the list as refreshing and resets paging state; requestPage is not
        // called here.
        listView.setRefreshing(true);
        page = firstPage;
        loadType = 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_grade_reward;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void handleResult(demonstration.GradeRewardList result) {
        // Appending needs both existing items and load-more mode. For example, a load-more reply
        // that arrives while the adapter is empty still replaces the data and runs the empty-view
        // check.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(result);
            listView.loadMoreComplete();
        } else {
            adapter.setData(result);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            errorLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
        // The threshold is 10 while requestPage asks for 15. A reply of 12 items keeps load-more
        // open and moves page from 1 to 2, while a reply of 9 marks the list as finished and
        // leaves page unchanged.
        if (result.size() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    /**
     * The static forms take the activity explicitly, so the callbacks call them with
     * AccountGradeRewardActivity.this.
     */
    public static void onResultParsed(AccountGradeRewardActivity activity, demonstration.GradeRewardList result) {
        activity.handleResult(result);
    }

    public static void onLoadFailed(AccountGradeRewardActivity activity, String message) {
        activity.showLoadResult(message);
    }

    public final void showLoadResult(String message) {
        // page equals firstPage until the first reply of 10 or more items. Until then a failure
        // hides the list and shows the error layout. After that it only ends load-more and marks
        // no more items.
        if (page == firstPage) { //第一页
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(AppTexts.getInstance().errorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
        // An empty message suppresses the toast; the offline paths pass "" for this reason.
        if (!"".equals(message)) {
            showToast(message);
        }
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void initView() {
        sourceType = getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 1);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (RefreshRecyclerView) findViewById(R.id.list_view);

        titleBar.setAppTitle(ResUtils.getString(R.string.grade_reward_title));
        titleBar.setBtnClickListener(new department.TitleButtonListener() {
            @Override
            public void onButtonClick(int buttonId) {
                if (buttonId == R.id.title_left_btn) {
                    finish();
                }
            }
        });
        loadingView = findViewById(R.id.animLayout);
        errorLayout = (ErrorLayout) findViewById(R.id.error_layout);
        emptyView = findViewById(R.id.empty_title);
        errorLayout.setClickListener(this);
        // The screen starts with the loading view showing and the list hidden until handleResult
        // or showLoadResult changes them.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        adapter = new assault.GradeRewardAdapter(this,listView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Both flags default to true, so this call changes nothing on the list unless a flag was
        // set false earlier.
        setFlags(loadMoreEnabled, refreshEnabled);
        listView.setLoadingListener(this);
        listView.reset();
    }


    /**
     * Passing false disables load-more and resets the list. Passing true leaves the list's current
     * setting untouched, and enableRefresh is only stored here and applied in onRefresh.
     */
    public void setFlags(boolean enableMore, boolean enableRefresh) {
        this.loadMoreEnabled = enableMore;
        this.refreshEnabled = enableRefresh;
        if (listView != null) {
            if (!enableMore) {
                listView.setLoadingMoreEnabled(false);
                listView.reset();
            }
        }

    }

}
