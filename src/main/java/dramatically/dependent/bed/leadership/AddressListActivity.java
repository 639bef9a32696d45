/*
 * Shows a refreshable list of addresses for the value passed in by the intent and returns the
 * tapped one to the caller. initView binds views and title-bar actions, and initData creates the
 * loader and adapter and starts a refresh. onRefresh and onLoadMore call loadData, whose callback
 * hands a parsed RecordList to resp, or a message to errorResp. resp and errorResp share
 * currentPage and reqType to decide between replacing and appending rows and which of the list,
 * empty view and error view is visible. Result code 213 is used both ways: it triggers a refresh
 * when a returning screen sends it, and it carries the chosen address back.
 */
package dramatically.dependent.bed.leadership;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.LoadingAnimView;

import highly.AppStrings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import suffer.ResUtils;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

/**
 * 选择地址
 */
public class AddressListActivity extends point.BaseActivity implements
    RefreshRecyclerView.LoadingListener {


    /**
     * 外部传值
     */
    public String value1;

    public String marker = newly.StringCodec.decode("", "");

    public basketball.AddressAdapter adapter;

    /**
     * 网络异常
     */
    public NetErrorLayout netErrorLayout;

    /**
     * 加载动画
     **/
    public LoadingAnimView animView;


    /**
     * 请求数据 loader
     **/
    public ancient.AddressLoader dataloader;

    public View emptyTitleLayout;
    public RefreshRecyclerView listView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 213 is acted on and requestCode is ignored, so any child screen
        // returning 213 reloads the list from the first page.
        switch (resultCode) {
            case 213:
                //地址数据刷新
                onRefresh();
                break;
        }
    }

    @Override
    public void initIntentData() {
        // Read once from the launching intent; it is passed to every address request and to the
        // add-address screen.
        value1 = getIntent().getStringExtra(newly.StringCodec.decode("",""));
    }

    @Override
    public void initData() {
        dataloader = new ancient.AddressLoader(this);

        adapter = new basketball.AddressAdapter(this, listView, emptyTitleLayout, new typical.OnItemClickListener<father.JetSelf>() {
            @Override
            public void onItemClick(int position, father.JetSelf pro2) {
                //缺少必要字段时提示地址异常
                if(!pro2.has(newly.StringCodec.decode("",""))){
                    showToast(ResUtils.getString(R.string.depo_ut_draw_tips8));
                    return;
                }
                // Only records holding the required key reach here; the whole record goes into the
                // result intent with code 213 and the screen closes.
                Intent returnIntent = new Intent();
                returnIntent.putExtra(newly.StringCodec.decode("",""),pro2);
                setResult(213, returnIntent);
                finish();
            }
        });
        //配置适配器
        listView.setAdapter(adapter);

        // This activity receives the list's refresh and load-more callbacks through onRefresh and
        // onLoadMore.
        listView.setLoadingListener(this);


        //设置状态之后，真正的刷新
        listView.setRefreshing(true);

        listView.reset();
    }

    @Override
    public void initEvents() {
        // Both subscriptions retry only while the network-error view is showing; the Boolean event
        // also needs a true value, while any Bundle event retries.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Boolean>() {
            @Override
            public void handle(Boolean b) throws Exception {
                if (b) {
                    if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                        errorClick(netErrorLayout);
                    }
                }
            }
        }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) throws Exception {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    errorClick(netErrorLayout);
                }
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_ut_address_list;
    }

    public View emptySubTitle;

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.depo_ut_draw_add_title5);
        titleBar.setRightResource(R.mipmap.a_icon_depo_add,  0);

        listView = (RefreshRecyclerView) findViewById(R.id.list_view);
        animView = (LoadingAnimView) findViewById(R.id.anim_view);
        emptyTitleLayout = findViewById(R.id.empty_title_layout);
        emptySubTitle = findViewById(R.id.empty_subtitle);

        // Tapping the empty-state subtitle opens the same add-address screen as the right title
        // button.
        emptySubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启地址新增
                highly.PageRouter.openAddressEdit(AddressListActivity.this,value1,null,newly.StringCodec.decode("",""));
            }
        });

        netErrorLayout = (NetErrorLayout) findViewById(R.id.net_error_layout);

        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));

        // Title bar: the left button closes the screen and the right button opens address
        // creation.
        hulda_setTitleListener();

        //配置刷新参数
        setListFlags(loadMoreEnabled,pullRefreshEnabled);

    }

    private void hulda_setTitleListener() {
        titleBar.setBtnClickListener(new department.OnTitleClickListener() {
            @Override
            public void onTitleClick(int viewId) {
                if(viewId==R.id.title_left_btn){
                    finish();
                }else if(viewId==R.id.title_right_btn){
                    //新建地址
                    highly.PageRouter.openAddressEdit(AddressListActivity.this,value1,null,newly.StringCodec.decode("",""));

                }
            }
        });
    }

    public int firstPage = 1;
    /**
     * Starts at firstPage; onRefresh resets it and resp advances it only after a full page
     * arrives.
     */
    public int currentPage = firstPage;
    /**
     * Page size: a response with fewer rows than this means no further pages.
     */
    private final int mPageSize = 10;

    /**
     * Load-more is off by default; setListFlags in initView applies this flag to the list.
     */
    public boolean loadMoreEnabled = false;
    public boolean pullRefreshEnabled = true;

    /**
     * 请求类型
     */
    public int reqType = 1;

    /**
     * While false, onRefresh always requests the first page.
     */
    public boolean loadFromCache = false;

    /**
     * 响应数据
     *
     * @param scrap 响应数据
     */
    public final void resp(demonstration.RecordList scrap) {
        // Rows are appended only when the list already has data and the request came from
        // load-more (reqType 2); a refresh, or any response arriving to an empty list, replaces
        // the content.
        if (adapter.getItemCount() > 0 && reqType != 1) {
            //已经有数据
            adapter.appendData(scrap);
            listView.loadMoreComplete();
        } else {
            //首页数据
            adapter.replaceData(scrap);
            listView.refreshComplete();


            // After a replace, an empty result shows the empty view and hides the list, otherwise
            // the list is shown; the loading animation and error view are hidden either way.
            if (adapter.getItemCount() < 1) {
                //没有数据
                emptyTitleLayout.setVisibility(View.VISIBLE);

                netErrorLayout.setVisibility(View.GONE);

                animView.setVisibility(View.GONE);

                listView.setVisibility(View.GONE);
            } else {
                emptyTitleLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);

                listView.setVisibility(View.VISIBLE);

            }


        }


        // Worked example: 10 returned rows keep load-more open and move currentPage from 1 to 2,
        // while 7 rows mark the end.
        if (scrap.size() < mPageSize) {
            //如果响应数据小于分页数据，那么说明没有多余的数据可加载了
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }

    }

    /**
     * @param msg 提示信息
     */
    public final void errorResp(String msg) {

        // On the first page a failure swaps the list for the network-error view; on a later page
        // it only ends loading and marks no more data.
        if (currentPage == firstPage) {
            //请求数据失败
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppStrings.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            emptyTitleLayout.setVisibility(View.GONE);

            animView.setVisibility(View.GONE);

        } else {
            listView.loadMoreComplete();

            listView.setNoMore(true);

        }


    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at firstPage as a replace request, even when the network check
        // below fails, so errorResp takes its first-page branch.
        currentPage = firstPage;
        reqType = 1;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            errorResp("");
            return;
        }
        listView.setLoadingState(false);

        if (!loadFromCache) {
            loadData(currentPage);
        }

        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }

    }

    @Override
    public void onLoadMore() {
        // reqType 2 makes resp append instead of replace.
        reqType = 2;
        if (!composition.NetworkUtils.isConnected()) {
            errorResp("");
            return;
        }
        try {
            // The request is made only while the last adapter item is non-null; an exception from
            // an empty adapter is caught and printed.
            if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                loadData(currentPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     *
     * @param CurrentPage 当前的页数
     */
    public final void loadData(int CurrentPage) {

        // The request is sent with the activity and value1; the success payload is parsed into a
        // RecordList before it reaches resp.
        dataloader.loadAddresses(activity, value1, new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                demonstration.RecordList tmp_json = new demonstration.RecordList();

                episode.JsonUtil.parseList(tmp_json, o);
                /*通知*/
                resp(tmp_json);
            }

            @Override
            public void onFailure(String code, String msg) {
                errorResp(msg);
            }
        });


    }

    /**
     * Stores both flags; when listView already exists and load-more is off, the list's load-more
     * is disabled and reset.
     */
    public void setListFlags(boolean loadMoreEnabled,boolean pullRefreshEnabled){
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        if(listView!=null){
            if(!loadMoreEnabled){
                listView.setLoadingMoreEnabled(false);
                listView.reset();
            }

        }
    }

    /*网络异常时点击重试*/
    public void errorClick(View view) {
        // Retry does nothing while offline, so the error view stays up.
        if (!composition.NetworkUtils.isConnected()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        /**显示加载效果***/
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        /**显示列表***/
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);

            // Resetting and then setting refreshing restarts loading the same way initData does.
            listView.reset();
            listView.setRefreshing(true);
        }

    }
}
