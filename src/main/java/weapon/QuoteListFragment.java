/*
 * Shows a list of quote records for one key and sends a request built from the ids of the shown
 * records. newInstance stores the key and a flag in the arguments, and onCreate reads them back.
 * initViews binds the views before initData builds the list, adapter and handler, because initData
 * uses the bound views. loadData fetches quotes on a task executor, refills dataList, calls
 * subscribeIds and posts updateVisibility to the handler. Two event subscriptions toggle loading,
 * and while it is true scroll updates are not forwarded to the adapter.
 */
package weapon;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import especially.barrel.knock.ImageAnimView;

import fund.EventCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import monitor.BaseFragment;

public class QuoteListFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public ReachAuto recyclerView;
    public water.QuoteAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ImageAnimView animLayout;

    public boolean boolArg = false;
    /**
     * Set true and false only by the two subscriptions in registerEvents; onListScrolled returns
     * early while it is true.
     */
    public boolean loading = false;
    /**
     * Defaults to "17" and is replaced in onCreate when arguments exist; loadData passes it to
     * getQuotes.
     */
    public String key = String.valueOf(17);

    /**
     * Both values go in under decoded keys, and onCreate reads them with its own decoded keys, so
     * the key pairs must match for the values to come back.
     */
    public static synchronized QuoteListFragment newInstance(String key, boolean boolArg) {
        QuoteListFragment fragment = new QuoteListFragment();
        Bundle args = new Bundle();
        args.putString(newly.TextDecoder.decode("", ""), key);
        args.putBoolean(newly.TextDecoder.decode("", ""), boolArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload always refetches through the same path as becoming visible.
        loadData();
    }

    /**
     * The first subscription marks a load as started and the second marks it finished; both
     * callbacks only flip the loading flag.
     */
    @Override
    public void registerEvents() {
        // 订阅：开始加载
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.TextDecoder.decode("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Object>() {
                    @Override
                    public void onEvent(Object s) {
                        loading = true;
                    }
                }));
        // 订阅：加载结束
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.TextDecoder.decode("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Object>() {
                    @Override
                    public void onEvent(Object s) {
                        loading = false;
                    }
                }));
    }

    @Override
    public void subscribeIds() {
        // Gathers one int per non-null record, then the default ids, then the selected ids when
        // mode is not 0. Repeats are kept because nothing removes duplicates. Returns without
        // sending anything while dataList is still null.
        List<Integer> list = new ArrayList<>();

        if (dataList == null)
            return;

        for (int i = 0; i < dataList.size(); i++) {
            father.JetSelf data = dataList.get(i);
            if (data != null) {
                list.add(data.getInt(newly.TextDecoder.decode("", "")));
            }
        }

        list.addAll(counselor.IdConfig.defaultIds);

        // In mode 0 only record ids and default ids are sent, for example 10 record ids plus the
        // defaults.
        if (highly.AppSettings.getInstance().getMode() != 0) {
            list.addAll(highway.ItemRepository.getInstance().selectedIds);
        }

        sustain.Connection.getInstance().send(highway.QuoteRepository.getInstance().buildRequest(list));
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.lv_product_list);
        animLayout = rootView.findViewById(R.id.animLayout);
        refreshLayout = rootView.findViewById(R.id.refresh_root);
        // The layout manager is kept in a field because onListScrolled reads the visible range
        // from it.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Does nothing until initData has created the adapter and list and initViews has bound the
     * list view.
     */
    public void updateVisibility() {
        if (adapter == null || recyclerView == null || dataList == null) {
            return;
        }

        if (highway.QuoteRepository.getInstance().isEnabled(newly.TextDecoder.decode("", ""))) {
            animLayout.setVisibility(View.GONE);
        } else {
            animLayout.setVisibility(View.VISIBLE);
        }

        // The adapter data is not replaced while the list is being touched or is scrolling; a
        // later call applies it.
        if (recyclerView.touching || recyclerView.scrolling) {
            return;
        }

        // An empty list hides the view; otherwise the adapter gets the whole record list and the
        // view is shown.
        if (dataList.size() < 1) {
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.setData(dataList);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays null until initData runs; loadData and subscribeIds skip their work while it is null.
     */
    public demonstration.RecordList dataList = null;
    /**
     * Created in initData, so posted work runs on the thread that ran initData.
     */
    public Handler handler;

    @Override
    public void initData() {
        dataList = new demonstration.RecordList();
        adapter = new water.QuoteAdapter(getActivity());
        handler = new Handler();
        recyclerView.setAdapter(adapter);
        // Hidden until updateVisibility finds at least one record.
        recyclerView.setVisibility(View.GONE);
        refreshLayout.sahaptan(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(suffer.ResUtils.get()));
        refreshLayout.fluvioglacial(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            key = getArguments().getString(newly.TextDecoder.decode("", ""));
            boolArg = getArguments().getBoolean(newly.TextDecoder.decode("", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these references makes later updateVisibility and onListScrolled calls return
        // early.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView = null;
        }

        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    /**
     * 滚动监听
     */
    @Override
    public void onListScrolled(int dy) {
        super.onListScrolled(dy);
        // Forwards dy and the visible range to the adapter only when the list is idle, no load is
        // running and the adapter and layout manager exist.
        if (recyclerView == null || recyclerView.touching || recyclerView.scrolling)
            return;
        if (loading) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        int mFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int mLastVisibleItem = layoutManager.findLastVisibleItemPosition();
        adapter.onScrolled(dy, mFirstVisibleItem, mLastVisibleItem);
    }

    public boolean visibleHintSet = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records that a visibility hint has arrived at least once.
        visibleHintSet = true;
        // Each time the fragment becomes visible to the user, the list is fetched again.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_quote;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void loadData() {
        // The fetch runs off the calling thread; only the view update is posted back through
        // handler.
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                demonstration.RecordList dataList2 = highway.QuoteRepository.getInstance().getQuotes(key);

                // If initData has not run yet, the fetched quotes are discarded and no request is
                // sent.
                if (dataList != null) {
                    dataList.clear();
                    // Copies the entries at indexes 0 through 9 of the fetched list, replacing the
                    // previous contents.
                    for (int i = 0; i < 10; i++) {
                        dataList.add(dataList2.get(i));
                    }

                    subscribeIds();

                    // updateVisibility changes views, so it is posted to the handler thread
                    // instead of running on the executor.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateVisibility();
                        }
                    });
                }
            }
        });
    }
}
