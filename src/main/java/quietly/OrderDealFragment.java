/*
 * Order list fragment built on so.BaseOrderFragment; it fills its RecyclerView through a
 * version.DealAdapter and reloads when a bus event arrives. newInstance attaches an empty argument
 * Bundle, initAdapter sets dateKey and wires the adapter with a vertical divider, and initEvents
 * adds one event subscription on top of the base events. showNoData puts the no-data message in
 * the title view.
 */
package quietly;

import android.os.Bundle;
import android.view.View;

import fund.EventCallback;

import hyh.ph.bn.R;

import suffer.ResUtils;
import wood.CompatUtils;

public class OrderDealFragment extends so.BaseOrderFragment {

    public static OrderDealFragment newInstance() {
        OrderDealFragment fragment = new OrderDealFragment();
        Bundle args = new Bundle();
        // The empty Bundle means getArguments returns a Bundle rather than null later on.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void showNoData() {
        titleView.setText(ResUtils.getString(R.string.order_deal_no_date));
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // The subscription is handed to addSubscription; the callback reloads only when canRefresh
        // allows it, and any exception is caught and printed so it does not escape the event
        // callback.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class).
                biform(administrator.JetSelf.ventrodorsal()).
                procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) {
                        try {
                            if (canRefresh())
                                reloadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void initAdapter() {
        // dateKey is set before the adapter is created and attached.
        dateKey = newly.StringDecoder.decode("", "");
        adapter = new version.DealAdapter(getActivity(), recyclerView);
        // Initialize RecyclerView.
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(
                context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        // Replaces the default divider look with the custom_divider_zone drawable.
        divider.setDrawable(
                CompatUtils.getDrawable(context, R.drawable.custom_divider_zone));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // The list is shown only once the adapter is attached.
        recyclerView.setVisibility(View.VISIBLE);
    }

}
