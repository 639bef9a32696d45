/*
 * Shows a list of fixed deposit amounts, where selectedType picks which of three amount fields
 * each row displays and selectedValue holds the amount string that counts as chosen. Rows are
 * highlighted in convert by comparing their displayed text with selectedValue, so the selection
 * follows the value rather than a row position. setNewData picks the first selection from flagged
 * rows, or from the first row, and calls the item click listener. A tap goes through selectItem,
 * which updates the value, redraws every row and calls the listener again. selectedType is read at
 * each of these points, so changing it later leaves selectedValue holding the previous field's
 * amount until the next selection.
 */
package soldier;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import hyh.ph.bn.R;

import java.util.List;

import reflect.pop.mental.DepositResponse;

public class DepositAmountAdapter extends corporation.JetSelf<DepositResponse.DataBean.FixedValueDepositListBean, assure.CachingViewHolder> {
    public Context context;
    /**
     * Amount string of the chosen row, matched against each row's displayed text; empty means
     * nothing is chosen yet.
     */
    public String selectedValue = "";
    // Decides which amount field is shown, compared against resource strings
    public String selectedType = newly.StringCipher.decode("", "");

    public DepositAmountAdapter(Context context, List<DepositResponse.DataBean.FixedValueDepositListBean> list) {
        super(R.layout.item_amount_list2, list);
        this.context = context;
    }

    /**
     * Copies the amount for the current type into selectedValue. If selectedType matches none of
     * the three resource strings, the old value stays, but the redraw and the callback still
     * happen.
     */
    private void selectItem(DepositResponse.DataBean.FixedValueDepositListBean item, LinearLayout linearLayout, assure.CachingViewHolder helper, View v) {
        if (selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3))) {
            selectedValue = item.getAmount().getTitle3Amount();
        } else if (selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3_1))) {
            selectedValue = item.getAmount().getTitle31Amount();
        } else if (selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title5))) {
            selectedValue = item.getAmount().getTitle5Amount();
        }
        // Redraws all rows so the previously highlighted row loses its highlight along with the
        // new one gaining it.
        notifyDataSetChanged();
        if (getOnItemClickListener() != null) {
            // The listener gets the tapped row container and the holder's current layout position.
            getOnItemClickListener().onItemClick(this, linearLayout, helper.getLayoutPosition());
        }
    }

    @Override
    public void setNewData(List<DepositResponse.DataBean.FixedValueDepositListBean> data) {
        super.setNewData(data);
        // Cleared after the new list is installed so a choice from the previous list never carries
        // over.
        selectedValue = "";
        if(data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Every row whose flag equals the decoded marker is treated as selected. With
                // several such rows, the last one wins for selectedValue, while the listener is
                // called once per flagged row with a null view.
                if(data.get(i).getSelectedFlag().equals(newly.StringCipher.decode("", ""))){
                    if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3))){
                        selectedValue = data.get(i).getAmount().getTitle3Amount();
                    }else if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3_1))){
                        selectedValue = data.get(i).getAmount().getTitle31Amount();
                    }else if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title5))){
                        selectedValue = data.get(i).getAmount().getTitle5Amount();
                    }
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(this, null, i);
                    }
                }
            }
            // Falls back to row 0 when no flagged row left a non-empty amount, including when a
            // flagged row's amount was itself empty.
            if(TextUtils.isEmpty(selectedValue) && !data.isEmpty()){
                if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3))){
                    selectedValue = data.get(0).getAmount().getTitle3Amount();
                }else if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3_1))){
                    selectedValue = data.get(0).getAmount().getTitle31Amount();
                }else if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title5))){
                    selectedValue = data.get(0).getAmount().getTitle5Amount();
                }
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(this, null,0);
                }
            }
        }
    }


    public void setSelectedValue(String selectedValue) {
        // An unchanged value skips the full-list redraw.
        if(this.selectedValue.equals(selectedValue)){
            return;
        }
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    public void convert(assure.CachingViewHolder helper, DepositResponse.DataBean.FixedValueDepositListBean item) {
        try {
            LinearLayout linearLayout = helper.getView(R.id.cl_amount);
            TextView tvAmount = helper.getView(R.id.tv_value);
            TextView tvAmount2 = helper.getView(R.id.tv_value2);
            TextView tv_description = helper.getView(R.id.tv_description);
            // Both value views show the same amount for the active type.
            if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3))){
                tvAmount.setText(item.getAmount().getTitle3Amount());
                tvAmount2.setText(item.getAmount().getTitle3Amount());
            }else if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title3_1))){
                tvAmount.setText(item.getAmount().getTitle31Amount());
                tvAmount2.setText(item.getAmount().getTitle31Amount());
            }else if(selectedType.equals(suffer.ResUtils.getString(R.string.app_tmp_title5))){
                tvAmount.setText(item.getAmount().getTitle5Amount());
                tvAmount2.setText(item.getAmount().getTitle5Amount());
            }
            // INVISIBLE rather than GONE keeps the description's space, so rows with and without a
            // bonus keep the same layout.
            if (item.getBonus() == null) {
                tv_description.setVisibility(View.INVISIBLE);
            } else {
                tv_description.setVisibility(View.VISIBLE);
                tv_description.setText(String.format(suffer.ResUtils.getString(R.string.deposit_amount_bonus_tip2), item.getBonus()));
            }
            // Matching is by rendered text, so two rows with equal amounts are both highlighted.
            if (tvAmount.getText().toString().equals(selectedValue)) {
                tvAmount.setTextColor(context.getResources().getColor(R.color.color_k));
                tvAmount2.setTextColor(context.getResources().getColor(R.color.color_k));
                linearLayout.setBackgroundResource(R.drawable.bg_amount_selected);
            } else {
                tvAmount.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvAmount2.setTextColor(context.getResources().getColor(R.color.color_333333));
                linearLayout.setBackgroundResource(R.drawable.bg_amount_unselect);
            }
            // Reattached on every bind so the lambda captures this row's current item and holder
            // instead of those of an earlier recycled row.
            linearLayout.setOnClickListener((v) -> selectItem(item, linearLayout, helper, v));
        } catch (Exception e) {

        }
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }
}
