/*
 * Search screen for quotes. Messages from the clear-edit watcher call performSearch. For an empty
 * keyword it clears the results and shows the recommended block. Otherwise it searches on an
 * executor thread with the uppercased keyword, submits the result ids, and posts back through
 * handler to switch between the list and the empty layout. Event subscriptions refresh the visible
 * rows for an item id, and two further events set and clear a busy flag that blocks those
 * refreshes. Recommended labels open quote details.
 */
package especially.profession.anticipate.economics;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;


import article.abuse.agreement.ReachAuto;


import bridge.MessageDialog;

import counselor.Lists;


import especially.profession.cognitive.CustomLabelView;

import face.TaskExecutor;

import father.JetSelf;

import fund.EventCallback;

import highly.Navigator;
import highly.AppConfig;

import highway.Api;

import hyh.ph.bn.R;

import java.util.ArrayList;

import newly.Texts;

import point.BaseActivity;

import recognize.ClickHelper;

import sustain.Repository;

import valley.ClearEditTextWatcher;

import veteran.journalist.sign.politics.BoldEditText;

import water.QuoteSearchAdapter;

/**
 * 搜索标的界面
 */
public class SearchActivity extends BaseActivity {

    public QuoteSearchAdapter adapter;
    public ReachAuto productList;
    public BoldEditText searchView;
    public View emptyLayout;
    public View cancelView;
    public View hotLayout;
    public LinearLayoutManager layoutManager;
    public CustomLabelView recommendLayout;
    public static final String EXTRA_KEY = Texts.get("", "");
    /**
     * Becomes true only when updateEmptyState finds results; event-driven row refreshes are
     * ignored while it is false.
     */
    public boolean hasResults = false;
    /**
     * Null until initData runs; performSearch replaces it from a worker thread, and it is then
     * read on the handler's thread.
     */
    public demonstration.RecordList searchResults = null;
    public boolean busy = false;

    public demonstration.RecordList allItems = null;

