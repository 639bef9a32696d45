/*
 * Binds CryptoTypeResponse.Data entries into single-choice rows: convert styles each row as
 * selected or unselected by comparing its layout position with selectedPosition. A tap moves
 * selectedPosition to that row, redraws every row and forwards the click to the listener
 * registered on the base adapter.
 */
package phenomenon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import distant.historical.defendant.privacy.CryptoTypeResponse;

import hyh.ph.bn.R;

import java.util.List;

public class CryptoTypeAdapter extends corporation.JetSelf<CryptoTypeResponse.Data, assure.CachingViewHolder> {

    public Context context;

    /**
     * Layout position of the highlighted row; it starts at 0, so the first row shows as selected
     * before any tap.
     */
    public int selectedPosition = 0;

    public CryptoTypeAdapter(Context context, List<CryptoTypeResponse.Data> list) {
        super(R.layout.item_crypto_type_list, list);
        this.context = context;
    }

    @Override
    public void convert(assure.CachingViewHolder holder, CryptoTypeResponse.Data item) {
        try {
            LinearLayout cryptoItem = (LinearLayout) holder.getView(R.id.ll_main);
            TextView value = (TextView) holder.getView(R.id.tv_value);
            // Shows only the second piece of the split value. A value that yields fewer than two
            // pieces throws, and the empty catch swallows it, leaving that row's colours and click
            // listener unset.
            value.setText(item.getValue().split(newly.StringCipher.decrypt("", ""))[1]);
            if (holder.getLayoutPosition() == selectedPosition) {
                value.setTextColor(context.getResources().getColor(R.color.color_k));
                cryptoItem.setBackgroundResource(R.drawable.bg_c_type_selected);
            } else {
                value.setTextColor(context.getResources().getColor(R.color.color_b));
                cryptoItem.setBackgroundResource(R.drawable.bg_c_type_unselect);
            }
            cryptoItem.setOnClickListener(v -> onItemClicked(holder, cryptoItem, v));

        } catch (Exception e) {

        }
    }

    private void onItemClicked(assure.CachingViewHolder holder, LinearLayout cryptoItem, View v) {
        selectedPosition = holder.getLayoutPosition();
        notifyDataSetChanged();
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(CryptoTypeAdapter.this, cryptoItem, selectedPosition);
        }
    }

}
