/*
 * Shows a vertical list of menu entries and opens a page when one is tapped. initView sets up the
 * RecyclerView with a linear layout manager and a divider. initData loads items from MenuHelper,
 * wraps them in an adapter and attaches it, so it relies on initView having already set
 * recyclerView. The click handler maps each item's type string to a PageRouter page number. One
 * type instead either sets MenuHelper's action flag and starts an ActivityTradeHelper, or opens
 * the learning page, depending on the user type.
 */
package analysis;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class TradeMoreFragment extends monitor.BaseFragment {

    public RecyclerView recyclerView;
    public character.ItemListAdapter adapter;
    /**
     * Filled in initData and shared with the click handler, which reads entries by position and
     * may change them.
     */
    public demonstration.RecordList list = null;
    public final String tag = newly.StringDecoder.decode("", "");

    public appreciate.MenuHelper provider;


    public static TradeMoreFragment newInstance() {
        TradeMoreFragment fragment = new TradeMoreFragment();
        Bundle args = new Bundle();
        // The bundle is empty, but setting it means getArguments returns a bundle rather than
        // null.
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_more;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new art.ItemDivider(getActivity(), LinearLayoutManager.VERTICAL));
    }

   @Override
    public void initData() {
        provider = new appreciate.MenuHelper();
        list = provider.loadItems();
        adapter = new character.ItemListAdapter(getActivity(), list, new typical.OnItemClickListener() {
            @Override
            public void onItemClick(int position, father.JetSelf v) {
                String type = adapter.titleAt(position);
                // Rows whose title is null or empty are ignored when tapped.
                if (null == type || type.length() < 1) return;
                father.JetSelf item = list.get(position);
                // When one field equals a fixed value, a field of the shared list entry is set to
                // a localized title before routing, so the change stays in the list.
                if (item.getString(newly.StringDecoder.decode("",""))
                        .equals(newly.StringDecoder.decode("","")))
                    item.put(newly.StringDecoder.decode("",""),suffer.ResUtils.getString(R.string.order_type_money_deal_title));
                // Open the page that matches the item's type
                String _type =  item.getString(newly.StringDecoder.decode("",""));
                // Type strings map to page numbers 1, 2, 3, 4, 8 and 9, checked in order. A type
                // that matches no branch opens nothing.
                if (_type.equals(newly.StringDecoder.decode("",""))) {
                    highly.PageRouter.openPage(getActivity(), 1);
                } else if (_type.equals(newly.StringDecoder.decode("",""))) {
                    highly.PageRouter.openPage(getActivity(), 2);
                } else if (_type.equals(newly.StringDecoder.decode("",""))) {
                    highly.PageRouter.openPage(getActivity(), 3);
                } else if (_type.equals(newly.StringDecoder.decode("",""))) {
                    highly.PageRouter.openPage(getActivity(), 4);
                } else if (_type.equals(newly.StringDecoder.decode("",""))) {
                    highly.PageRouter.openPage(getActivity(), 8);
                } else if (_type.equals(newly.StringDecoder.decode("",""))) {
                    highly.PageRouter.openPage(getActivity(), 9);
                } else if (_type.equals(newly.StringDecoder.decode("",""))) {
                    // For the last type, user type 2 goes through markAndShow, and every other
                    // user type opens the learning page.
                    if (highly.UserSession.getInstance().getUserType() == 2) {
                        markAndShow(TradeMoreFragment.this,getActivity());
                    } else {
                        highly.PageRouter.openLearnAdult(getActivity());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bundle from newInstance holds no values, so nothing is read from it here.
        getArguments();
    }

    public final void markShown(Activity host) {
        // The static flag on MenuHelper is set first, and its value is shared by every reader of
        // that class. Then ActivityTradeHelper starts with 1 and a decoded string.
        appreciate.MenuHelper.actionTaken = true;
        new activity.ActivityTradeHelper(host).start(1, newly.StringDecoder.decode("",""));
    }
    /**
     * Static wrapper called from the anonymous click listener. It forwards to markShown on the
     * given fragment with the given activity.
     */
    public static void markAndShow(TradeMoreFragment fg, Activity activity){
        fg.markShown(activity);
    }
}
