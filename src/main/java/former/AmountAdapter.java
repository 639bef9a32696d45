/*
 * Binds a list of recommended amounts and tracks one selected amount by its string value, not by
 * its position. Loading new data clears the selection. Unless skipAutoSelect is set, it then
 * selects the first amount and fires the item click listener as if row 0 had been tapped; tapping
 * a row does the same for that row. The selected row gets the highlight colour and background, and
 * every other row gets the plain ones.
 */
package former;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import encourage.son.courage.special.ApiResponse;

import hyh.ph.bn.R;

import java.util.List;

public class AmountAdapter extends corporation.JetSelf<ApiResponse.DataBean.RecommendAmountsBean, assure.CachingViewHolder> {
    /**
     * Each item's getAmount() is compared with this value, so two items with the same amount both
     * show as selected.
     */
    public String selectedValue = "";
    public Context context;
    /**
     * Must be set before setNewData to stop the first item being selected automatically.
     */
    public boolean skipAutoSelect = false;
    public AmountAdapter(Context context, List<ApiResponse.DataBean.RecommendAmountsBean> who) {
        super(R.layout.item_amount_list2,who);
        this.context = context;
    }

    @Override
    public void setNewData(List<ApiResponse.DataBean.RecommendAmountsBean> mData) {
        super.setNewData(mData);
        selectedValue = "";
        if (mData != null && !mData.isEmpty()) {
            if (!skipAutoSelect) {
                selectedValue = mData.get(0).getAmount();

                if (getOnItemClickListener()!=null){
                    // This call passes a null view, so listeners must not rely on the view
                    // argument here.
                    getOnItemClickListener().onItemClick(AmountAdapter.this, null, 0);
                }
            }
        }
    }

    @Override
    public void convert(assure.CachingViewHolder holder, final ApiResponse.DataBean.RecommendAmountsBean item) {
        try {
            final LinearLayout clAmount = (LinearLayout) holder.getView(R.id.cl_amount);
            TextView tvValue = (TextView) holder.getView(R.id.tv_value);
            TextView tvValue2 = (TextView) holder.getView(R.id.tv_value2);
            TextView tvScore = (TextView) holder.getView(R.id.tv_description);
            tvValue.setText(item.getAmount());
            tvValue2.setText(item.getAmount());
            // The bonus line is hidden first and shown only when a bonus exists, with the bonus
            // formatted into the tip string.
            tvScore.setVisibility(View.INVISIBLE);
            if (item.getBonus() == null) {
                tvScore.setVisibility(View.INVISIBLE);
            } else {
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(String.format(suffer.ResUtils.getString(R.string.deposit_amount_bonus_tip2), item.getBonus()));
            }

            if (item.getAmount().equals(selectedValue)) {
                tvValue.setTextColor(context.getResources().getColor(R.color.color_k));
                tvValue2.setTextColor(context.getResources().getColor(R.color.color_k));
                clAmount.setBackgroundResource(R.drawable.bg_amount_selected);
            } else {
                tvValue.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvValue2.setTextColor(context.getResources().getColor(R.color.color_333333));
                clAmount.setBackgroundResource(R.drawable.bg_amount_unselect);
            }

            clAmount.setOnClickListener(v -> {
                selectedValue = item.getAmount();
                // Rebinds every row so the previously selected row loses its highlight.
                notifyDataSetChanged();
                if (getOnItemClickListener()!=null) {
                    getOnItemClickListener().onItemClick(AmountAdapter.this, clAmount, holder.getLayoutPosition());
                }
            });
        } catch (Exception e) {

        }
    }



    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        // An unchanged value skips the full-list refresh.
        if (this.selectedValue.equals(selectedValue)) return;
        this.selectedValue = selectedValue;
        this.notifyDataSetChanged();
    }

    public void setSkipAutoSelect(boolean skipAutoSelect) {
        this.skipAutoSelect = skipAutoSelect;
    }
}
