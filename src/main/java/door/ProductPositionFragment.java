package door;

import android.os.Bundle;

import newly.StringDecoder;

/**
 * The positions tab's product mode: the held positions summed per product and side (poet.TradeListAdapter), on the
 * same list page as the order mode.
 */
public class ProductPositionFragment extends reflect.pop.PositionListFragment {

    public static ProductPositionFragment newInstance(int position) {
        ProductPositionFragment fragment = new ProductPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public law.BaseRecyclerAdapter createAdapter() {
        return new poet.TradeListAdapter(getActivity(), recyclerView);
    }
}
