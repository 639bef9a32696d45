/*
 * Shows a list whose adapter is built from three ints passed through the arguments, and reacts to
 * three events subscribed through boom.JetSelf. newInstance stores the ints, initData reads them
 * to create the adapter on recyclerView, and registerEvents adds handlers that reload the list,
 * update one item, or set a count. Each handler acts only while isActive() is true.
 */
package get;

import android.os.Bundle;
import android.view.View;

import fund.SpinWell;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class SelectionListFragment extends so.BaseOrderFragment {

    /**
     * Set from the arguments in initData and passed to the adapter; 0 until then.
     */
    public int mode = 0;


    public static SelectionListFragment newInstance(int queue, int sortTypeIndex, int sortTypeView) {
        Bundle args = new Bundle();
        // The decoded keys here must match those read in initData, and they decide which int
        // becomes mode and which two go to the adapter.
        args.putInt(newly.StringCipher.decode("", ""), queue);
        args.putInt(newly.StringCipher.decode("", ""), sortTypeIndex);
        args.putInt(newly.StringCipher.decode("", ""), sortTypeView);
        SelectionListFragment fragment = new SelectionListFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void registerEvents() {
        // The first event's Bundle is never read; any such event simply reloads the list.
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringCipher.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle paramObject) {
                        try {
                            if (isActive()) {
                                reload();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) {
                        // Each handler catches and prints any exception, so a bad event is dropped
                        // instead of escaping the subscriber.
                        try {
                            if (bundle != null) {
                                // only while the list is neither refreshing nor loading
                                if (isActive() && recyclerView != null && !recyclerView.refreshing && !recyclerView.loadingMore && adapter != null) {
                                    adapter.updateItem(bundle.getInt(newly.StringCipher.decode("", "")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) {
                        try {
                            if (bundle != null) {
                                if (isActive()) {
                                    // Events arriving while the fragment is inactive are dropped
                                    // here, not kept for later.
                                    setCount(bundle.getInt(newly.StringCipher.decode("", "")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void initData() {

        // args is used without a null check, so the fragment must be created through newInstance.
        Bundle args = getArguments();
        mode = args.getInt(newly.StringCipher.decode("", ""));
        dateKey = newly.StringCipher.decode("", "");

        // recyclerView must already exist here; it is passed to the adapter and then given that
        // adapter.
        adapter = new interest.TradeOrderAdapter(getActivity(), recyclerView, args.getInt(newly.StringCipher.decode("", ""))
                , args.getInt(newly.StringCipher.decode("", "")), mode);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public int itemCount() {
        // Reports 0 before initData has built the adapter.
        if (adapter != null) {
            return adapter.getItemCount();
        } else {
            return 0;
        }
    }

    @Override
    public void showEmptyText() {
        // The empty state is shown as a fixed resource string in titleView.
        titleView.setText(ResUtils.getString(R.string.order_position_no_date));
    }
}
