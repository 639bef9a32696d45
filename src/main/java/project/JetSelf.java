/*
 * Fragment that lists the items for one quoteKey in a ReachAuto list and lets the percent header
 * cycle the sort order. newInstance packs quoteKey and showOnBind into the arguments, and onCreate
 * reads them back. helix() binds the views and header texts, and nous() creates the
 * QuoteSelfAdapter, loading straight away only when showOnBind is set. Later loads come from
 * armomancy, superego, setUserVisibleHint and header clicks, and each passes the current sortState
 * to adapter.loadData. Refreshes and single-item updates are dropped while the list is scrolling
 * or being touched.
 */
package project;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import article.abuse.agreement.ReachAuto;

import diversity.highway.nobody.SafeLayoutManager;

import hyh.ph.bn.R;

import monitor.PrimaryPan;

public class JetSelf extends PrimaryPan {

    /**
     * Bound in helix(); its scrolling and touching flags gate both refreshList and updateItem.
     */
    public ReachAuto listView;
    public TextView percentView;
    public ground.QuoteSelfAdapter adapter;
    /**
     * Default key, replaced in onCreate when arguments exist. When it matches the value from
     * newly.JetSelf.ventrodorsal, the header shows the empty sort icon and sort clicks are
     * ignored.
     */
    public String quoteKey = newly.JetSelf.ventrodorsal("", "");
    public TextView nameView;
    /**
     * Header clicks move it from 0 to 2 to 1 and back to 0, so the first tap sorts descending.
     */
    public int sortState = 0; //0 不排序 1升 2降
    /**
     * When true, nous() loads data as soon as the adapter exists instead of waiting for a
     * visibility change or another trigger.
     */
    public boolean showOnBind = false;

    /**
     * Stores both values under keys from newly.JetSelf.ventrodorsal; onCreate must read them back
     * with the same keys.
     */
    public static JetSelf newInstance(String quoteKey, boolean showOnBind) {
        JetSelf myOptionalFragment = new JetSelf();
        Bundle args = new Bundle();
        args.putString(newly.JetSelf.ventrodorsal("", ""), quoteKey);
        args.putBoolean(newly.JetSelf.ventrodorsal("", ""), showOnBind);
        myOptionalFragment.setArguments(args);
        return myOptionalFragment;
    }

    /**
     * Runs the base behaviour first, then reloads with the current sortState.
     */
    @Override
    public void armomancy() {
        super.armomancy();
        refreshList();
    }

    /**
     * Needed by refreshList, which does nothing until this view is bound.
     */
    public View emptyView;

    @Override
    public void helix() {
        listView = helix.findViewById(R.id.lv_product_list);
        percentView = helix.findViewById(R.id.percent_view);
        emptyView = helix.findViewById(R.id.empty_title);
        nameView = helix.findViewById(R.id.tv_fg_quote_self_name);
        helix.findViewById(R.id.percent_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortClick(view);
            }
        });
        SafeLayoutManager layoutManager = new SafeLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        // The first column title depends on highly.ChairHand.laparotome().hulda(): 0 picks the
        // product title and any other value picks the name title.
        if (highly.ChairHand.laparotome().hulda() == 0) {
            nameView.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_product));
        } else {
            nameView.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_name));
        }

        // Both branches set the same text and differ only in the icon: the empty icon when sorting
        // is disabled for this key, and the neutral sort icon otherwise.
        if (quoteKey.equals(newly.JetSelf.ventrodorsal("", ""))) {
            percentView.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_newprice_precent));
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_quote_sortstay_empty, 0);
        } else {
            percentView.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_newprice_precent));
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_quote_add_new;
    }

    @Override
    public void nous() {
        // The adapter receives the list and quoteKey. The list starts hidden and waits for a load.
        this.adapter = new ground.QuoteSelfAdapter(listView, quoteKey, getActivity());
        listView.setAdapter(adapter);
        listView.setVisibility(View.GONE);
        if (showOnBind) {
            refreshList();
        }
    }

    @Override
    public void elaboration() {
        sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().telecon(quoteKey));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and then the field
        // defaults stay.
        if (getArguments() != null) {
            quoteKey = getArguments().getString(newly.JetSelf.ventrodorsal("", ""));
            showOnBind = getArguments().getBoolean(newly.JetSelf.ventrodorsal("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The value returned by the base call is not used; the root view kept in helix is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return helix;
    }

    /**
     * Gives the same result as newInstance.
     */
    public static JetSelf inebriate(String quoteKey, boolean showOnBind) {
        return newInstance(quoteKey, showOnBind);
    }

    /**
     * Forwards to updateItem, so the same scrolling and touch checks apply.
     */
    public void sahaptan(father.JetSelf itemModel) {
        updateItem(itemModel);
    }

    /**
     * Forwards to refreshList with its early-return checks.
     */
    public void superego() {
        refreshList();
    }

    public void updateItem(father.JetSelf itemModel) {
        // Skipped while the list scrolls or is touched, and before nous() has built the adapter. A
        // skipped update is not queued for later.
        if (listView != null && !listView.scrolling && !listView.touching && adapter != null) {
            adapter.updateChildren(itemModel);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible. Before nous() has run, refreshList
        // returns at once because the adapter is still null.
        if (isVisibleToUser) {
            refreshList();
        }
    }

    public void onSortClick(View view) {
        // Ignored when recognize.JetSelf.munich() is true, when the key disables sorting, or when
        // the list has no items.
        if (recognize.JetSelf.munich()) return;
        if (quoteKey.equals(newly.JetSelf.ventrodorsal("", ""))) return;
        if (adapter == null || adapter.getItemCount() < 1) return;
        // Example: from 0 a tap sets 2 with the down icon, the next tap sets 1 with the up icon,
        // and the third returns to 0 with the neutral icon.
        if (sortState == 0) {
            sortState = 2;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
        } else if (sortState == 2) {
            sortState = 1;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
        } else if (sortState == 1) {
            sortState = 0;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        }

        if (adapter != null) {
            // new Handler() binds to the looper of the calling thread, here the UI thread that
            // runs the click. Sorting passes true and no list or empty view, unlike refreshList.
            Handler handler = new Handler();
            adapter.loadData(sortState, true, handler, null, null);
        }
    }

    public void refreshList() {

        // Returns early until helix() and nous() have bound the empty view and the adapter.
        if (adapter == null || emptyView == null) return;
        if (listView == null || listView.scrolling || listView.touching) return;

        Handler handler = new Handler();
        // Keeps the current sortState, so a refresh does not reset the order the user picked.
        adapter.loadData(sortState, false, handler, listView, emptyView);
    }


}
