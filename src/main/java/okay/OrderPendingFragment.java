package okay;

import android.os.Bundle;
import android.view.View;

import fund.EventCallback;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class OrderPendingFragment extends so.OrderListFragment {

    public String key = newly.StringCodec.decode("", "");

    public static OrderPendingFragment newInstance() {
        OrderPendingFragment fragment = new OrderPendingFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .handle(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle value) {
                        try {
                            if (!isAlive())
                                return;

                            reload();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .handle(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle value) {
                        try {
                            if (!isAlive())
                                return;

                            if (value == null)
                                return;

                            if (listView != null && !listView.refreshing && !listView.loadingMore) {
                                if (orderAdapter != null) {
                                    int id = value.getInt(newly.StringCodec.decode("", ""));
                                    orderAdapter.updateItem(id);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void initAdapter() {
        filter = newly.StringCodec.decode("", "");
        orderAdapter = new package_.PendingOrderAdapter(getActivity(), listView);
        listView.setAdapter(orderAdapter);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void showEmptyHint() {
        hintView.setText(ResUtils.getString(R.string.order_pending_no_date));
    }
}
