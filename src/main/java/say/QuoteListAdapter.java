/*
 * Adapts a list of father.JetSelf quote records to RecyclerView cells sized to a third of the
 * screen width, with an optional header view. The list type passed at construction picks the
 * source, either QuoteRepository's quote list or QuoteSource's list, and its records are put into
 * listModel both at construction and in reload. Full binds fill the price, change and percent with
 * trend colours or placeholders. Payload binds, triggered from notifyItemWithId, redraw one cell
 * from the payload record. partialBinding, set while any bind via the payload overload runs, makes
 * reload skip its refresh and notifyItemWithId skip notifying.
 */
package say;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;
import highly.MessageTable;

import hyh.ph.bn.R;

import java.util.List;

import newly.StringDecoder;

public class QuoteListAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    public LayoutInflater inflater;
    /**
     * Latest list fetched from the selected source; listModel is a separate RecordList filled from
     * it with addAll, and positions index listModel.
     */
    public demonstration.RecordList source;
    public demonstration.RecordList listModel;
    /**
     * True only during the payload overload of onBindViewHolder; reload and notifyItemWithId skip
     * their notifications while it is set.
     */
    public boolean partialBinding = false;
    public String listType;
    public View headerView;

    /**
     * The context is cast to FragmentActivity, so it must be one, and listType must be non-null
     * because it is compared with equals.
     */
    public QuoteListAdapter(String listType, Context activity) {
        this.listType = listType;
        this.activity = (FragmentActivity) activity;
        this.inflater = LayoutInflater.from(activity);
        if (this.listType.equals(StringDecoder.decode("", ""))) {
            source = highway.QuoteRepository.getInstance().getQuoteList();
        } else {
            source = counselor.QuoteSource.getList();
        }

        listModel = new demonstration.RecordList();
        listModel.addAll(source);
    }

    public int getItemCount() {
        if (headerView != null) {
            // A header adds one slot; a null listModel gives zero either way.
            return (listModel != null ? (1 + listModel.size()) : 0);
        } else {
            return (listModel != null ? (listModel.size()) : 0);
        }
    }

    private void setItemWidth(RelativeLayout layout) {
        // Expects LinearLayout params and writes into the existing params object. Example: a 1080
        // px screen at density 3 gives (1080 - 132) / 3 = 316, plus 3, so 319 px.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // 一行三个条目，扣除 44 个单位的边距
        param.width = (int) ((cultural.ScreenUtil.getInstance().getScreenWidth(activity)
                - cultural.ScreenUtil.getInstance().getDensity(activity) * 44.0F) / 3.0F) + 3;
    }



    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes whenever an item moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a quote cell (type 2); with one, the last position,
        // not the first, is the header (type 1).
        if (headerView == null) {
            return 2;
        }
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Percent and change each get a direction from the prefix of a decoded field (-1 or 1,
     * otherwise 0), which ThemeManager turns into a colour; the price stays flat-coloured when a
     * decoded int is 0 and otherwise gets a trend suffix.
     */
    public void bindItem(QuoteViewHolder item, father.JetSelf model) {
        item.productName.setText(highway.QuoteRepository.getInstance().getProductName(model));

        int riseOrFall = 0;
        if (model.getString(newly.StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", ""))) {
            riseOrFall = -1;
        } else {
            if (model.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", ""))) {
                riseOrFall = 1;
            }
        }
        String value = model.getString(StringDecoder.decode("", "")) + StringDecoder.decode("", "");
        item.percentView.setText(value);

        theme.ThemeManager.getInstance().setTrendColor(item.percentView, riseOrFall);
        // The direction is recomputed for the change view, and its final else resets it to 0
        // rather than keeping the percent view's value.
        if (model.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", ""))) {
            riseOrFall = -1;
        } else if (model.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", ""))) {
            riseOrFall = 1;
        } else {
            riseOrFall = 0;
        }

        item.riseView.setText(model.getString(StringDecoder.decode("", "")));
        theme.ThemeManager.getInstance().setTrendColor(item.riseView, riseOrFall);

        item.newPrice.setText(model.getString(StringDecoder.decode("", "")));
        if (model.getInt(newly.StringDecoder.decode("", "")) == 0) {
            item.newPrice.setTextColor(theme.ThemeManager.getInstance().flatColor);
        } else {
            theme.ThemeManager.getInstance().appendTrendSuffix(item.newPrice, model.getInt(newly.StringDecoder.decode("", "")), 1, true);
        }
    }

    protected void showMessage(String msge) {
        // The argument is a key into MessageTable's messages; optString turns a missing key into
        // an empty message rather than null.
        String message = MessageTable.getInstance().getMessages().optString(msge);
        bridge.DialogFactory.createMessageDialog(activity, "", message).show();
    }

    /**
     * Sets decoded placeholder texts and puts every text view in the flat colour, so a recycled
     * cell loses its old trend colours.
     */
    private void bindPlaceholder(QuoteViewHolder item) {
        item.productName.setText(StringDecoder.decode("", ""));
        item.riseView.setText(StringDecoder.decode("", ""));
        item.percentView.setText(StringDecoder.decode("", ""));
        item.percentView.setTextColor(theme.ThemeManager.getInstance().flatColor);
        item.riseView.setTextColor(theme.ThemeManager.getInstance().flatColor);

        item.newPrice.setText(StringDecoder.decode("", ""));
        item.newPrice.setTextColor(theme.ThemeManager.getInstance().flatColor);
    }

    /**
     * Returns null for out-of-range positions and null entries; onBindViewHolder treats null as a
     * placeholder cell.
     */
    public father.JetSelf getItem(int position) {
        if (position >= 0 && position < listModel.size() && listModel != null && listModel.get(position) != null) {
            return listModel.get(position);
        } else {
            return null;
        }
    }

    /**
     * Re-reads the source chosen by listType and refills listModel in place; the full refresh is
     * skipped during a payload bind.
     */
    public void reload() {
        if (listType.equals(StringDecoder.decode("", ""))) {
            source = highway.QuoteRepository.getInstance().getQuoteList();
        } else {
            source = counselor.QuoteSource.getList();
        }

        listModel.clear();
        listModel.addAll(source);
        if (!partialBinding) {
            this.notifyDataSetChanged();
        }

    }

    /**
     * Scans for the first record whose decoded int equals productId and notifies that row with the
     * record as payload, which routes to the payload overload. Nothing happens if no record
     * matches or a payload bind is in progress.
     */
    public void notifyItemWithId(int productId) {
        if (partialBinding) return;
        for (int i = 0; i < listModel.size(); i++) {
            father.JetSelf active = listModel.get(i);
            if (active == null) continue;
            if (active.getInt(newly.StringDecoder.decode("", "")) == productId) {
                notifyItemChanged(i, active);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header gets a holder whose constructor skips all lookups; every other type inflates
        // a fresh quote cell.
        if (headerView != null && viewType == 1) {
            return new QuoteViewHolder(headerView);
        }

        View convertView = inflater.inflate(R.layout.list_item_home_quote, parent, false);
        return new QuoteViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position){
        if (getItemViewType(position) == 2) {
            try {
                // Positions past the end are ignored, and any exception thrown while binding is
                // caught and dropped, leaving the cell as it was.
                if (getItemCount() <= position) return;

                father.JetSelf model = getItem(position);
                QuoteViewHolder item = (QuoteViewHolder) viewHolder;
                if (model != null) {
                    // The record is stored as the view tag, which onItemClick reads back to know
                    // what was tapped.
                    item.itemView.setTag(model);
                    // When either decoded field equals its decoded marker, only the name is shown
                    // over placeholders; otherwise the full quote is bound.
                    if (!model.getString(newly.StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))
                            && !model.getString(newly.StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
                        bindItem(item, model);
                    } else {
                        bindPlaceholder(item);
                        item.productName.setText(highway.QuoteRepository.getInstance().getProductName(model));
                    }
                } else {
                    bindPlaceholder(item);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Stays true for the whole call, including the fallback full bind when there are no
        // payloads. Only the first payload is used, and it must be a father.JetSelf.
        partialBinding = true;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == 2) {
            father.JetSelf model = (father.JetSelf) payloads.get(0);
            QuoteViewHolder item = (QuoteViewHolder) holder;

            if (model != null) {
                item.itemView.setTag(model);
                bindItem(item, model);
            }
        }
        partialBinding = false;
    }

    public void setHeaderView(View view) {
        headerView = view;
        // Notifies an insertion at the last position, which is where getItemViewType places the
        // header.
        this.notifyItemInserted(this.getItemCount() - 1);
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView percentView;
        public TextView productName;
        public TextView newPrice;
        public TextView riseView;
        public View dividerView;
        public View clickTarget;

        public QuoteViewHolder(View view) {
            super(view);
            // The header view skips all cell lookups, so its fields stay null.
            if (itemView == headerView) return;

            itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            percentView = (TextView) view.findViewById(R.id.percent_view);
            productName = (TextView) view.findViewById(R.id.product_name);
            newPrice = (TextView) view.findViewById(R.id.new_price);
            riseView = (TextView) view.findViewById(R.id.rise_view);
            dividerView = view.findViewById(R.id.divider_view);

            setItemWidth(itemLayout);
            // When the price typeface is loaded, it is applied to the price and percent texts
            // only.
            if (FontManager.getInstance().priceTypeface != null) {
                newPrice.setTypeface(FontManager.getInstance().priceTypeface);
                percentView.setTypeface(FontManager.getInstance().priceTypeface);
            }
            clickTarget = view.findViewById(R.id.item_layout);
            clickTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        /**
         * Ignores fast repeat taps and taps before AppState is ready. When both lanital and helix
         * on container.JetSelf.shammy() are set, it opens the detail for the tagged record with
         * two decoded ints, the constant 4 and the whole listModel; otherwise it calls backstairs
         * with the activity.
         */
        public void onItemClick(View view) {
            if (recognize.ClickHelper.isFastClick()) return;
            if (!composition.AppState.isReady()) {
                return;
            }
            if (container.JetSelf.shammy().lanital
                    && container.JetSelf.shammy().helix) {
                father.JetSelf selectedModel = (father.JetSelf) itemView.getTag();
                // A cell never given a record has a null tag, so a message for a decoded key is
                // shown instead.
                if (selectedModel == null) {
                    showMessage(StringDecoder.decode("", ""));
                    return;
                }
                highly.PageHelper.openQuoteDetail(activity, selectedModel.getInt(newly.StringDecoder.decode("", "")), selectedModel.getInt(newly.StringDecoder.decode("", "")), 4, listModel);
            } else {
                container.JetSelf.shammy().backstairs(activity);
            }
        }
    }
}
