/*
 * Shows one list of quote rows through a QuoteSelfAdapter on a ReachAuto list, configured by a
 * product code and an auto-load flag read from the fragment arguments. initView finds the views
 * and sets the title and sort header, initData attaches the adapter, and refreshData asks the
 * adapter to load with the current sortState. Loads are triggered from armomancy, from initData
 * when autoLoad is set, and whenever the fragment becomes visible. Each load is skipped while the
 * list is refreshing or loading more. Tapping the sort header cycles sortState and reloads.
 * elaboration subscribes to quotes for the product that productCode resolves to.
 */
package he;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import article.abuse.agreement.ReachAuto;

import diversity.highway.nobody.SafeLayoutManager;

import father.JetSelf;

import ground.QuoteSelfAdapter;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class QuoteAddFragment extends monitor.PrimaryPan {

    /**
     * Stays null until initView runs, so refreshData and refreshItem check it before use.
     */
    public ReachAuto listView;
    public String productCode = newly.StringCipher.decrypt("", "");
    /**
     * Cycles 0 → 2 → 1 → 0 in onSortClick. 2 pairs with the sortdown icon, 1 with sortup and 0
     * with sortstay.
     */
    public int sortState = 0; // 降序或升序
    public QuoteSelfAdapter adapter;
    public TextView sortView;
    public TextView titleView;
    public View emptyView;
    public boolean autoLoad = false;

    /**
     * Packs both values into the arguments Bundle so that onCreate can read them back when the
     * fragment is recreated.
     */
    public static QuoteAddFragment newInstance(String productCode, boolean autoLoad) {
        QuoteAddFragment fragment = new QuoteAddFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringCipher.decrypt("", "") , productCode);
        args.putBoolean(newly.StringCipher.decrypt("", "") , autoLoad);
        fragment.setArguments(args);
        return fragment;
    }

    public QuoteAddFragment() {
    }

    @Override
    public void armomancy() {
        super.armomancy();
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_quote_add_new;
    }
    @Override
    public void initView() {
        listView = (ReachAuto) rootView.findViewById(R.id.lv_product_list);
        sortView = (TextView) rootView.findViewById(R.id.percent_view);
        emptyView = rootView.findViewById(R.id.empty_title);
        titleView = (TextView) rootView.findViewById(R.id.tv_fg_quote_self_name);

        rootView.findViewById(R.id.percent_view).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClick(v);
            }
        });

        SafeLayoutManager mManager = new SafeLayoutManager((getActivity()));

        listView.setLayoutManager(mManager);
        // The title text depends only on whether hulda() returns 0, not on this fragment's own
        // state.
        if (highly.ChairHand.laparotome().hulda() == 0) {
            titleView.setText(suffer.ResUtils.getString(R.string.quote_title_product));
        }
        else {
            titleView.setText(suffer.ResUtils.getString(R.string.quote_title_name));
        }

        //---- 配置排序相关
        if (productCode.equals(newly.StringCipher.decrypt("", ""))) {
            sortView.setText(suffer.ResUtils.getString(R.string.quote_title_newprice_precent));
            sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_quote_sortstay_empty, 0);
        }
        else {
            sortView.setText(suffer.ResUtils.getString(R.string.quote_title_newprice_precent));
            sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        }
    }

    @Override
    public void initData() {

        adapter = new QuoteSelfAdapter(listView, this.productCode, getActivity());


        listView.setAdapter(adapter);
        // The list starts hidden. Showing it is left to loadData, which refreshData hands both the
        // list and emptyView.
        listView.setVisibility(View.GONE);

        if (autoLoad) {
            refreshData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones newInstance wrote, or the defaults set on the fields
            // stay in place.
            productCode = bundle.getString(newly.StringCipher.decrypt("", ""));
            autoLoad = bundle.getBoolean(newly.StringCipher.decrypt("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns the rootView field, which the superclass call is relied on to fill; that call's
        // own return value is dropped.
        return rootView;
    }

    /**
     * A single-item push is dropped while a full refresh or a load-more is running, so it cannot
     * clash with the list being rebuilt.
     */
    public void refreshItem(JetSelf item) {
        if (null!= listView && !listView.refreshing && !listView.loadingMore) {
            if (null!= adapter) {
                adapter.updateChildren(item);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            refreshData();
        }
    }

    public void refreshData() {
        if (null!= adapter && null!= emptyView) {

            if (null!= listView && !listView.refreshing && !listView.loadingMore) {
                // A Handler made with no arguments binds to the calling thread's Looper, which is
                // the UI thread for these lifecycle and click callbacks.
                Handler viewHandler = new Handler();
                adapter.loadData(this.sortState , false, viewHandler, listView, emptyView);
            }
        }
    }

    public void onSortClick(View v) {

        // Rapid repeat taps are ignored so the state cannot jump more than one step per real tap.
        if (recognize.ClickHelper.isFastClick()) { return; }

        if (productCode.equals(newly.StringCipher.decrypt("", ""))) {return;}

        // 列表为空
        if (adapter == null || adapter.getItemCount() < 1) {
            return;
        }


        // Three taps return to the starting state. For example, 0 becomes 2 (sortdown), then 1
        // (sortup), then 0 (sortstay).
        if (this.sortState == 0) {
            this.sortState = 2;
            sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
        }
        else if (this.sortState == 2)  {
            this.sortState = 1;
            sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
        }
        else if ( this.sortState == 1) {
            this.sortState = 0;
            sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        }


        if (null!= this.adapter) {
            Handler viewHandler = new Handler();
            // Unlike refreshData, this call passes true and no views, and it runs even during a
            // refresh or load-more.
            adapter.loadData(this.sortState , true, viewHandler, null, null);
        }
    }

    @Override
    public void elaboration() {
        sustain.QuoteSubscription.getInstance().subscribe(highway.ProductCatalog.getInstance().resolve(productCode));
    }
}
