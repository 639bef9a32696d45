/*
 * Shows held positions in the base order fragment's recycler view, with an empty-state title when
 * there is nothing to show. newInstance stores a filter value in the arguments, onCreate copies it
 * into position, and initAdapter later uses it, after a 1 ms post, to choose the state shown
 * before refreshing. setFilterType changes that value at runtime and refreshes only once both the
 * view and the adapter exist.
 */
package reflect.pop;

import android.os.Bundle;
import android.view.View;

import highly.AppState;

import hyh.ph.bn.R;

import newly.StringDecoder;

import suffer.ResUtils;

public class PositionListFragment extends so.BaseOrderFragment {
    public int position = 0;

    public static PositionListFragment newInstance(int position) {
        PositionListFragment fragment = new PositionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initAdapter() {

        dateKey = StringDecoder.decode("", "");
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // The post runs the account check after the current main-thread work; with status 0 the
        // list and the visible summary are hidden, the empty title shows and no refresh runs.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppState.getInstance().getAccountStatus() == 0) {
                    showState(0);
                    recyclerView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    if (summaryLayout != null && summaryLayout.getVisibility() == View.VISIBLE) {
                        summaryLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Status 2 always shows state 4; any other nonzero status shows the stored
                    // position, for example position 1 gives showState(1), and a position of -1
                    // skips showState.
                    if (AppState.getInstance().getAccountStatus() != 2) {
                        int currentPosition = position;
                        if (currentPosition != -1) {
                            showState(currentPosition);
                        }
                    } else {
                        showState(4);
                    }
                    refresh();
                }
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(StringDecoder.decode("", ""));
        }
    }

    /** The rows: one per held position (the product mode lists them per product instead). */
    public law.BaseRecyclerAdapter createAdapter() {
        return new adapter.PositionAdapter(getActivity(), recyclerView);
    }

    /** The filter the positions tab chose (4 in the second trading mode): the state this list shows. */
    public void setFilterType(int type) {
        position = type;
        if (recyclerView != null && adapter != null) {
            refresh();
        }
    }

    public View getItemView(int position) {
        if (recyclerView != null && adapter != null && adapter.getItemCount() > 0) {

            // Clamps an index past the end to the last item, for example 7 with 5 items becomes 4;
            // getChildAt counts only attached child views, so it may still return null.
            if (position > adapter.getItemCount() - 1) {
                position = adapter.getItemCount() - 1;
            }
            return recyclerView.getChildAt(position);
        } else {
            return null;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // The JetSelf call runs after the base refresh and only while the list is visible.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), "");
        }
    }

    @Override
    public void initEmptyView() {
        titleView.setText(ResUtils.getString(R.string.order_position_no_date));
    }

}
