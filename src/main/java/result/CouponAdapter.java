/*
 * Binds coupon records from a RecordList into RecyclerView rows, each showing a price, a second
 * value and a time line. The row layout is chosen once in the constructor from the record count,
 * and every holder is inflated from that layout. onBindViewHolder reads each record's fields
 * through getItem, and timeFlag chooses which string resource wraps the time value.
 */
package result;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import demonstration.RecordList;

import father.JetSelf;

import highly.AppConfig;

import hyh.ph.bn.R;

import newly.StringDecoder;

import suffer.ResUtils;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater = null;
    public RecordList data;
    public int layoutId = 0;
    public String timeFlag;

    public CouponAdapter(Activity activity, RecordList info, String timeFlag) {
        this.inflater = activity.getLayoutInflater();
        this.data = info;
        this.timeFlag = timeFlag;
        // The layout is fixed here: more than 2 records, e.g. 3, use dialog_ads_coupon_item, while
        // 0 to 2 records or a null list use dialog_ads_coupon_item2; later changes in size do not
        // switch it.
        if (info != null && info.size() > 2) {
            layoutId = R.layout.dialog_ads_coupon_item;
        } else {
            layoutId = R.layout.dialog_ads_coupon_item2;
        }
    }

    public JetSelf getItem(int position) {
        // Out-of-range positions and a null list return null instead of throwing.
        if (data != null && position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (data != null)
            return data.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponHolder mHolder = (CouponHolder) viewHolder;
        JetSelf page = getItem(position);
        // A null record leaves the recycled holder showing its previous texts.
        if (page != null) {
            mHolder.itemView.setTag(position);
            String price = page.getString(StringDecoder.decode("", ""));
            // When the first price field is empty, the second field is shown with a prefix;
            // otherwise the first field is shown with a suffix. In both cases text longer than 4
            // characters, e.g. 5, drops the size from 26 to 22.
            if (TextUtils.isEmpty(price)) {
                String price1 = page.getString(StringDecoder.decode("", ""));
                if (price1.length() > 4) {
                    mHolder.money1.setTextSize(22);
                } else {
                    mHolder.money1.setTextSize(26);
                }
                mHolder.money1.setText(StringDecoder.decode("", "") + price1);
            } else {
                if (price.length() > 4) {
                    mHolder.money1.setTextSize(22);
                } else {
                    mHolder.money1.setTextSize(26);
                }
                mHolder.money1.setText(price + StringDecoder.decode("", ""));
            }
            mHolder.money2.setText(page.getString(StringDecoder.decode("", "")));
            // timeFlag must be non-null because equals is called on it; it selects between two
            // time title resources, each filled with a record field.
            if (timeFlag.equals(StringDecoder.decode("", ""))) {
                mHolder.money3.setText(ResUtils.getString(R.string.dialog_coupon_trade_time_title2,
                        page.getString(StringDecoder.decode("", ""))));
            } else {
                mHolder.money3.setText(ResUtils.getString(R.string.dialog_coupon_trade_time_title,
                        page.getString(StringDecoder.decode("", ""))));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutId, parent, false);
        CouponHolder mHolder = new CouponHolder(v);
        return mHolder;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    public class CouponHolder extends RecyclerView.ViewHolder {
        public TextView money1;
        public TextView money2;
        public TextView money3;

        public CouponHolder(View v) {
            super(v);
            money1 = v.findViewById(R.id.money_view1);
            money2 = v.findViewById(R.id.money_view2);
            money3 = v.findViewById(R.id.money_view3);

            // The shared typeface, when configured, is applied only to the first two texts; money3
            // keeps the layout's font.
            if (AppConfig.getInstance().typeface != null) {
                money1.setTypeface(AppConfig.getInstance().typeface);
                money2.setTypeface(AppConfig.getInstance().typeface);
            }
        }
    }
}
