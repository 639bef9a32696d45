/*
 * Shows coupon rows in a RecyclerView and lets the user pick at most one coupon when the list's
 * coupon type is the selectable kind. Each row's look depends on `couponType` (background, status
 * icon and its size, time text) and on the coupon's own type and category (label, and whether the
 * price carries a prefix or the unit a suffix). The click listener and the binding code share
 * `selectedPosition`. A tap changes it and then rebinds the whole list, so the checked icon
 * follows the selection. The four-argument constructor can preselect a coupon by id.
 */
package lose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cultural.ScreenUtil;

import diversity.outcome.cousin.basically.CouponListResponse;

import hyh.ph.bn.R;

import java.util.List;

import newly.StringDecoder;

import suffer.ResUtils;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String mode = StringDecoder.decode("", "");
    public List<CouponListResponse.DataBeanX.DataBean> items;
    public String couponType;
    /**
     * Index of the chosen row, or -1 when nothing is chosen. It is set by the preselecting
     * constructor or by taps, and read during binding to choose the checked or unchecked icon.
     */
    public int selectedPosition = -1;

    public CouponAdapter(Context context, List<CouponListResponse.DataBeanX.DataBean> items, String couponType) {
        this.context = context;
        this.items = items;
        this.couponType = couponType;
    }

    /**
     * Preselects the row whose id equals `selectedBill`'s id by scanning every item. If several
     * rows match, the last one wins; if none matches, the selection stays -1. Example: ids [5, 7,
     * 9] with a bill id of 7 give `selectedPosition` 1.
     */
    public CouponAdapter(Context context, List<CouponListResponse.DataBeanX.DataBean> items, CouponListResponse.DataBeanX.DataBean selectedBill, String couponType) {
        this.context = context;
        this.items = items;
        this.couponType = couponType;

        if (items != null && selectedBill != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == selectedBill.getId()) {
                    this.selectedPosition = i;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns null for a null list or for an index outside 0..size-1. `onBindViewHolder` relies on
     * this to skip binding such a row.
     */
    public CouponListResponse.DataBeanX.DataBean getItem(int position) {
        if (items == null || position < 0 || items.size() <= position)
            return null;

        return items.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            final CouponListResponse.DataBeanX.DataBean bean = getItem(position);
            if (bean == null) return;

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only lists of one coupon type react to taps; for any other type the listener
                    // does nothing.
                    if (couponType.equals(StringDecoder.decode("", ""))) {
                        // Tapping the selected coupon again clears the selection
                        if (selectedPosition == holder.getLayoutPosition()) {
                            selectedPosition = -1;
                        } else {
                            selectedPosition = holder.getLayoutPosition();
                        }
                        // Both the old and the new selected row need their icon rebound, so every
                        // visible row is refreshed rather than just the tapped one.
                        notifyDataSetChanged();
                    }
                }
            });

            // Starts at 48dp. Each style branch then sets its own size: 20dp for the selectable
            // style and 48dp for the used style.
            int bgBitmapSize = ScreenUtil.get().dp2px(48.0F, context);
            // Selectable style: checked or unchecked icon by position, with the coupon's valid
            // time formatted into a string resource.
            if (couponType.equals(StringDecoder.decode("", ""))) {
                viewHolder.bgView.setBackgroundResource(R.mipmap.theme_coupon_not_user_item);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                if (viewHolder.getLayoutPosition() == selectedPosition) {
                    viewHolder.statusView.setImageResource(R.mipmap.theme_choose);
                } else {
                    viewHolder.statusView.setImageResource(R.mipmap.kg_unchoose);
                }
                bgBitmapSize = ScreenUtil.get().dp2px(20.0F, context);
                String tradeTime = ResUtils.getString(R.string.dialog_coupon_trade_time_title, bean.getValidTime());
                viewHolder.timeView.setText(tradeTime);
            } else if (couponType.equals(StringDecoder.decode("", ""))) {
                viewHolder.bgView.setBackgroundResource(R.mipmap.coupon_used_item);
                viewHolder.statusView.setImageResource(R.mipmap.ic_use_4);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                bgBitmapSize = ScreenUtil.get().dp2px(48.0F, context);
                viewHolder.timeView.setText(bean.getCouponName());
            }
            // The size takes effect by changing the existing layout params of the icon in place.
            viewHolder.statusView.getLayoutParams().width = bgBitmapSize;
            viewHolder.statusView.getLayoutParams().height = bgBitmapSize;
            // Concatenation with an empty string turns the amount into text whatever its type.
            viewHolder.nameView.setText("" + bean.getAmount());
            // The coupon type picks the label. Within one type, the category decides whether the
            // price is shown with a prefix or the unit with a suffix.
            if (bean.getType().equals(StringDecoder.decode("", ""))) {
                viewHolder.typeView.setText(ResUtils.getString(R.string.coupon_type_deposit));
                if (bean.getCategory().equals(StringDecoder.decode("", ""))) {
                    String price = bean.getPrice();
                    viewHolder.priceView.setText(StringDecoder.decode("", "") + price);
                    // Longer values get a smaller font. "12.50" has 5 characters and gets size 30,
                    // while "100" gets 33. The length is measured before the prefix is added.
                    if (price.length() > 4) {
                        viewHolder.priceView.setTextSize(30);
                    } else {
                        viewHolder.priceView.setTextSize(33);
                    }
                } else if (bean.getCategory().equals(StringDecoder.decode("", ""))) {
                    String price = bean.getUnit();
                    viewHolder.priceView.setText(price + StringDecoder.decode("", ""));
                    if (price.length() > 4) {
                        viewHolder.priceView.setTextSize(30);
                    } else {
                        viewHolder.priceView.setTextSize(33);
                    }
                }
            } else if (bean.getType().equals(StringDecoder.decode("", ""))) {
                viewHolder.typeView.setText(ResUtils.getString(R.string.coupon_type_trade));
                String price = bean.getPrice();
                viewHolder.priceView.setText(StringDecoder.decode("", "") + price);
                if (price.length() > 4) {
                    viewHolder.priceView.setTextSize(30);
                } else {
                    viewHolder.priceView.setTextSize(33);
                }
            }
            viewHolder.priceHintView.setText("" + bean.getDescription());

        } catch (Exception exception) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives correct layout params and leaves
        // attaching the view to RecyclerView.
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false));
    }


    /**
     * Looks up each child view once per inflated row, so binding reuses the references instead of
     * searching again.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public TextView priceView, priceHintView, nameView, typeView, timeView;
        public ImageView bgView;
        public ImageView statusView;

        public CouponViewHolder(View view) {
            super(view);
            priceView = view.findViewById(R.id.tv_price_item);
            priceHintView = view.findViewById(R.id.tv_price_hint_item);
            nameView = view.findViewById(R.id.tv_coupon_name);
            typeView = view.findViewById(R.id.tv_coupon_name_type);
            timeView = view.findViewById(R.id.tv_coupon_name_time);
            bgView = view.findViewById(R.id.iv_bg_coupon);
            statusView = view.findViewById(R.id.iv_status_item);
        }
    }

}
