/*
 * Displays a list of quote records in a RecyclerView, with an optional header view placed after
 * the records at the last position. loadQuotes builds a filtered copy of the cached quotes on a
 * background executor and swaps it into data on the given handler, then requests a full refresh.
 * Rows are bound either fully through onBindViewHolder or, when refreshRange passes a record as
 * payload, through the payload overload, which raises partialBinding while it runs. Each row
 * holder keeps its record as the view tag so that taps on its three regions can open the quote or
 * trade screens.
 */
package employee;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import article.abuse.agreement.ReachAuto;

import encourage.son.courage.connect.QuoteView;

import highly.AppConfig;
import highly.MessageTable;

import hyh.ph.bn.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import spiritual.help.actually.sign.ProductMenuView;

public class QuoteListAdapter extends RecyclerView.Adapter {
    public final String emptyKey = newly.Strings.resolve("", "");
    public demonstration.RecordList data;
    public LayoutInflater inflater;
    public point.BaseActivity activity;
    public View headerView;
    /**
     * Set only while the payload overload of onBindViewHolder runs; refreshRange and the posted
     * data swap in loadQuotes both do nothing while it is true.
     */
    public boolean partialBinding = false;
    public ConcurrentHashMap<String, String> cache;

    /**
     * The context must be a point.BaseActivity, because it is cast directly and any other type
     * throws ClassCastException; data starts as an empty list so the row count is zero before
     * loadQuotes finishes.
     */
    public QuoteListAdapter(Context context) {
        activity = (point.BaseActivity) context;
        inflater = LayoutInflater.from(context);
        data = new demonstration.RecordList();
        cache = new ConcurrentHashMap<>();
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so five records with a header give six rows; a null list gives
        // zero rows even when a header is set.
        if (headerView != null) {
            return data != null ? data.size() + 1 : 0;
        }
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 2;
        } else {
            // When the extra view is set, it takes the last position.
            if (position == getItemCount() - 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * The argument is a key into the message table; optString gives an empty string for a missing
     * key, so the dialog then shows no text, and its title is always empty.
     */
    public final void showMessage(String message) {
        JSONObject result = MessageTable.getInstance().getMessages();
        bridge.MessageDialog.create(activity, "", result.optString(message)).show();
    }

    /**
     * Returns null for out-of-range positions, including the header position, which is one past
     * the last record.
     */
    public father.JetSelf getItem(int position) {
        if (position >= 0 && position < data.size()
                && data != null && data.get(position) != null) {
            return data.get(position);
        }
        return null;
    }

    // Refreshes the first row whose value matches, if it lies between first and second.
    public void refreshRange(int position, int first, int second) {
        // Skipped during a payload bind, so no refresh is requested from inside a bind.
        if (partialBinding == true) {
            return;
        }
        // Each record's resolved int field is compared with position, not its index; the first
        // match's index must lie in first..second inclusive, so with first 3 and second 10 a match
        // at index 7 is refreshed but one at index 12 is not.
        for (int i = 0; i < data.size(); i++) {
            father.JetSelf item = data.get(i);
            if (item == null) continue;
            if (item.getInt(newly.Strings.resolve("", "")) == position) {
                if (i < first || i > second) {
                    break;
                }
                // The record goes out as payload, which the payload overload of onBindViewHolder
                // reads back as payloads.get(0) and binds through bindItem.
                notifyItemChanged(i, item);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder sample, int position) {
        int typeConverter = getItemViewType(position);
        // The header row (type 1) is not bound here; its view is used as supplied.
        if (typeConverter == 2) {
            father.JetSelf item = getItem(position);
            QuoteHolder holder = (QuoteHolder) sample;
            if (item != null) {
                holder.itemView.setTag(item);
                // Records whose resolved string field matches either of two values get only the
                // enable state and sub name, with the name blank and no prices, colors or labels
                // set.
                if (item.getString(newly.Strings.resolve("", "")).equals(newly.Strings.resolve("", ""))
                        || item.getString(newly.Strings.resolve("", "")).equals(newly.Strings.resolve("", ""))) {

                    clearItem(holder);
                    holder.productItem.setEnable(item.getInt(newly.Strings.resolve("", "")));

                    holder.productItem.setProductName("");
                    holder.productItem.setProductSubName(highway.QuoteManager.getInstance().getSubName(item));
                } else {
                    bindItem(holder, item);
                }

            } else {
                clearItem(holder);
            }
        }
    }

    public final void clearItem(QuoteHolder holder) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header view is wrapped as it is rather than inflated, and the holder constructor
        // skips its view lookups for it.
        if (headerView != null && viewType == 1) {
            return new QuoteHolder(headerView);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.list_item_quote_view, parent, false);
        return new QuoteHolder(view);
    }

    public void bindItem(QuoteHolder holder, father.JetSelf item) {

        holder.productItem.setEnable(item.getInt(newly.Strings.resolve("", "")));
        // In mode 0 the product name is blank; in any other mode a formatted title built from a
        // record field is shown.
        if (AppConfig.getInstance().getMode() == 0) {
            holder.productItem.setProductName("");
        } else {
            holder.productItem.setProductName(suffer.ResUtils.format(R.string.quote_title_spread2, item.getString(newly.Strings.resolve("", ""))));
        }
        holder.productItem.setProductSubName(highway.QuoteManager.getInstance().getSubName(item));
        // change becomes -1 or 1 depending on which of two prefixes the resolved string field
        // starts with, and stays 0 if neither matches; it picks the trend color of the percent
        // text.
        int change = 0;
        if (item.getString(newly.Strings.resolve("", "")).startsWith(newly.Strings.resolve("", ""))) {
            change = -1;
        } else if (item.getString(newly.Strings.resolve("", "")).startsWith(newly.Strings.resolve("", ""))) {
            change = 1;
        }

        holder.productItem.setPercent(item.getString(newly.Strings.resolve("", ""))
                + newly.Strings.resolve("", ""));
        holder.productItem.setPercentColor(theme.ThemeManager.getInstance().getTrendColor(change));
        holder.productItem.setHightPriceColor(suffer.ResUtils.format(R.string.quote_title_high, item.getString(newly.Strings.resolve("", ""))));
        holder.productItem.setLowPriceColor(suffer.ResUtils.format(R.string.quote_title_low, item.getString(newly.Strings.resolve("", ""))));
        // A value of 3 in either resolved int field shows the selected reference label, 0 shows
        // the enable label, and any other value hides the label with INVISIBLE, which keeps its
        // space in the layout.
        if (item.getInt(newly.Strings.resolve("", "")) == 3 || item.getInt(newly.Strings.resolve("", "")) == 3) {
            holder.productType.setSelected(true);
            holder.productType.setText(suffer.ResUtils.getString(R.string.quote_type_reference));
            holder.productType.setVisibility(View.VISIBLE);
        } else if (item.getInt(newly.Strings.resolve("", "")) == 0) {
            holder.productType.setText(suffer.ResUtils.getString(R.string.quote_title_enable));
            holder.productType.setVisibility(View.VISIBLE);
        } else {
            holder.productType.setVisibility(View.INVISIBLE);
        }
        // The sell price is written only when mode is 0, the field matches one of two values or is
        // empty, or the configuration flag is off; otherwise setSellPrice is not called in this
        // bind. The buy price below uses the same test.
        if (AppConfig.getInstance().getMode() == 0 || item.getString(newly.Strings.resolve("", "")).equals(newly.Strings.resolve("", ""))
                || item.getString(newly.Strings.resolve("", "")).equals(newly.Strings.resolve("", ""))
                || item.getString(newly.Strings.resolve("", "")).equals("")
                || !AppConfig.getInstance().getBoolean(newly.Strings.resolve("", ""), false)) {
            holder.productItem.setSellPrice(item.getString(newly.Strings.resolve("", "")));
        }
        holder.productItem.setSellPriceColor(theme.ThemeManager.getInstance().getTrendColor(item.getInt(newly.Strings.resolve("", ""))));
        if (AppConfig.getInstance().getMode() == 0 || item.getString(newly.Strings.resolve("", "")).equals(newly.Strings.resolve("", ""))
                || item.getString(newly.Strings.resolve("", "")).equals(newly.Strings.resolve("", ""))
                || item.getString(newly.Strings.resolve("", "")).equals("")
                || !AppConfig.getInstance().getBoolean(newly.Strings.resolve("", ""), false)) {
            holder.productItem.setBuyPrice(item.getString(newly.Strings.resolve("", "")));
        }
        holder.productItem.setBuyPriceColor(theme.ThemeManager.getInstance().getTrendColor(item.getInt(newly.Strings.resolve("", ""))));
        // The position count is capped at 99 before display, so a count of 150 shows as "99".
        int sample = highway.QuoteManager.getInstance().getPositionCount(item.getInt(newly.Strings.resolve("", "")));
        sample = sample > 99 ? 99 : sample;
        holder.productItem.setPositionNumber(sample + "");
        // Menu, type row and top divider are always hidden for quote rows, and refresh comes last
        // so the view redraws after every setter.
        holder.productMenu.setVisibility(View.GONE);
        holder.llProductItemType.setVisibility(View.GONE);
        holder.topDivide.setVisibility(View.GONE);
        holder.productItem.refresh();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // partialBinding stays true for the whole call, including the fallback to the full bind
        // when there is no payload.
        partialBinding = true;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int typeConverter = getItemViewType(position);
            if (typeConverter == 2) {
                // Only the first payload is used; it must be a father.JetSelf, as refreshRange
                // sends, or the cast throws.
                father.JetSelf item = (father.JetSelf) payloads.get(0);
                QuoteHolder pan = (QuoteHolder) holder;
                if (item != null) {
                    pan.itemView.setTag(item);
                    bindItem(pan, item);
                }
            }
        }
        partialBinding = false;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position, so a row's id changes whenever records are inserted or
        // removed before it.
        return position;
    }

    /**
     * Holds the latest snapshot handed to filterByType; data receives a separate copy of it made
     * after filtering.
     */
    public demonstration.RecordList source;

    public void loadQuotes(final int type, final Handler handler, final LinearLayout placeholderView, final ReachAuto contentView) {
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Taking the snapshot and filtering run off the main thread; the copy into newData
                // keeps data apart from source.
                source = counselor.QuoteCache.snapshot();
                highway.QuoteManager.getInstance().filterByType(source, type);
                final demonstration.RecordList newData = new demonstration.RecordList();
                newData.addAll(source);
                // The posted block changes data and views, so the handler must belong to the UI
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If a payload bind is in progress the new list is dropped and the rows
                        // keep their current records until the next load.
                        if (!partialBinding) {
                            data = newData;
                            QuoteListAdapter.this.notifyDataSetChanged();
                            // The content view is shown only when the cache is ready and the
                            // resolved feature is enabled; in every other case both views are
                            // hidden, so the placeholder is never made visible here.
                            if (counselor.QuoteCache.ready
                                    && highway.QuoteManager.getInstance().isEnabled(newly.Strings.resolve("", ""))) {
                                contentView.setVisibility(View.VISIBLE);
                                placeholderView.setVisibility(View.GONE);
                            } else {
                                contentView.setVisibility(View.GONE);
                                placeholderView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Non-static inner class so that clicks can reach the adapter's activity, data and
     * showMessage.
     */
    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public QuoteView productItem;
        public RelativeLayout llProductItem;
        public TextView productName;
        public View llProductItemType;
        public ProductMenuView productMenu;
        public TextView productType;
        public ImageView itemTypeArrow;
        public View dividerView;
        public View topDivide;

        public QuoteHolder(View itemView) {
            super(itemView);
            // For the header view every field stays null; the bind methods never touch them
            // because the header row is type 1.
            if (itemView == headerView) {
                return;
            }

            llProductItem = (RelativeLayout) itemView.findViewById(R.id.ll_product_item);
            productItem = (QuoteView) itemView.findViewById(R.id.product_item);
            productName = (TextView) itemView.findViewById(R.id.tv_product_name_item_type);
            llProductItemType = itemView.findViewById(R.id.ll_product_item_type);
            productMenu = (ProductMenuView) itemView.findViewById(R.id.product_menu);
            productType = (TextView) itemView.findViewById(R.id.product_type);
            itemTypeArrow = (ImageView) itemView.findViewById(R.id.item_type_arraw);
            dividerView = (View) itemView.findViewById(R.id.divider_view);
            topDivide = itemView.findViewById(R.id.top_divide);
            // All three tap regions share this holder as listener, and onClick routes them to
            // handleClick.
            itemView.findViewById(R.id.left_view).setOnClickListener(this);
            itemView.findViewById(R.id.mid_view).setOnClickListener(this);
            itemView.findViewById(R.id.right_view).setOnClickListener(this);
        }

        public void handleClick(View view) {
            // Rapid repeat taps are dropped by the fast-click check before the tag is read.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            // The tag holds the record from the most recent bind that had a non-null record; with
            // no such bind it is null and a message is shown instead.
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                showMessage(newly.Strings.resolve("", ""));
                return;
            }
            // The left region always opens the quote screen with the current data list; middle and
            // right open it too in mode 0, otherwise they open the trade screen, passing 2 for the
            // middle region and 1 for the right.
            if (view.getId() == R.id.left_view) {
                highly.Navigator.openQuote(activity, item.getInt(newly.Strings.resolve("", "")), item.getInt(newly.Strings.resolve("", "")), 0, data);
            } else if (view.getId() == R.id.mid_view) {
                if (AppConfig.getInstance().getMode() == 0) {
                    highly.Navigator.openQuote(activity, item.getInt(newly.Strings.resolve("", "")), item.getInt(newly.Strings.resolve("", "")), 0, data);
                } else {
                    highly.Navigator.openTrade(activity, item.getInt(newly.Strings.resolve("", "")), item.getInt(newly.Strings.resolve("", "")), 0, "", 2, true);
                }
            } else if (view.getId() == R.id.right_view) {
                if (AppConfig.getInstance().getMode() == 0) {
                    highly.Navigator.openQuote(activity, item.getInt(newly.Strings.resolve("", "")), item.getInt(newly.Strings.resolve("", "")), 0, data);
                } else {
                    highly.Navigator.openTrade(activity, item.getInt(newly.Strings.resolve("", "")), item.getInt(newly.Strings.resolve("", "")), 0, "", 1, true);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.left_view
                    || view.getId() == R.id.mid_view
                    || view.getId() == R.id.right_view) {
                handleClick(view);
            }
        }
    }
}
