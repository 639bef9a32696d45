/*
 * Shows a list of payment channels in which one row can be selected, and marks some rows with a
 * badge. The constructor and setData find the preset channel by id and store its index in
 * selectedPosition. convert binds each row from that index and from the coupon list. A row click
 * updates the index, redraws every row and passes the new index to the registered item click
 * listener.
 */
package label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import diversity.outcome.cousin.basically.CouponListResponse;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

import watch.again.listen.phase.LightAppreciate;

public class PayChannelAdapter extends corporation.JetSelf<LightAppreciate.Data.PayMap, assure.CachingViewHolder> {

    /**
     * -1 never equals a layout position, so every row draws as unselected until a match or a click
     * sets it.
     */
    public int selectedPosition = -1;
    public Context context;
    public List<CouponListResponse.DataBeanX.DataBean> couponList; // 优惠券列表



    public PayChannelAdapter(Context context, List<LightAppreciate.Data.PayMap> data, LightAppreciate.Data.PayMap payMap) {
        super(R.layout.item_channel_list2, data);
        this.context = context;


        if (data != null && payMap != null) {
            // The loop does not stop at the first match, so with duplicate ids the last one wins:
            // ids [3,5,5] and preset id 5 give index 2. With no match the index stays -1.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == payMap.getId()) {
                    selectedPosition = i;
                }
            }
        }
    }

    /**
     * Reads the holder's position at click time. It redraws all rows so the old selection loses
     * its highlight, then gives the listener the row container rather than the clicked view.
     */
    private void onItemClick(assure.CachingViewHolder baseViewHolder, LinearLayout textView, View view) {
        selectedPosition = baseViewHolder.getLayoutPosition();
        notifyDataSetChanged();
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(PayChannelAdapter.this, textView, selectedPosition);
        }
    }

    /**
     * Returns false for a null or empty coupon list. Otherwise it returns true as soon as any
     * coupon reports it can be used on this channel's id.
     */
    public final boolean hasCoupon(LightAppreciate.Data.PayMap payMap) {
        if(couponList != null && couponList.size() > 0) {
            for (CouponListResponse.DataBeanX.DataBean dataBeanX : couponList) {
                if(dataBeanX.canUseOn(payMap.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void convert(assure.CachingViewHolder baseViewHolder, LightAppreciate.Data.PayMap payMap) {
        // Any exception while binding, such as a null description, is swallowed, and the row stays
        // partly bound.
        try {
            TextView textView = (TextView) baseViewHolder.findView(R.id.tv_title); // 标题
            TextView textView1 = (TextView) baseViewHolder.findView(R.id.tv_title2); // 标题
            TextView textView2 = (TextView) baseViewHolder.findView(R.id.tv_desc); // 描述
            LinearLayout linearLayout = (LinearLayout) baseViewHolder.findView(R.id.cl_content);
            TextView tvRecommend = (TextView) baseViewHolder.findView(R.id.tv_recommend);

            // Position 0 always gets the recommend badge, even if it also has a coupon. Only the
            // other rows can show the coupon badge.
            if(baseViewHolder.getLayoutPosition() == 0) {
                tvRecommend.setText(ResUtils.getString(R.string.home_recommend_text)); // 推荐
                tvRecommend.setBackgroundResource(R.drawable.bg_recommend); // 推荐
                tvRecommend.setVisibility(View.VISIBLE);
            } else if(hasCoupon(payMap)) {
                tvRecommend.setText(ResUtils.getString(R.string.home_recommend_coupon)); // 优惠券
                tvRecommend.setBackgroundResource(R.drawable.bg_recommend_coupon); // 优惠券
                tvRecommend.setVisibility(View.VISIBLE);
            } else {
                tvRecommend.setVisibility(View.GONE);
            }

            // Both title views get the same text. The description check below decides which one is
            // visible.
            textView.setText(payMap.getTitle());

            textView1.setText(payMap.getTitle());

            // 有描述时显示带描述的标题样式
            if(!payMap.getDesc().isEmpty()) {
                textView2.setText(payMap.getDesc());
                textView2.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
            } else {
                textView2.setText("");
                textView2.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView1.setVisibility(View.GONE);
            }

            // Only the row whose position equals selectedPosition gets the selected colour and
            // background.
            if (baseViewHolder.getLayoutPosition() == selectedPosition) {
                textView.setTextColor(context.getResources().getColor(R.color.color_k));
                textView1.setTextColor(context.getResources().getColor(R.color.color_k));
                linearLayout.setBackgroundResource(R.drawable.bg_amount_selected);

            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_c));
                textView1.setTextColor(context.getResources().getColor(R.color.color_c));
                linearLayout.setBackgroundResource(R.drawable.bg_amount_unselect2);

            }

            // The listener is set again on each bind so that it uses this holder's current
            // position.
            linearLayout.setOnClickListener(v -> onItemClick(baseViewHolder, linearLayout, v));
        } catch (Exception ignored) {
        }

    }

    /**
     * The index changes only when the preset id is found. With no match, the index from the
     * earlier data is kept.
     */
    public void setData(List<LightAppreciate.Data.PayMap> data, LightAppreciate.Data.PayMap payMap) {
        super.setNewData(data);


        if (data != null && payMap != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == payMap.getId()) {
                    selectedPosition = i;
                }
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw rows, so badges change only when rows are next bound.
     */
    public void setCouponList(List<CouponListResponse.DataBeanX.DataBean> couponList) {


        this.couponList = couponList;
    }
}
