/*
 * Displays quote records (JetSelf) in a RecyclerView, each row showing a name, sub-name, percent
 * change, price and an add/remove toggle. loadQuotes fetches the list on a TaskExecutor thread,
 * arranges or filters it by mode, then posts to the given Handler to swap items and refresh.
 * Refreshing prefers rebinding a visible child whose tagged record matches (tryRefresh, then
 * refreshView) over notifying the adapter. In one mode, rows are grouped into type sections under
 * collapsible headers, and each header's expanded state lives in stateMap keyed by type.
 * QuoteHolder routes clicks to a header toggle, detail navigation or an add/remove of the
 * self-selection.
 */
package adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;
import highly.AppConfig;
import highly.Navigator;

import recognize.ClickHelper;

import demonstration.RecordList;


import composition.AccountGuard;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import father.JetSelf;

import bridge.MessageDialog;


import highway.QuoteRepository;

import suffer.ResUtils;

import ancient.SelfQuoteStore;

import text.StringDecoder;


import point.BaseActivity;

import spiritual.help.actually.sign.IconButton;
import spiritual.help.investigation.little.ItemLayout;

import article.abuse.agreement.ReachAuto;

import face.TaskExecutor;

public class QuoteListAdapter extends  RecyclerView.Adapter{
    /**
     * Compared against a decoded constant to choose grouped sections in bindHolder, the per-type
     * key in onTypeClick, and arrangeSelfList over filterByType in loadQuotes.
     */
    public String mode;
    /**
     * Collapse state per type section, keyed by type plus a decoded suffix; bindHolder expands a
     * section only when its value contains a decoded marker.
     */
    public ConcurrentHashMap<String, String> stateMap;
    public final String key = StringDecoder.decode("", "");
    /**
     * Rows currently shown; loadQuotes replaces it on the Handler's thread, and getItemCount,
     * getItem and refreshAll all read it.
     */
    public RecordList items;
    public LayoutInflater inflater;
    public BaseActivity activity;

    /**
     * Raw repository result, written on the background thread in loadQuotes before it is copied
     * into a new list.
     */
    public RecordList list;
    public RecyclerView recyclerView;
    /**
     * Set only while the payload onBindViewHolder runs; loadQuotes skips its notify calls while it
     * is true.
     */
    public boolean binding = false;
    /**
     * Receives the int id of each record added or removed in onAddClick.
     */
    public SelfQuoteStore syncHelper;

    public QuoteListAdapter(RecyclerView recyclerView, String mode, Context context) {
        this.recyclerView = recyclerView;
        this.mode = mode;
        // The context must be a BaseActivity or this cast throws; items starts empty, so
        // getItemCount is 0 until loadQuotes finishes.
        activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        items = new RecordList();
        stateMap = new ConcurrentHashMap<>();
        syncHelper = new SelfQuoteStore((BaseActivity) activity);
    }

    /**
     * 刷新 child tag 匹配的单个view
     */
    public boolean tryRefresh(View child, father.JetSelf item) {
        // Only a child tagged with a JetSelf is considered; a tag whose decoded-key string differs
        // from the item's means this view shows another record.
        if (child != null
                && child.getTag() != null
                && child.getTag() instanceof father.JetSelf) {
            if (!((father.JetSelf) child.getTag()).getString(StringDecoder.decode("", "")).equals(item.getString(StringDecoder.decode("", "")))) {
                return false;
            }
            // A rebind failure is swallowed, and the match still counts as refreshed.
            try {
                refreshView(child, item);
            } catch (Exception e) {

            }
            return true;
        }
        return false;
    }

