/*
 * Shows quote records in a RecyclerView, one row holder per record, with its name, price, percent
 * change and a self-select add/remove button. loadData fetches and sorts records on a worker
 * thread, then posts to the given handler to replace data. It then either notifies a full change
 * or refreshes visible rows in place. In-place refresh finds the visible child whose tagged record
 * matches by a key field and rebinds the holder stored as its second tag. In one mode, rows are
 * grouped by an int type under header rows, and header clicks toggle per-type expand state held in
 * expandedStates.
 */
package ground;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import article.abuse.agreement.ReachAuto;

import highly.AppConfig;
import highly.MessageCatalog;

import hyh.ph.bn.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import spiritual.help.actually.sign.IconButton;
import spiritual.help.investigation.little.ItemLayout;

public class QuoteSelfAdapter extends RecyclerView.Adapter {
    /**
     * The list currently shown; loadData replaces it as a whole on the handler's thread, never by
     * editing it in place.
     */
    public demonstration.RecordList data;
    /**
     * Raw list from the repository before sorting; written on the worker thread and copied before
     * arranging, so this list itself is not reordered.
     */
    public demonstration.RecordList loadedData;
    public final String defaultKey = newly.StringCipher.decode("", "");

    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public String mode;
    public point.BaseActivity activity;
    /**
     * Keys are the type int joined with a decoded suffix; bindItem and onTypeClick read and write
     * the values, testing them with contains.
     */
    public ConcurrentHashMap<String, String> expandedStates;
    /**
     * True only while the payload form of onBindViewHolder runs; loadData skips its notify calls
     * while it is set.
     */
    public boolean partialBinding = false;

    /**
     * The context must be a point.BaseActivity, or the cast throws ClassCastException; dialogs,
     * toasts and navigation all use that activity.
     */
    public QuoteSelfAdapter(RecyclerView listview, String mode, Context context) {
        this.recyclerView = listview;
        this.mode = mode;
        activity = (point.BaseActivity) context;

        inflater = LayoutInflater.from(context);
        data = new demonstration.RecordList();
        expandedStates = new ConcurrentHashMap<String, String>();
    }

    /**
     * Returns true only when the view is tagged with a JetSelf whose key string equals the item's;
     * only then is the row rebound with the new item, through the holder stored by
     * onBindViewHolder.
     */
    public boolean updateIfTagged(View view, father.JetSelf item) {
        if (view != null && view.getTag() != null && view.getTag() instanceof father.JetSelf) {
            if (!((father.JetSelf) view.getTag()).getString(newly.StringCipher.decode("", "")).equals(item.getString(newly.StringCipher.decode("", "")))) {
                return false;
            }
            bindTaggedView(view, item);
            return true;
        }
        return false;
    }

    /**
     * Stops at the first matching child, so at most one visible row is rebound per record; returns
     * false when the record is off screen.
     */
    public final boolean updateAnyChild(father.JetSelf item) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            boolean updated = updateIfTagged(recyclerView.getChildAt(i), item);

