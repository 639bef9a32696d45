/*
 * Binds funding-detail records to RecyclerView rows, showing a type label, product id, trade time,
 * prices before and after, and an amount coloured by sign and colour mode. The item list is either
 * passed into the constructor or created lazily by replaceItems or addItems, and both of these
 * redraw every row. Each bind picks the label from the record's numeric type code and picks the
 * amount from the primary value or a fallback. Any exception while binding ends that row's binding
 * without reaching the caller.
 */
package sit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import reflect.pop.mental.FundingDetailsResponse;

import suffer.ResUtils;

public class FundingDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FundingDetailsResponse.DataBeanX.DataBean> items;
    public Context context;
    public String emptyText = newly.StringDecoder.decode("", "");
    public int sortType = 0;

    public FundingDetailsAdapter(Context context, List<FundingDetailsResponse.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public FundingDetailsResponse.DataBeanX.DataBean getItem(int position) {
        // A negative position or one at or past the end returns null, and onBindViewHolder then
        // skips the row.
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    /**
     * The list is cleared first, so it ends up holding only newItems; a null newItems throws from
     * addAll after the clear.
     */
    public void replaceItems(List<FundingDetailsResponse.DataBeanX.DataBean> newItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items without clearing, for loading further pages onto those already
     * shown.
     */
    public void addItems(List<FundingDetailsResponse.DataBeanX.DataBean> newItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            FundingDetailsResponse.DataBeanX.DataBean item = getItem(position);
            if (item == null) {
                return;
            }
            // Each known type code maps to its own string resource; codes not listed fall through
            // to a single decoded default label.
            switch (item.getType()) {
                case 81:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_1));
                    break;
                case 100:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_2));
                    break;
                case 101:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_3));
                    break;
                case 102:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_4));
                    break;
                case 200:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_5));
                    break;
                case 201:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_6));
                    break;
                case 300:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_7));
                    break;
                case -130:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_13));
                    break;
                case -132:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_14));
                    break;
                case 351:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_16));
                    break;
                case -133:
                    // For this code and 501, the record's detail text is placed between two
                    // decoded strings after the label.
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_15) + newly.StringDecoder.decode("", "") + item.getDetail() + newly.StringDecoder.decode("", ""));
                    break;
                case 501:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_8) + newly.StringDecoder.decode("", "") + item.getDetail() + newly.StringDecoder.decode("", ""));
                    break;
                case 503:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_9));
                    break;
                case 504:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_10));
                    break;
                case 1001:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_11));
                    break;
                case 1002:
                    itemViewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_12));
                    break;
                default:
                    itemViewHolder.typeView.setText(newly.StringDecoder.decode("", ""));
                    break;
            }
            // These two types, whose labels already carry the detail, show an empty product id;
            // every other type shows a decoded prefix followed by the id.
            if (item.getType() == 501 || item.getType() == -133) {
                itemViewHolder.productId.setText("");
            }else {
                itemViewHolder.productId.setText(newly.StringDecoder.decode("", "") + item.getProductId());
            }
            itemViewHolder.priceBefore.setText(item.getPricePre());
            String shouzhi;
            // An amount that parses to zero, such as "0" or "0.00", is replaced by the fallback
            // amount, while "12.5" is shown as it is; a value that does not parse throws
            // NumberFormatException, which the catch below absorbs.
            if (Double.parseDouble(item.getAmount()) != 0){
                shouzhi = item.getAmount();
            }else {
                shouzhi = item.getFallbackAmount();
            }
            // The colour mode decides which colour marks amounts containing the decoded marker: in
            // the matching mode they get color_FB2E3B and others color_3EB87D, and the other mode
            // swaps the two.
            if(AppSettings.getInstance().getColorMode().equals(newly.StringDecoder.decode("", ""))) {
                if (shouzhi.contains(newly.StringDecoder.decode("", ""))){
                    itemViewHolder.amount.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }else {
                    itemViewHolder.amount.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
            } else {
                if (shouzhi.contains(newly.StringDecoder.decode("", ""))){
                    itemViewHolder.amount.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }else {
                    itemViewHolder.amount.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
            }
            // The text shown is the same string the colour was chosen from, so label and colour
            // always agree.
            itemViewHolder.amount.setText(shouzhi);
            itemViewHolder.priceAfter.setText(item.getPriceAfter());
            // The trade time is turned into a string by appending an empty string, then passed to
            // the JetSelf helper with a null second argument for display.
            itemViewHolder.tradeTime.setText(private_.JetSelf.hulda(item.getTradeTime() + "", null));
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_funding_details, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
       public TextView typeView, productId, tradeTime, priceBefore, amount, priceAfter;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tvItemType);
            productId = itemView.findViewById(R.id.tvItemProductId);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            priceBefore = itemView.findViewById(R.id.tvItemTradePricePre);
            amount = itemView.findViewById(R.id.tvItemShouzhi);
            priceAfter = itemView.findViewById(R.id.tvItemTradePriceed);
            // The number typeface is applied only when one has been loaded; otherwise these labels
            // keep the layout's font.
            if (AppSettings.getInstance().numberTypeface != null) {
                priceBefore.setTypeface(AppSettings.getInstance().numberTypeface);
                amount.setTypeface(AppSettings.getInstance().numberTypeface);
                priceAfter.setTypeface(AppSettings.getInstance().numberTypeface);
                productId.setTypeface(AppSettings.getInstance().numberTypeface);
            }
        }
    }
}