    /**
     * 批量刷新 当前显示中布局 中的item对应的view
     */
    public final boolean refreshInChildren(father.JetSelf item) {
        // Stops at the first visible child holding the item; returns false when the item is
        // scrolled off, so the caller falls back to an adapter notify.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            boolean r = tryRefresh(child, item);
            if (r) return r;
        }
        return false;
    }

    public final boolean refreshAll() {
        // 当前显示的布局 view 如果小于2，那么刷新所有
        if (recyclerView.getChildCount() < 2) {
            notifyDataSetChanged();
            return true;
        }

        // 逐个遍历查找
        for (int i = 0; i < items.size(); i++) {
            final father.JetSelf item = items.get(i);
            boolean r = refreshInChildren(item);
            if (!r) {
                // The item passed as payload reaches the payload onBindViewHolder, which binds it
                // without a full reset.
                notifyItemChanged(i, item);
            }
        }
        return false;
    }

    public father.JetSelf getItem(int position) {
        // Returns null for an out-of-range position or a null entry, which onBindViewHolder turns
        // into resetHolder.
        if (position >= 0 && position < items.size()) {
            if (items != null && items.get(position) != null) {
                return items.get(position);
            }
        }
        return null;
    }

    /**
     * Blanks a row to decoded placeholder text in the flat color with state, type and add views
     * hidden; used for null records and the reduced row in onBindViewHolder.
     */
    public final void resetHolder(QuoteHolder holder) {
        holder.productName.setText(StringDecoder.decode("", ""));
        holder.productSubName.setText(StringDecoder.decode("", ""));
        holder.productStates.setVisibility(View.INVISIBLE);
        holder.productType.setVisibility(View.INVISIBLE);
        holder.addView.setVisibility(View.GONE);
        holder.percentView.setText(StringDecoder.decode("", ""));
        holder.percentView.setTextColor(theme.ThemeManager.getInstance().flatColor);
        holder.newPrice.setText(StringDecoder.decode("", ""));
        holder.newPrice.setTextColor(theme.ThemeManager.getInstance().flatColor);
    }

    /**
     * Same search as refreshInChildren but without a result; an item not currently visible is left
     * alone.
     */
    public void refreshOne(father.JetSelf item) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            boolean r = tryRefresh(child, item);
            if (r) return;
        }
    }

    /**
     * 绑定数据
     */
    public void bindHolder(QuoteHolder holder, father.JetSelf item) {
        holder.productName.setText(QuoteRepository.getInstance().getDisplayName(item));
        holder.productSubName.setText(ResUtils.format(R.string.quote_title_spread, item.getString(StringDecoder.decode("", "")), item.getString(StringDecoder.decode("", ""))));
        // Sub-name style 0 shows one field; any other style formats two fields with
        // quote_title_spread, replacing the text set just above.
        if (AppSettings.getInstance().getSubNameStyle() == 0) {
            holder.productSubName.setText(item.getString(StringDecoder.decode("", "")));
        } else {
            holder.productSubName.setText(ResUtils.format(R.string.quote_title_spread, item.getString(StringDecoder.decode("", "")), item.getString(StringDecoder.decode("", ""))));
        }
        if (mode.equals(StringDecoder.decode("", ""))) {
            if (item.getInt(StringDecoder.decode("", "")) != 3 && item.getInt(StringDecoder.decode("", "")) != 3) {
                holder.productType.setVisibility(View.INVISIBLE);
            } else {
                holder.productType.setSelected(true);
                holder.productType.setVisibility(View.VISIBLE);
                holder.productType.setText(ResUtils.getString(R.string.quote_type_reference));
            }
        }
        holder.productType.setVisibility(View.INVISIBLE);
        // Trend is -1 when the field starts with the first decoded prefix, 1 when it starts with
        // the second, otherwise 0; getTrendColor maps it to a color.
        int trend = item.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", "")) ? -1 : item.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", "")) ? 1 : 0;
        holder.percentView.setText(item.getString(StringDecoder.decode("", "")) + StringDecoder.decode("", ""));
        holder.percentView.setTextColor(theme.ThemeManager.getInstance().getTrendColor(trend));
        holder.newPrice.setText(item.getString(StringDecoder.decode("", "")));
        // The price color uses an int field of the record directly as its trend value.
        holder.newPrice.setTextColor(theme.ThemeManager.getInstance().getTrendColor(item.getInt(StringDecoder.decode("", ""))));
        // A value of 1 shows the chosen icon and anything else shows the add icon.
        if (item.getInt(StringDecoder.decode("", "")) == 1) {
            holder.addView.setImageResource(R.mipmap.theme_choose);
        } else {
            holder.addView.setImageResource(R.mipmap.dk_editadd);
        }

        // Grouped mode: the header shows at position 0 without a divider, and again wherever the
        // previous record's type differs, this time with a divider. Example: types [1,1,2] give
        // headers at rows 0 and 2. Type 1 gets the USD title and every other type gets the HKD
        // title.
        if (mode.equals(StringDecoder.decode("", ""))) {
            final int type = item.getInt(StringDecoder.decode("", ""));
            String key = StringDecoder.decode("", "");
            // Without a stored state, the section uses the decoded default key.
            if (stateMap.containsKey(type + StringDecoder.decode("", ""))) {
                key = stateMap.get(type + StringDecoder.decode("", ""));
            }
            if (holder.getAdapterPosition() == 0) {
//                类型标题
                holder.typeLayout.setVisibility(View.VISIBLE);
                holder.topDivide.setVisibility(View.GONE);
                if (type == 1) {
                    holder.typeName.setText(ResUtils.getString(R.string.quote_title_stock_usd));
                } else {
                    holder.typeName.setText(ResUtils.getString(R.string.quote_title_stock_hkd));
                }
            } else {
                // getItem can return null here; the exception then propagates to the callers'
                // catch blocks, which swallow it.
                if (getItem(holder.getAdapterPosition() - 1).getInt(StringDecoder.decode("", "")) == type) {
                    holder.typeLayout.setVisibility(View.GONE);
                    holder.topDivide.setVisibility(View.GONE);
                } else {
                    holder.typeLayout.setVisibility(View.VISIBLE);
                    holder.topDivide.setVisibility(View.VISIBLE);
                    if (type == 1) {
                        holder.typeName.setText(ResUtils.getString(R.string.quote_title_stock_usd));
                    } else {
                        holder.typeName.setText(ResUtils.getString(R.string.quote_title_stock_hkd));
                    }
                }

            }
//            设置item模块是否显示（收缩展开）
            if (key.contains(StringDecoder.decode("", ""))) {
                holder.productItem.setVisibility(View.VISIBLE);
                holder.typeArrow.setImageResource(R.mipmap.jku_small_developup);
            } else {
                holder.productItem.setVisibility(View.GONE);
                holder.typeArrow.setImageResource(R.mipmap.jku_small_developdown);
            }
        } else {
            holder.typeLayout.setVisibility(View.GONE);
            holder.topDivide.setVisibility(View.GONE);
        }

    }

    public final void toast(String toastKey) {
        // optString gives an empty string for a missing key, so an unknown toastKey shows an empty
        // dialog.
        MessageDialog.create(activity, "", AppConfig.getInstance().getMessages().optString(toastKey)).show();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The id equals the position, so ids move whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View convertView = inflater.inflate(R.layout.list_item_quote_self_add_new, parent, false);
        return new QuoteHolder(convertView);
    }

    public final void refreshView(View child, father.JetSelf item) {
        // The holder is read from the tag that the full onBindViewHolder stores; a view without it
        // passes null into bindHolder, and the failure is swallowed.
        QuoteHolder holder = (QuoteHolder) child.getTag(R.id.ll_product_item);
        try {
            bindHolder(holder, item);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos, List payloads) {
        binding = true;

        // No payload means a full bind; otherwise the first payload is the record sent by
        // refreshAll, rebound without storing the holder tag again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, pos);
        } else {
            final father.JetSelf item = (father.JetSelf) payloads.get(0);
            QuoteHolder viewHolder = (QuoteHolder) holder;
            if (item != null) {
                viewHolder.itemView.setTag(item);
                try {
                    bindHolder(viewHolder, item);
                } catch (Exception e) {

                }
            }
        }
        binding = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tags the row with the record and its holder, so tryRefresh and refreshView can later
        // find and rebind it without the adapter.
        final father.JetSelf item = getItem(position);
        QuoteHolder viewHolder = (QuoteHolder) holder;

        if (item != null) {
            viewHolder.itemView.setTag(item);
            viewHolder.itemView.setTag(R.id.ll_product_item, viewHolder);

            // When either string field equals its decoded value, a reduced row is shown, with the
            // name taken from a field and the display name as sub-name, and bindHolder is skipped.
            if (item.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", "")) || item.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
                resetHolder(viewHolder);
                viewHolder.productName.setText(item.getString(StringDecoder.decode("", "")));
                viewHolder.productSubName.setText(QuoteRepository.getInstance().getDisplayName(item));
                return;
            }
            try {
                bindHolder(viewHolder, item);
            } catch (Exception e) {

            }
        } else {
            resetHolder(viewHolder);
        }
    }

    /**
     * An inner class, so click handlers can reach activity, items, stateMap, syncHelper and the
     * adapter's notify methods.
     */
    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemLayout productItem;
        public TextView productName;
        public TextView productSubName;
        public TextView productStates;
        public TextView productType;
        public TextView percentView;
        public TextView newPrice;
        public IconButton addView;
        public RelativeLayout typeLayout;
        public TextView typeName;
        public ImageView typeArrow;
        public View topDivide;

        public QuoteHolder(View itemView) {
            super(itemView);
            productItem = itemView.findViewById(R.id.ll_product_item);
            percentView = itemView.findViewById(R.id.percent_view);
            addView = itemView.findViewById(R.id.add_view);
            productName = itemView.findViewById(R.id.product_name);
            productSubName = itemView.findViewById(R.id.product_sub_name);
            productStates = itemView.findViewById(R.id.product_states);
            productType = itemView.findViewById(R.id.product_type);
            newPrice = itemView.findViewById(R.id.new_price);
            typeName = itemView.findViewById(R.id.tv_product_name_item_type);
            typeLayout = itemView.findViewById(R.id.ll_product_item_type);
            typeArrow = itemView.findViewById(R.id.item_type_arraw);
            topDivide = itemView.findViewById(R.id.top_divide);
            typeLayout.setOnClickListener(this);
            productItem.setOnClickListener(this);
            addView.setOnClickListener(this);
            // The number typeface applies only to price and percent, and only when one is
            // configured.
            if (AppSettings.getInstance().numberTypeface != null) {
                newPrice.setTypeface(AppSettings.getInstance().numberTypeface);
                percentView.setTypeface(AppSettings.getInstance().numberTypeface);
            }
        }

        public void onAddClick() {
            // Does nothing unless AccountGuard.check passes; a record whose int field is 0 is
            // added, and any other value removes it.
            if (!AccountGuard.check()) return;
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item != null) {
                if (item.getInt(StringDecoder.decode("", "")) == 0) {
                    activity.showToast(ResUtils.getString(R.string.quote_menu_self_add_suc));
                    QuoteRepository.getInstance().addSelf(item);
                    // The field is flipped in place to 1 (or to 0 when removing), so the next bind
                    // shows the matching icon without reloading.
                    item.put(StringDecoder.decode("", ""), 1);
                    Navigator.open(activity, StringDecoder.decode("", ""), 17);
                    syncHelper.add(item.getInt(StringDecoder.decode("", "")));
                } else {
                    activity.showToast(ResUtils.getString(R.string.quote_menu_self_cancel_suc));
                    QuoteRepository.getInstance().removeSelf(item);
                    item.put(StringDecoder.decode("", ""), 0);
                    List<Integer> removeSymbols = new ArrayList<>();
                    removeSymbols.add(item.getInt(StringDecoder.decode("", "")));
                    syncHelper.remove(removeSymbols);
                }
                // The changed record goes to boom.JetSelf.ventrodorsal().hula under a decoded key,
                // and a full notify then redraws every row.
                boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), item);
                notifyDataSetChanged();
            }
        }

        public void onItemClick() {
            // Fast repeat clicks are ignored; a row with no record shows a configured message
            // instead of opening details.
            if (ClickHelper.isFastClick()) return;
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                toast(StringDecoder.decode("", ""));
                return;
            }
            // Passes two int fields of the record, 0 and the whole shown list to
            // Navigator.openQuote.
            Navigator.openQuote(activity, item.getInt(StringDecoder.decode("", "")), item.getInt(StringDecoder.decode("", "")), 0, items);
        }

        public void onTypeClick() {
            if (ClickHelper.isFastClick()) return;
            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                toast(StringDecoder.decode("", ""));
                return;
            }
            String key = "";
            // Only grouped mode builds a per-type key; in other modes every header shares a single
            // key.
            if (mode.equals(StringDecoder.decode("", ""))) {
                key = item.getInt(StringDecoder.decode("", "")) + StringDecoder.decode("", "");
            }
            // Switches the stored value between two decoded values depending on whether it
            // contains the marker; a type seen for the first time gets a decoded initial value.
            if (stateMap.containsKey(key)) {
                if (stateMap.get(key).contains(StringDecoder.decode("", ""))) {
                    stateMap.put(key, StringDecoder.decode("", ""));
                } else {
                    stateMap.put(key, StringDecoder.decode("", ""));
                }
            } else {
                stateMap.put(key, StringDecoder.decode("", ""));
            }
            // A full notify is needed because every row of the toggled type re-reads stateMap in
            // bindHolder.
            notifyDataSetChanged();

        }

        @Override
        public void onClick(View view) {
            // Routes by view id: header to onTypeClick, row body to onItemClick, add button to
            // onAddClick.
            if (view.getId() == R.id.ll_product_item_type) {
                onTypeClick();
            } else if (view.getId() == R.id.ll_product_item) {
                onItemClick();
            } else if (view.getId() == R.id.add_view) {
                onAddClick();
            }
        }
    }

    public void loadQuotes(final int type, final boolean isAdd, final Handler handler, final ReachAuto hotRefreshHelper, final View empty) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; the result is copied into a new list, so arranging or
                // filtering never touches list.
                list = QuoteRepository.getInstance().getQuotes(mode);
                final RecordList infos = new RecordList();
                infos.addAll(list);
                final RecordList infosFinal;
                // Grouped mode uses the list returned by arrangeSelfList; other modes apply
                // filterByType with the requested type to the copy.
                if (mode.equals(StringDecoder.decode("", ""))) {
                    infosFinal = QuoteRepository.getInstance().arrangeSelfList(infos);
                } else {
                    infosFinal = infos;
                    QuoteRepository.getInstance().filterByType(infosFinal, type);
                }
                // The handler must run on the UI thread, since this block swaps items and touches
                // the adapter and views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        items = infosFinal;
                        // Skipped during a payload bind; isAdd forces a full notify, otherwise
                        // refreshAll rebinds visible rows.
                        if (!binding) {
                            if (isAdd) {
                                notifyDataSetChanged();
                            } else {
                                refreshAll();
                            }
                        }
                        if (hotRefreshHelper != null) {
                            // An empty list hides the helper and shows empty only if the helper
                            // was visible; a non-empty list reverses this only if the helper was
                            // gone. An INVISIBLE helper leaves both views unchanged, and empty
                            // must be non-null whenever the helper is.
                            if (getItemCount() < 1) {
                                if (hotRefreshHelper.getVisibility() == View.VISIBLE) {
                                    hotRefreshHelper.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (hotRefreshHelper.getVisibility() == View.GONE) {
                                    hotRefreshHelper.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
