/*
 * Lists pending orders on top of the base order fragment and keeps the list in step with two event
 * streams. The first event reloads the whole list. The second updates a single row by an int id
 * taken from its bundle, but only while the list is idle. initAdapter installs the pending-order
 * adapter and sets the inherited date key.
 */
package okay;

import android.os.Bundle;
import android.view.View;

import fund.EventCallback;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class OrderPendingFragment extends so.BaseOrderFragment {

    public String key = newly.StringCodec.decode("", "");

    public static OrderPendingFragment newInstance() {
        OrderPendingFragment fragment = new OrderPendingFragment();
        // The arguments bundle is empty, so the fragment needs no parameters.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle value) {
                        try {
                            // Events that arrive while the fragment is inactive are dropped before
                            // the reload.
                            if (!isActive())
                                return;

                            reload();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle value) {
                        try {
                            if (!isActive())
                                return;

                            // A null bundle carries no id, so it is ignored.
                            if (value == null)
                                return;

                            // The single-row update is skipped while the list is refreshing or
                            // loading more, and this handler does not retry it.
                            if (recyclerView != null && !recyclerView.refreshing && !recyclerView.loadingMore) {
                                if (adapter != null) {
                                    // Bundle.getInt returns 0 when the key is absent, so
                                    // adapter.updateItem is then called with 0.
                                    int id = value.getInt(newly.StringCodec.decode("", ""));
                                    adapter.updateItem(id);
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
        // The inherited date key is set here, before the adapter is created.
        dateKey = newly.StringCodec.decode("", "");
        adapter = new package_.PendingOrderAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void showEmptyHint() {
        // The empty state reuses titleView to show the no-pending-orders text.
        titleView.setText(ResUtils.getString(R.string.order_pending_no_date));
    }
}
