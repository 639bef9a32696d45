/*
 * Binds a list of integer amounts into selectable tiles and highlights one of them. The adapter
 * keeps the chosen row in selectedPosition. A tile click records that row, requests a full rebind
 * so the highlight moves, and passes the click to the registered item listener.
 * setSelectedPosition lets outside code pick the highlighted row directly.
 */
package great;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import hyh.ph.bn.R;

import java.util.List;

public class AmountAdapter extends corporation.JetSelf<Integer, assure.CachingViewHolder> {

    public Context mContext;
    /**
     * Holds the layout position of the highlighted tile; -1 matches no row, so every tile starts
     * in the unselected style.
     */
    public int selectedPosition = -1;

    public AmountAdapter(Context context, List<Integer> data) {
        super(R.layout.item_transfer_amount_list, data);
        mContext = context;
    }

    @SuppressLint("")
    @Override
    public void convert(assure.CachingViewHolder helper, Integer item) {
        try {
            ConstraintLayout clAmount = helper.getView(R.id.cl_amount);
            TextView tvValue = helper.getView(R.id.tv_value);
            // Appends a codec-supplied suffix to the number shown on the tile.
            tvValue.setText(item + newly.StringCodec.decode("", ""));

            ViewGroup.MarginLayoutParams cllp = (ViewGroup.MarginLayoutParams)clAmount.getLayoutParams();
            // Converts 14 density-independent units to pixels, e.g. a density of 2.0 gives a 28 px
            // margin.
            int margin = (int) (cultural.DeviceUtils.getInstance().getDensity(mContext) * 14);

            // every item except the first gets a left margin
            if (helper.getLayoutPosition() != 0)
                cllp.setMargins(margin, 0, 0, 0);

            // The selected and unselected branches set both the text colour and the background, so
            // a recycled tile never keeps the other state's look.
            if (helper.getLayoutPosition() == selectedPosition) {
                tvValue.setTextColor(mContext.getResources().getColor(R.color.color_k));
                clAmount.setBackgroundResource(R.drawable.price_corner_bg_select);
            } else {
                tvValue.setTextColor(mContext.getResources().getColor(R.color.color_h));
                clAmount.setBackgroundResource(R.drawable.price_corner_bg);
            }

            clAmount.setOnClickListener(v -> onItemClicked(helper, clAmount, v));
        } catch (Exception ex){

        }
    }

    private void onItemClicked(assure.CachingViewHolder helper, ConstraintLayout clAmount, View v){
        // The rebind requested here runs after this handler returns, so it already sees the
        // selectedPosition stored on the next line.
        notifyDataSetChanged();
        selectedPosition = helper.getLayoutPosition() ;

        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(AmountAdapter.this, clAmount, helper.getLayoutPosition());
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
