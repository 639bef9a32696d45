/*
 * Binds notice items into a single-choice list: the row at selectedPosition gets the highlight
 * color and background, and the other rows get the plain ones. Tapping a row moves the selection,
 * rebinds every row, then forwards the tap to the item-click listener if one is set.
 */
package especially;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;


import especially.legal.abroad.NoticeResponse;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 说明类型列表适配器
 */

public class NoticeTypeAdapter extends corporation.JetSelf<NoticeResponse.Data, assure.CachingViewHolder> {
    public Context context;
    /**
     * Starts at 0, so the first row is highlighted until a tap; it is not checked against the list
     * size.
     */
    public int selectedPosition = 0;

    public NoticeTypeAdapter(Context context, List<NoticeResponse.Data> datas) {
        super(R.layout.item_intro_type_list, datas);
        this.context = context;
    }

    @Override
    public void convert(assure.CachingViewHolder helper, NoticeResponse.Data item) {
        try {
            final LinearLayout mainLayout = helper.getView(R.id.ll_main);
            TextView tvTitle = helper.getView(R.id.tv_title);

            tvTitle.setText(item.getTitle());
            if (helper.getLayoutPosition() == selectedPosition) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_e));
                mainLayout.setBackgroundResource(R.drawable.common_corner2_color_k);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_i));
                mainLayout.setBackgroundResource(R.drawable.common_corner2_color_gray);
            }

            mainLayout.setOnClickListener(v -> {
                // Updated before notifyDataSetChanged so the rebind recolors both the old and the
                // new row.
                selectedPosition = helper.getLayoutPosition();
                notifyDataSetChanged();
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(this, mainLayout, helper.getLayoutPosition());
                }
            });
        } catch (Exception e) {
        }
    }
}
