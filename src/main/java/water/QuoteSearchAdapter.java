/*
 * Feeds a RecyclerView of quote records, one row per record, each shown through a PriceChartView
 * plus a type label. Rows are fully bound by onBindViewHolder, or rebound in place when
 * refreshItemByCode sends a record as a change payload. The partialBinding flag is shared state
 * between these paths: while a payload bind runs, replaceQuotes and refreshItemByCode skip their
 * change notifications. Tapping a row's chart reads the record stored in the row's tag and opens
 * it through the Navigator along with the whole list.
 */
package water;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.MessageStore;
import highly.UserSession;

import hyh.ph.bn.R;

import java.util.List;

import reflect.citizen.persuade.PriceChartView;

import suffer.ResUtils;

public class QuoteSearchAdapter
        extends RecyclerView.Adapter {

    public point.BaseActivity activity;
    public LayoutInflater inflater;
    public demonstration.RecordList quotes;
    /**
     * True only while the payload overload of onBindViewHolder is running; other methods check it
     * to avoid posting change notifications from inside a bind.
     */
    public boolean partialBinding = false;


    /**
     * The context must be a point.BaseActivity, or this cast throws ClassCastException; that
     * activity is later used for dialogs and navigation.
     */
    public QuoteSearchAdapter(Context context) {
        this.activity = (point.BaseActivity) context;
        this.inflater = LayoutInflater.from(context);
        this.quotes = new demonstration.RecordList();
    }

    /**
     * Uses the text as a key into the MessageStore messages and shows the looked-up value in a
     * dialog with an empty title.
     */
    public final void showMessage(String text) {
        bridge.MessageDialog.create(activity, "", MessageStore.getInstance().getMessages().optString(text)).show();

    }

    @Override
    public int getItemCount() {
        return quotes == null ? 0 : quotes.size();
    }

    /**
     * Copies the records into the adapter's own list rather than keeping the caller's list, so
     * later changes to the argument do not reach the adapter.
     */
    public void replaceQuotes(demonstration.RecordList quotes) {
        this.quotes.clear();
        this.quotes.addAll(quotes);
        if (!partialBinding) {
            QuoteSearchAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions, including negatives, give null instead of throwing, so binders treat
     * them like a missing record.
     */
    public father.JetSelf getItem(int position) {

        if (position < 0 || position >= this.quotes.size()) {
            return null;
        }
        return (quotes == null || quotes.get(position) == null) ? null
                : quotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the first record whose integer field equals code is considered; if its index is outside
     * the visible range, no notification is sent and the search still stops there.
     */
    public void refreshItemByCode(int code, int firstVisibleItemIndex,
                                  int lastVisibleItemIndex) {

        if (partialBinding)
            return;

        for (int i = 0; i < quotes.size(); i++) {
            father.JetSelf quote = quotes.get(i);
            if (quote != null
                    && quote.getInt(newly.StringDecoder.decode("", "")) == code) {
                if (i >= firstVisibleItemIndex && i <= lastVisibleItemIndex) {
                    // Passing the record as the payload routes the rebind through the payload
                    // overload of onBindViewHolder, which binds from this object.
                    QuoteSearchAdapter.this.notifyItemChanged(i, quote);
                }
                break;
            }
        }

    }

    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout layout;
        public PriceChartView productItem;
        public TextView typeText;

        public QuoteHolder(View view) {
            super(view);
            this.layout = (RelativeLayout) view.findViewById(R.id.ll_product_item);
            this.productItem = (PriceChartView) view.findViewById(R.id.product_item);
            this.typeText = (TextView) view.findViewById(R.id.product_type);
            // Only the chart view gets the listener, so taps on other parts of the row do nothing.
            productItem.setOnClickListener(this);
        }

        public void handleClick(View view) {
            // Taps that ClickHelper reports as too fast are dropped.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            } else {
                // The tag is set on every bind that has a non-null record, so a null here means
                // the row was bound without one.
                father.JetSelf quote = (father.JetSelf) itemView.getTag();
                if (quote == null) {
                    showMessage(newly.StringDecoder.decode("", ""));
                    return;
                }
                // The full quote list is passed along with the two integer fields of the tapped
                // record and a fixed 0.
                highly.Navigator.openQuote(activity,
                        quote.getInt(newly.StringDecoder.decode("", "")),
                        quote.getInt(newly.StringDecoder.decode("", "")),
                        0, quotes);

            }
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.product_item) {
                handleClick(v);
            } else {
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View itemview = this.inflater.inflate(
                R.layout.list_item_quote_search, parent, false);
        return new QuoteHolder(itemview);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder,
                                 int position) {
        father.JetSelf quote = getItem(position);
        QuoteHolder holder = (QuoteHolder) viewholder;
        if (quote != null) {
            holder.itemView.setTag(quote);
            // Records whose string field matches either of the two decoded values get a reduced
            // bind: enable state, sub-name and name only, with no prices, trend colours or type
            // label.
            if (quote.getString(newly.StringDecoder.decode("", ""))
                    .equals(newly.StringDecoder.decode("", ""))
                    || quote.getString(newly.StringDecoder.decode("", ""))
                    .equals(newly.StringDecoder.decode("", ""))) {
                resetHolder(holder);
                holder.productItem.setEnable(quote.getInt(newly.StringDecoder.decode("", "")));
                holder.productItem.setProductSubName(highway.ProductNameResolver.getInstance().getSubName(quote));
                holder.productItem.setProductName(quote.getString(newly.StringDecoder.decode("", "")));
                return;
            }
            // Any exception from bindQuote is caught and discarded, so the row keeps whatever
            // values it already held.
            try {
                bindQuote(holder, quote, position);
            } catch (Exception e) {

            }
        } else {
            resetHolder(holder);
        }

    }

    public final void resetHolder(QuoteHolder holder) {

    }

    public void bindQuote(QuoteHolder holder, father.JetSelf quote, int position) {
        // Login state 0 shows a single name string; any other state combines two string fields
        // through the quote_title_spread format.
        if (UserSession.getInstance().getLoginState() == 0) {
            holder.productItem.setProductName(quote.getString(newly.StringDecoder.decode("", "")));
        } else {
            holder.productItem.setProductName(ResUtils.format(R.string.quote_title_spread, quote
                    .getString(newly.StringDecoder.decode("", "")), quote.getString(newly.StringDecoder.decode("", ""))));
        }
        //名称
        holder.productItem.setProductSubName(highway.ProductNameResolver.getInstance().getSubName(quote));

        holder.productItem.setEnable(quote.getInt(newly.StringDecoder.decode("", "")));


        // This label choice is overridden later in this method by the block above refresh(), which
        // also handles the value 0.
        if (quote.getInt(newly.StringDecoder.decode("", "")) == 3
                || quote.getInt(newly.StringDecoder.decode("", "")) == 3) {
            holder.typeText.setSelected(true);
            holder.typeText
                    .setText(ResUtils.getString(R.string.quote_type_reference));
            holder.typeText.setVisibility(View.VISIBLE);
        } else {
            holder.typeText.setVisibility(View.INVISIBLE);
        }

        //涨跌幅

        int change = 0;
        // The sign comes from the string's prefix: the first prefix gives -1, the second gives 1,
        // anything else gives 0. That value picks both the trend type and the rate colour from
        // ThemeManager.
        if (quote.getString(newly.StringDecoder.decode("", "")).startsWith(newly.StringDecoder.decode("", ""))) {
            change = -1;
        } else if (quote.getString(newly.StringDecoder.decode("", "")).startsWith(newly.StringDecoder.decode("", ""))) {
            change = 1;
        } else {
            change = 0;
        }
        holder.productItem
                .setRaiseOrDown(theme.ThemeManager.getInstance().getTrendType(change));

        //涨跌幅
        holder.productItem.setRatePrice(quote.getString(newly.StringDecoder.decode("", ""))
                + newly.StringDecoder.decode("", ""));
        //涨跌幅颜色
        holder.productItem
                .setRatePriceColor(theme.ThemeManager.getInstance().getTrendLabel(change));
        //最高
        holder.productItem.setHightPriceColor(ResUtils.format(R.string.quote_title_high,
                quote.getString(newly.StringDecoder.decode("", ""))));

        //最低
        holder.productItem.setLowPriceColor(ResUtils.format(R.string.quote_title_low,
                quote.getString(newly.StringDecoder.decode("", ""))));
        holder.productItem.setAvgPrice(quote.getString(newly.StringDecoder.decode("", "")));
        // The average colour comes from an integer field of the record, not from the change sign
        // computed above.
        holder.productItem.setAvgColor(theme.ThemeManager.getInstance()
                .getTrendLabel(quote.getInt(newly.StringDecoder.decode("", ""))));
        //labelTextView
        if (quote.getInt(newly.StringDecoder.decode("", "")) == 3
                || quote.getInt(newly.StringDecoder.decode("", "")) == 3) {
            holder.typeText
                    .setText(ResUtils.getString(R.string.quote_type_reference));
            holder.typeText.setVisibility(View.VISIBLE);
        } else if (quote.getInt(newly.StringDecoder.decode("", "")) == 0) {
            holder.typeText
                    .setText(ResUtils.getString(R.string.quote_title_enable));
            holder.typeText.setVisibility(View.VISIBLE);
        } else {
            holder.typeText.setVisibility(View.INVISIBLE);
        }

        // Runs after all setters so that the chart redraws with the new values in one pass.
        holder.productItem.refresh();


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position, List payloads) {

        // The flag is set before binding and cleared after it, so calls to replaceQuotes or
        // refreshItemByCode made during the bind post no notifications.
        partialBinding = true;
        // An empty payload list means a full rebind, done through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used; refreshItemByCode sends the record itself, so the
            // row is bound from it rather than from the list entry.
            father.JetSelf quote = (father.JetSelf) payloads.get(0);
            QuoteHolder viewholder = (QuoteHolder) holder;
            if (quote != null) {
                viewholder.itemView.setTag(quote);
                try {
                    bindQuote(viewholder, quote, position);
                } catch (Exception e) {

                }
            }
        }
        partialBinding = false;

    }

}