    /**
     * 提交搜索结果中各标的的id
     */
    @Override
    public void refreshSustain() {
        // Collects ids from non-null results and submits them even when the list is empty. Because
        // it dereferences searchResults, it fails if it runs before initData has assigned that
        // field.
        ArrayList<Integer> itemIds = new ArrayList<>();
        for (int i = 0; i < searchResults.size(); ++i) {
            JetSelf item = searchResults.get(i);
            if (item == null) {
                continue;
            }
            itemIds.add(item.getInt(Texts.get("", "")));
        }
        Repository.instance().submit(Api.instance().buildRequest(itemIds));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码为120时，以同一结果码返回并关闭界面
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_search_layout;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.cancel_view) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSustain();
    }

    @Override
    public void subscribeEvents() {
        // The first two subscriptions handle their events the same way: a non-null model refreshes
        // visible rows by its id, but only once results are shown.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Texts.get("", ""), JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {
                    @Override
                    public void accept(JetSelf itemModel) throws Exception {
                        if (itemModel != null && hasResults) {
                            updateVisibleRange(itemModel.getInt(Texts.get("", "")));
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Texts.get("", ""), JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {
                    @Override
                    public void accept(JetSelf itemModel) throws Exception {
                        if (itemModel != null && hasResults) {
                            updateVisibleRange(itemModel.getInt(Texts.get("", "")));
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Texts.get("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // While busy is true, updateVisibleRange does nothing.
                        busy = true;
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Texts.get("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        busy = false;
                    }
                }));
    }

    /**
     * 根据标的id，刷新列表内当前可见范围的item
     */
    public void updateVisibleRange(int itemId) {
        // Updates that arrive while the list is loading, refreshing or busy are dropped, not
        // queued.
        if (productList != null && !productList.loading && !productList.refreshing && !busy) {
            if (adapter != null && layoutManager != null) {
                // LinearLayoutManager returns -1 for both ends when no row is visible.
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                adapter.refreshItemByCode(itemId, start, end);
            }
        }
    }

    @Override
    public void initData() {
        adapter = new QuoteSearchAdapter(this);
        productList.setAdapter(adapter);
        //搜索到的列表项
        searchResults = new demonstration.RecordList();
        //推荐列表项
        allItems = Lists.shared();
        // A no-argument Handler binds to the looper of the thread running initData. performSearch
        // posts its UI updates through it, so it must exist before the first search.
        handler = new Handler();
        //顶部返回“X”清除按钮
        ClearEditTextWatcher.create(searchView, R.id.search_view_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 100302 starts a search; 100303 and 100304 set and clear the search box's
                // selected state.
                switch (msg.what) {
                    case 100302:
                        performSearchFrom(SearchActivity.this);
                        break;
                    case 100303:
                        searchView.setSelected(true);
                        break;
                    case 100304:
                        searchView.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
        //填充推荐列表项
        recommendLayout.setSonContent(allItems);
        //推荐项点击事件
        recommendLayout.setOnItemClickListener(new CustomLabelView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                //防抖动
                if (ClickHelper.isFastClick()) return;
                // A null entry at the clicked position shows a dialog with text from the app
                // config instead of navigating.
                JetSelf model = allItems.get(position);
                if (model == null) {
                    MessageDialog.create(SearchActivity.this, "",
                            AppConfig.getInstance().config.optString(Texts.get("", ""))).show();
                    return;
                }
                //跳转到标的详情
                Navigator.openQuote(SearchActivity.this,
                        model.getInt(Texts.get("", "")),
                        model.getInt(Texts.get("", "")),
                        0,
                        null);
            }
        });
        //自动请求焦点并弹出软键盘
        searchView.setFocusable(true);
        // Focus is requested and the soft keyboard is forced visible, so typing can start at once.
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initViews() {
        this.productList = findViewById(R.id.lv_product_list);
        this.emptyLayout = findViewById(R.id.empty_layout);
        this.searchView = findViewById(R.id.search_view);
        this.hotLayout = findViewById(R.id.hot_layout);
        this.cancelView = findViewById(R.id.cancel_view);
        this.recommendLayout = findViewById(R.id.recommend_layout);
        this.cancelView.setOnClickListener(this);
        // Declares that adapter content changes do not change the list's own size.
        this.productList.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this);
        this.productList.setLayoutManager(layoutManager);
    }

    /**
     * 根据搜索框内容在后台线程搜索标的
     */
    public final void performSearch() {
        final String keyword = searchView.getText().toString();
        // An empty keyword resets to the recommended view: results are cleared and hasResults is
        // reset before the adapter is emptied.
        if (TextUtils.isEmpty(keyword)) {
            searchResults.clear();
            hasResults = false;
            adapter.replaceQuotes(searchResults);
            productList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            hotLayout.setVisibility(View.VISIBLE);
        } else {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The keyword is uppercased before searching, so "abc" is sent as "ABC". Both
                    // the assignment and refreshSustain run on the executor thread.
                    searchResults = Api.instance().search(keyword.toUpperCase());
                    refreshSustain();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // View changes are posted through handler so they happen on that
                            // handler's thread, not on the worker.
                            refreshEmptyState(SearchActivity.this);
                        }
                    });
                }
            });
        }
    }

    public static void performSearchFrom(SearchActivity activity) {
        activity.performSearch();
    }

    public Handler handler;

    public final void updateEmptyState() {
        // Returns quietly if any of these is still unset.
        if (adapter == null || emptyLayout == null || productList == null) {
            return;
        }
        // With no results the adapter is not updated, so it keeps its previous quotes while the
        // list is hidden.
        if (searchResults.size() < 1) {
            hasResults = false;
            productList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            //更新列表内容
            hasResults = true;
            adapter.replaceQuotes(searchResults);
            productList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // The recommended block is hidden in both branches once a search has completed.
        hotLayout.setVisibility(View.GONE);
    }

    public static void refreshEmptyState(SearchActivity activity) {
        activity.updateEmptyState();
    }
}