            if (updated) {
                return updated;
            }
        }
        return false;
    }

    /**
     * With fewer than two visible children it notifies a full change and returns true. Otherwise
     * each record rebinds its visible row, or else gets notifyItemChanged with itself as payload,
     * which reaches the payload form of onBindViewHolder; this path returns false. Example: 10
     * records with 6 visible rows rebinds 6 directly and posts 4 payload changes.
     */
    public final boolean refreshAll() {
        if (recyclerView.getChildCount() < 2) {
            notifyDataSetChanged();
            return true;
        }
        for (int i = 0; i < data.size(); ++i) {
            father.JetSelf item = data.get(i);
            if (!updateAnyChild(item))
                notifyItemChanged(i, item);
        }
        return false;
    }

    /**
     * Returns null for a position outside 0 to size minus one or for a null entry, so callers must
     * check the result.
     */
    public father.JetSelf getItem(int position) {
        if (position < 0 || position >= data.size() || data == null || data.get(position) == null) {
            return null;
        }

        return data.get(position);
    }

    /**
     * Resets a recycled row so it shows no stale content: blank texts, theme flat color, hidden
     * state and type labels, and the add button removed from layout.
     */
    public final void clearHolder(SelfViewHolder holder) {
        holder.nameView.setText(newly.StringCipher.decode("", ""));
        holder.subNameView.setText(newly.StringCipher.decode("", ""));
        holder.statesView.setVisibility(View.INVISIBLE);
        holder.typeView.setVisibility(View.INVISIBLE);
        holder.addView.setVisibility(View.GONE);
        holder.percentView.setText(newly.StringCipher.decode("", ""));
        holder.percentView.setTextColor(theme.ThemeManager.getInstance().flatColor);
        holder.priceView.setText(newly.StringCipher.decode("", ""));
        holder.priceView.setTextColor(theme.ThemeManager.getInstance().flatColor);
    }

    /**
     * Same search as updateAnyChild, but the result is dropped.
     */
    public void updateChildren(father.JetSelf item) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            if (updateIfTagged(recyclerView.getChildAt(i), item)) {
                break;
            }
        }
    }

    /**
     * Name text comes from the repository's display name; the subtitle is a single field when the
     * title style is 0, otherwise two fields put into the quote_title_spread format.
     */
    public void bindItem(SelfViewHolder holder, father.JetSelf item) {
        holder.nameView.setText(highway.QuoteRepository.getInstance().getDisplayName(item));
        holder.subNameView.setText(suffer.ResUtils.formatString(R.string.quote_title_spread, item.getString(newly.StringCipher.decode("", "")), item.getString(newly.StringCipher.decode("", ""))));
        if (AppConfig.getInstance().getTitleStyle() == 0) {
            holder.subNameView.setText(item.getString(newly.StringCipher.decode("", "")));
        } else {
            holder.subNameView.setText(suffer.ResUtils.formatString(R.string.quote_title_spread, item.getString(newly.StringCipher.decode("", "")), item.getString(newly.StringCipher.decode("", ""))));
        }

        if (mode.equals(newly.StringCipher.decode("", ""))) {
            if (item.getInt(newly.StringCipher.decode("", "")) == 3 || item.getInt(newly.StringCipher.decode("", "")) == 3) {
                holder.typeView.setSelected(true);
                holder.typeView.setVisibility(View.VISIBLE);

                holder.typeView.setText(suffer.ResUtils.getString(R.string.quote_type_reference));
            } else {
                holder.typeView.setVisibility(View.INVISIBLE);
            }
        }

        holder.typeView.setVisibility(View.INVISIBLE);
        // Trend sign for the percent color: -1 or 1 depending on which decoded prefix a string
        // field starts with, 0 for neither. The price color instead passes an int field straight
        // to getTrendColor.
        int result = 0;
        if (item.getString(newly.StringCipher.decode("", "")).startsWith(newly.StringCipher.decode("", ""))) {
            result = -1;
        } else if (item.getString(newly.StringCipher.decode("", "")).startsWith(newly.StringCipher.decode("", ""))) {
            result = 1;
        }

        holder.percentView.setText(String.format("%s%s", item.getString(newly.StringCipher.decode("", "")), newly.StringCipher.decode("", "")));

        holder.percentView.setTextColor(theme.ThemeManager.getInstance().getTrendColor(result));
        holder.priceView.setText(item.getString(newly.StringCipher.decode("", "")));

        holder.priceView.setTextColor(theme.ThemeManager.getInstance().getTrendColor(item.getInt(newly.StringCipher.decode("", ""))));

        // An int flag of 1 shows the chosen icon, any other value the add icon; onAddClick flips
        // this flag between 0 and 1.
        if (item.getInt(newly.StringCipher.decode("", "")) == 1) {
            holder.addView.setImageResource(R.mipmap.theme_choose);
        } else {
            holder.addView.setImageResource(R.mipmap.dk_editadd);
        }

        // Grouped mode: the expand state string for this row's type comes from expandedStates, or
        // a decoded default when that type has no entry yet.
        if (mode.equals(newly.StringCipher.decode("", ""))) {
            int type = item.getInt(newly.StringCipher.decode("", ""));
            String key = newly.StringCipher.decode("", "");
            if (expandedStates.containsKey(type + newly.StringCipher.decode("", ""))) {
                key = expandedStates.get(type + newly.StringCipher.decode("", ""));
            }
            // A type header is shown above the first item of each type group
            if (holder.getAdapterPosition() == 0) {
                holder.typeLayout.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);
                if (type == 1)
                    holder.typeNameView.setText(suffer.ResUtils.getString(R.string.quote_title_stock_usd));
                else
                    holder.typeNameView.setText(suffer.ResUtils.getString(R.string.quote_title_stock_hkd));
            } else {
                // A header shows only where the type differs from the row above, with a divider
                // when it is not the first row. Example: types 1, 1, 2 give a header without
                // divider at row 0, no header at row 1, and a header with divider at row 2.
                if (getItem(holder.getAdapterPosition() - 1).getInt(newly.StringCipher.decode("", "")) == type) {
                    holder.typeLayout.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                } else {
                    holder.typeLayout.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    if (type == 1)
                        holder.typeNameView.setText(suffer.ResUtils.getString(R.string.quote_title_stock_usd));
                    else
                        holder.typeNameView.setText(suffer.ResUtils.getString(R.string.quote_title_stock_hkd));

                }
            }

            // In a collapsed group the header stays visible but the item body is hidden; the arrow
            // image shows which state the group is in.
            if (key.contains(newly.StringCipher.decode("", ""))) {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.arrowView.setImageResource(R.mipmap.jku_small_developup);
            } else {
                holder.itemLayout.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.mipmap.jku_small_developdown);
            }
        } else {
            // Headers and dividers exist only in grouped mode; other modes always hide them.
            holder.typeLayout.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * The message key is looked up in the catalog with optString, so an unknown key gives an empty
     * message body; the title is always empty.
     */
    public final void showMessage(String message) {
        bridge.MessageDialog dialog = bridge.MessageDialog.create(activity, "", MessageCatalog.getInstance().getMessages().optString(message));
        dialog.show();
    }


    /**
     * Finds its views once and registers itself as the click listener on the type header, the item
     * body and the add button; onClick dispatches by view id. The clicked record is read from
     * itemView's tag, set during binding.
     */
    public class SelfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView subNameView;
        public TextView statesView;
        public TextView typeView;
        public TextView priceView;
        public TextView percentView;
        public IconButton addView;

        public RelativeLayout typeLayout;
        public TextView typeNameView;
        public ImageView arrowView;
        public View dividerView;
        public ItemLayout itemLayout;

        public SelfViewHolder(View convertView) {
            super(convertView);

            itemLayout = (ItemLayout) convertView.findViewById(R.id.ll_product_item);
            percentView = (TextView) convertView.findViewById(R.id.percent_view);
            addView = (IconButton) convertView.findViewById(R.id.add_view);
            nameView = (TextView) convertView.findViewById(R.id.product_name);
            subNameView = (TextView) convertView.findViewById(R.id.product_sub_name);
            statesView = (TextView) convertView.findViewById(R.id.product_states);
            typeView = (TextView) convertView.findViewById(R.id.product_type);
            priceView = (TextView) convertView.findViewById(R.id.new_price);

            typeNameView = (TextView) convertView.findViewById(R.id.tv_product_name_item_type);
            typeLayout = (RelativeLayout) convertView.findViewById(R.id.ll_product_item_type);
            arrowView = (ImageView) convertView.findViewById(R.id.item_type_arraw);
            dividerView = convertView.findViewById(R.id.top_divide);
            typeLayout.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
            addView.setOnClickListener(this);
            // The number typeface is applied only when AppConfig has one, so price and percent
            // keep the layout font otherwise.
            if (AppConfig.getInstance().numberTypeface != null) {
                priceView.setTypeface(AppConfig.getInstance().numberTypeface);
                percentView.setTypeface(AppConfig.getInstance().numberTypeface);
            }
        }

        /**
         * Requires a network connection. An unselected record (flag 0) is added and flagged 1. A
         * selected one is removed and flagged 0, but only while more than one is selected. Either
         * change triggers a full notify so every add icon is redrawn.
         */
        public void onAddClick() {
            if (!composition.NetworkUtils.isAvailable()) {
                activity.showToast(suffer.ResUtils.getString(R.string.no_network_error2));
                return;
            }
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null)
                return;
            if (item.getInt(newly.StringCipher.decode("", "")) == 0) {
                activity.showToast(suffer.ResUtils.getString(R.string.float_menu_self_add_suc));
                general.SelfSelectManager.getInstance().add(item);
                item.putInt(newly.StringCipher.decode("", ""), 1);
                boom.JetSelf.ventrodorsal().hula(newly.StringCipher.decode("", ""), "");
                notifyDataSetChanged();
            } else {
                // The last remaining item cannot be removed
                if (general.SelfSelectManager.getInstance().count() > 1) {
                    activity.showToast(suffer.ResUtils.getString(R.string.float_menu_self_cancel_suc));
                    general.SelfSelectManager.getInstance().remove(item);
                    item.putInt(newly.StringCipher.decode("", ""), 0);
                    boom.JetSelf.ventrodorsal().hula(newly.StringCipher.decode("", ""), "");
                    notifyDataSetChanged();
                } else {
                    activity.showToast(suffer.ResUtils.getString(R.string.float_menu_self_delete));
                }

            }
        }

        /**
         * The fast-click guard drops repeated taps; the quote screen gets two int fields of the
         * record, a 0 argument and the whole current data list.
         */
        public void onItemClick() {
            if (recognize.ClickHelper.isFastClick())
                return;
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                showMessage(newly.StringCipher.decode("", ""));
                return;
            }
            highly.Navigator.openQuote(activity, item.getInt(newly.StringCipher.decode("", "")), item.getInt(newly.StringCipher.decode("", "")), 0, QuoteSelfAdapter.this.data);
        }

        /**
         * Flips the expand state of the record's type group and then notifies a full change so
         * bindItem shows or hides the group's rows. Outside grouped mode the key stays the literal
         * empty string, which bindItem never reads.
         */
        public void onTypeClick() {
            if (recognize.ClickHelper.isFastClick())
                return;
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                showMessage(newly.StringCipher.decode("", ""));
                return;
            }
            String key = "";
            if (mode.equals(newly.StringCipher.decode("", "")))
                key = item.getInt(newly.StringCipher.decode("", "")) + newly.StringCipher.decode("", "");
            // A stored value containing the marker is replaced by one decoded value, any other
            // stored value by another; a type with no entry gets its first stored value here.
            if (expandedStates.containsKey(key)) {
                if (expandedStates.get(key).contains(newly.StringCipher.decode("", ""))) {
                    expandedStates.put(key, newly.StringCipher.decode("", ""));
                } else {
                    expandedStates.put(key, newly.StringCipher.decode("", ""));
                }
            } else {
                expandedStates.put(key, newly.StringCipher.decode("", ""));
            }
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_product_item_type) {
                onTypeClick();
            } else if (v.getId() == R.id.ll_product_item) {
                onItemClick();
            } else if (v.getId() == R.id.add_view) {
                onAddClick();
            }
        }
    }

    /**
     * The holder comes from the second tag set in onBindViewHolder; an exception while binding is
     * caught and the row keeps its earlier content.
     */
    public final void bindTaggedView(View view, father.JetSelf item) {
        SelfViewHolder holder = (SelfViewHolder) view.getTag(R.id.ll_product_item);
        try {
            bindItem(holder, item);
        } catch (Exception e) {
        }
    }

    /**
     * Static forwarders so inner classes and the posted runnable can call these members on a given
     * adapter.
     */
    public static boolean refreshAll(QuoteSelfAdapter self) {
        return self.refreshAll();
    }

    public static void showMessage(QuoteSelfAdapter self, String message) {
        self.showMessage(message);
    }

    /**
     * Ids are positions, so they change when loadData reorders the list and do not follow a
     * record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        father.JetSelf item = getItem(position);
        SelfViewHolder viewHolder = (SelfViewHolder) holder;

        if (item != null) {
            // Both tags are needed later: the record tag for click handling and the key match in
            // updateIfTagged, the holder tag for bindTaggedView.
            viewHolder.itemView.setTag(item);

            viewHolder.itemView.setTag(R.id.ll_product_item, viewHolder);
            // Only when neither of two string fields equals its decoded marker is the full row
            // bound; otherwise the row is cleared and shows just one raw field as name and the
            // display name as subtitle.
            if (!item.getString(newly.StringCipher.decode("", "")).equals(newly.StringCipher.decode("", "")) && !item.getString(newly.StringCipher.decode("", "")).equals(newly.StringCipher.decode("", ""))) {
                try {
                    bindItem(viewHolder, item);
                } catch (Exception e) {
                }
            } else {
                clearHolder(viewHolder);
                viewHolder.nameView.setText(item.getString(newly.StringCipher.decode("", "")));
                viewHolder.subNameView.setText(highway.QuoteRepository.getInstance().getDisplayName(item));
            }
        } else {
            // Positions with no record, such as past the end of data, show a cleared row.
            clearHolder(viewHolder);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        partialBinding = true;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            father.JetSelf item = (father.JetSelf) payloads.get(0);
            SelfViewHolder viewHolder = (SelfViewHolder) holder;
            if (item != null) {
                viewHolder.itemView.setTag(item);
                try {
                    bindItem(viewHolder, item);
                } catch (Exception e) {
                }
            }
        }
        partialBinding = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_quote_self_add_new, parent, false);
        return new SelfViewHolder(view);
    }

    // Loads the list in the background and hands the result back through the handler
    public void loadData(final int ref, final boolean animate, final Handler handler, final ReachAuto listview, final View emptyView) {
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadedData = highway.QuoteRepository.getInstance().loadList(mode);
                demonstration.RecordList temp = new demonstration.RecordList();
                temp.addAll(loadedData);
                if (mode.equals(newly.StringCipher.decode("", ""))) {
                    temp = highway.QuoteRepository.getInstance().arrangeByType(temp);
                } else
                    highway.QuoteRepository.getInstance().arrange(temp, ref);

                final demonstration.RecordList loaded = temp;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count is taken before the swap. A full notify happens when animate
                        // is set or the size changed, otherwise visible rows are refreshed in
                        // place. Example: 8 records before and 8 after without animate go through
                        // refreshAll, while 8 becoming 9 notifies a full change.
                        int shownCount = getItemCount();
                        data = loaded;

                        if (!partialBinding) {
                            if (animate || getItemCount() != shownCount)
                                notifyDataSetChanged();
                            else
                                refreshAll(QuoteSelfAdapter.this);
                        }

                        // The list and empty view switch only on a change of state, from visible
                        // to empty or back; emptyView must be non-null whenever listview is given.
                        if (listview != null) {
                            if (getItemCount() < 1) {
                                if (listview.getVisibility() == View.VISIBLE) {
                                    listview.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (listview.getVisibility() == View.GONE) {
                                    listview.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        });

    }
}
