/*
 * Shows coupons in a RecyclerView. Each row's style depends on the couponType string given at
 * construction and on each coupon's type and discount type. Data comes from the constructor list
 * or from setCoupons and addCoupons, and binding fetches each coupon by position through
 * getCoupon. Each row gets its background, status icon, name, formatted time, type label, price
 * with its text size, and hint. Tapping a row opens a page through PageNavigator with the coupon's
 * id.
 */
package hat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diversity.outcome.cousin.basically.CouponResponse;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor stores the caller's list reference, so setCoupons and addCoupons change that
     * same list object.
     */
    public List<CouponResponse.DataBeanX.DataBean> coupons;
    /**
     * Compared with three decoded strings in the bind method; a value that matches none leaves the
     * background and status icon as the holder last had them.
     */
    public String couponType;
    public String label=newly.StringCodec.decode("","");
    public int layoutId=0;

    public CouponAdapter(Context context, List<CouponResponse.DataBeanX.DataBean> coupons, String couponType) {
        this.context = context;
        // The decoded result is discarded.
        newly.StringCodec.decode("","");
        this.coupons = coupons;
        this.couponType = couponType;
    }

    /**
     * Gives null for a null list, a negative position, or a position at or past the size.
     */
    public CouponResponse.DataBeanX.DataBean getCoupon(int position) {
        if (this.coupons != null && position >= 0) {
            if (this.coupons.size() > position) {
                return this.coupons.get(position);
            }
        }
        return null;
    }
    /**
     * Creates a list if needed, then clears and refills it; the argument must not be null.
     */
    public void setCoupons(List<CouponResponse.DataBeanX.DataBean> coupons) {
        if (this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }
    /**
     * Appends and then rebinds every row.
     */
    public void addCoupons(List<CouponResponse.DataBeanX.DataBean> coupons) {
        if (this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return coupons == null ? 0 : coupons.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            RecordHolder realHolder = (RecordHolder) holder;
            final CouponResponse.DataBeanX.DataBean coupon = getCoupon(position);
            if (coupon == null) {
                return;
            }
            // A new listener is set on every bind and captures this row's coupon, so a recycled
            // holder opens the right id.
            realHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context must be an Activity, or the cast throws when the row is tapped,
                    // outside the bind's try block.
                    highly.PageNavigator.open((Activity) context,coupon.getId(),0 );
                }
            });
            // The first couponType gets one background and hides the status icon.
            if (couponType.equals(newly.StringCodec.decode("",""))) {
                realHolder.bgView.setBackgroundResource(R.mipmap.theme_coupon_not_user_item);
                realHolder.statusView.setVisibility(View.GONE);
            } else if (couponType.equals(newly.StringCodec.decode("",""))) {
                realHolder.bgView.setBackgroundResource(R.mipmap.coupon_used_item);
                // For the second couponType, the coupon's used flag chooses between two status
                // icons.
                if (coupon.isUsed()) {
                    realHolder.statusView.setImageResource(R.mipmap.ic_use_1);
                } else {
                    realHolder.statusView.setImageResource(R.mipmap.ic_use_3);
                }
                realHolder.statusView.setVisibility(View.VISIBLE);
            } else if (couponType.equals(newly.StringCodec.decode("",""))) {
                // The third couponType always uses one fixed status icon.
                realHolder.bgView.setBackgroundResource(R.mipmap.coupon_used_item);
                realHolder.statusView.setImageResource(R.mipmap.ic_use_2);
                realHolder.statusView.setVisibility(View.VISIBLE);
            }
            realHolder.nameView.setText(coupon.getName() + "");
            // The coupon time is placed into a formatted string resource.
            String couponTime = ResUtils.formatString(R.string.dialog_coupon_trade_time_title, coupon.getTime());
            realHolder.timeView.setText(couponTime);

            // One coupon type shows either a prefixed amount or a discount with a suffix,
            // depending on the discount type; a discount type that matches neither leaves the
            // price text unchanged.
            if (coupon.getType().equals(newly.StringCodec.decode("",""))) {
                realHolder.typeView.setText(ResUtils.getString(R.string.coupon_type_deposit));
                if (coupon.getDiscountType().equals(newly.StringCodec.decode("",""))) {
                    String p = coupon.getAmount();
                    realHolder.priceView.setText(newly.StringCodec.decode("","") + p);
                    // Text with more than four characters is drawn at size 30 and shorter text at
                    // 33; for example, "12.50" has five characters and gets 30, while "100" gets
                    // 33.
                    if (p.length() >4) {
                        realHolder.priceView.setTextSize(30);
                    }else {
                        realHolder.priceView.setTextSize(33);
                    }
                } else if (coupon.getDiscountType().equals(newly.StringCodec.decode("",""))) {
                    String p = coupon.getDiscount();
                    realHolder.priceView.setText(p + newly.StringCodec.decode("",""));
                    if (p.length() >4) {
                        realHolder.priceView.setTextSize(30);
                    }else {
                        realHolder.priceView.setTextSize(33);
                    }
                }
            } else if (coupon.getType().equals(newly.StringCodec.decode("",""))) {
                realHolder.typeView.setText(ResUtils.getString(R.string.coupon_type_trade));
                String p = coupon.getAmount();
                realHolder.priceView.setText(newly.StringCodec.decode("","") + p);
                if (p.length() >4) {
                    realHolder.priceView.setTextSize(30);
                }else {
                    realHolder.priceView.setTextSize(33);
                }
            }
            // A null hint is shown as the text "null" because of the concatenation.
            realHolder.priceHintView.setText(coupon.getHint() + "");
        } catch (Exception e) {
        }
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView typeView, timeView, nameView;
        public TextView priceView, priceHintView;
        public ImageView statusView;
        public ImageView bgView;

        public RecordHolder(View view) {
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
