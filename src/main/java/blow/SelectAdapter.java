/*
 * A RecyclerView adapter that shows a list of JetSelf records as selectable rows with a name,
 * subtitle, percent, price, order badge and optional group header. setItems and setMode supply the
 * data and the display mode, and refresh and updateItem ask for redraws. Both bind paths tag the
 * row with its record and fill it through bindItem, with colours taken from ThemeManager. The
 * binding flag is raised during each bind so that redraw requests made meanwhile are dropped. A
 * row tap stamps the current mode into the record and passes it to the listener.
 */
package blow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontHolder;

import hyh.ph.bn.R;

import java.util.List;

import spiritual.help.literature.wire.AppTextView;

import suffer.ResUtils;

import typical.ItemListener;
import father.JetSelf;
import newly.Keys;
import highway.ItemFormatter;
import recognize.ClickHelper;

public class SelectAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    public demonstration.RecordList items;
    /**
     * Display mode. When it is 7, bindItem shows group headers. onRowClick also copies it into the
     * clicked record.
     */
    public int type;
    /**
     * Compared with an int field of each record to decide which row gets the highlight background.
     */
    public int selectedValue = 0;
    public ItemListener listener;
    /**
     * True only while a bind is running, so refresh and updateItem skip their notify calls at that
     * time.
     */
    public boolean binding = false;

    public SelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        binding = false;
    }
    /**
     * Does not notify, so a later setItems or refresh is needed before visible rows reflect the
     * new mode.
     */
    public void setMode(int type, int selectedValue) {
        this.type = type;
        this.selectedValue = selectedValue;
    }

    public void setItems(demonstration.RecordList items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void refresh() {
        // RecyclerView rejects change notifications made while it is laying out, which can happen
        // if a bind triggers a refresh.
        if (!binding) {
            this.notifyDataSetChanged();
        }
    }

    /**
     *  update single item
     */
    public void updateItem(JetSelf item) {
        if (!binding) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                JetSelf itemOld = items.get(i);
                int oldCode = itemOld.getInt(Keys.key("", ""));
                int code = item.getInt(Keys.key("", ""));

                // Matches records by an int read with the same key from both sides and stops at
                // the first hit. Nothing happens when no row matches. The payload is the record
                // already in the list, not the argument, so the row is redrawn from the list's
                // copy.
                if (oldCode == code) {
                    notifyItemChanged(i, itemOld);
                    break;
                }
            }
        }
    }

    public JetSelf getItem(int position) {
        // Returns null for positions outside the list and for null entries, so callers must check
        // the result.
        if (position < 0 || position >= this.items.size() || this.items == null || this.items.get(position) == null) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binding = true;
        JetSelf item = getItem(position);
        ItemHolder h = (ItemHolder) holder;

        // A null record leaves the recycled row showing its previous contents and tag.
        if (item != null) {
            // The tag is the same object held in the list, so onRowClick reads and changes the
            // list's record.
            h.itemView.setTag(item);
            bindItem(h, item);
        }
        binding = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_select_new, parent, false);
        return new ItemHolder(v);
    }

    public void bindItem(ItemHolder item, JetSelf info) {
        int typeCode = info.getInt(Keys.key("", ""));

        // A type code of 0 shows statusView and draws every text in themeColorB. Any other code
        // shows the name in themeColorA and hides statusView.
        if (typeCode == 0) {
            item.name.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            item.subName.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            item.statusView.setVisibility(View.VISIBLE);
        } else {
            item.name.setTextColor(theme.ThemeManager.getInstance().themeColorA);
            item.subName.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            item.statusView.setVisibility(View.GONE);
        }

        item.name.setText(ItemFormatter.instance().name(info));
        item.subName.setText(ItemFormatter.instance().subtitle(info));

        //color code
        int colorCode = 0;
        String percent = info.getString(Keys.key("", ""));

        if (percent.startsWith(Keys.key("", ""))) {
            colorCode = -1;
        } else if (info.getString(Keys.key("", "")).startsWith(Keys.key("", ""))) {
            colorCode = 1;
        }
        //percent
        item.percent.setText(info.getString(Keys.key("", "")) + Keys.key("", ""));
        if (typeCode == 0) {
            item.percent.setTextColor(theme.ThemeManager.getInstance().themeColorB);
        } else {
            item.percent.setTextColor(theme.ThemeManager.getInstance().getTrendColor(colorCode));
        }
        //price
        item.price.setText(info.getString(Keys.key("", "")));
        if (typeCode == 0) {
            item.price.setTextColor(theme.ThemeManager.getInstance().themeColorB);
        } else {
            // The price colour uses an int field of the record as its trend code directly, not
            // colorCode.
            item.price.setTextColor(theme.ThemeManager.getInstance().getTrendColor(info.getInt(Keys.key("", ""))));
        }

        //order ticket number
        int badge = ItemFormatter.instance().badgeCount(info.getInt(Keys.key("", "")));
        // A badge of 0 or less hides the view, 5 shows "5", and 150 is above 99, so it shows a
        // fixed key text instead of the number.
        if (badge > 0) {
            if (badge > 99) {
                item.orderNum.setText(Keys.key("", ""));
            } else {
                item.orderNum.setText("" + badge);
            }
            item.orderNum.setVisibility(View.VISIBLE);
        } else {
            item.orderNum.setVisibility(View.GONE);
        }

        //stock title
        if (type == 7) {
            int price = info.getInt(Keys.key("", ""));

            // Uses the holder's adapter position rather than the bind position argument, and reads
            // the previous row from items.
            if (item.getAdapterPosition() == 0) {
                item.typeLayout.setVisibility(View.VISIBLE);

                if (price == 1) {
                    item.productNameType.setText(ResUtils.getString(R.string.quote_title_stock_usd));
                } else {
                    item.productNameType.setText(ResUtils.getString(R.string.quote_title_stock_hkd));
                }
            } else {
                if (items.get(item.getAdapterPosition() - 1).getInt(Keys.key("", "")) == price) {
                    item.typeLayout.setVisibility(View.GONE);
                } else {
                    item.typeLayout.setVisibility(View.VISIBLE);

                    if (price == 1) {
                        item.productNameType.setText(ResUtils.getString(R.string.quote_title_stock_usd));
                    } else {
                        item.productNameType.setText(ResUtils.getString(R.string.quote_title_stock_hkd));
                    }
                }
            }
        } else {
            // Hidden explicitly so a recycled view does not keep a header from mode 7.
            item.typeLayout.setVisibility(View.GONE);
        }

        // The row whose field equals selectedValue gets a colour parsed from a key string. All
        // other rows get color_e.
        if (selectedValue == info.getInt(Keys.key("", ""))) {
            item.root.setBackgroundColor(Color.parseColor(Keys.key("", "")));
        } else {
            item.root.setBackgroundColor(context.getResources().getColor(R.color.color_e));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        binding = true;

        // An empty payload list means a full bind. The nested call clears binding itself before it
        // is cleared again here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used. It is expected to be the JetSelf record that
            // updateItem sends.
            JetSelf item = (JetSelf) payloads.get(0);
            ItemHolder h = (ItemHolder) holder;

            if (item != null) {
                h.itemView.setTag(item);
                bindItem(h, item);
            }
        }
        binding = false;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id changes whenever a row moves.
        return position;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Inner, not static, so clicks can read the adapter's type and listener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public AppTextView name;
        public AppTextView subName;
        public TextView price;
        public TextView percent;
        public RelativeLayout root;
        public LinearLayout typeLayout;
        public TextView typeText;
        public TextView productNameType;
        public TextView statusView;
        public TextView orderNum;

        public ItemHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void onRowClick() {
            // Taps that ClickHelper reports as too fast are ignored.
            if (ClickHelper.isFastClick()) return;
            JetSelf info = (JetSelf) itemView.getTag();
            // Writes the current mode into the tagged record itself, which is also the object held
            // in items.
            info.put(Keys.key("", ""), type);
            if (listener != null) {
                // The position argument is always 0. The listener learns which row was tapped only
                // from info.
                listener.onItemClick(0, info);
            }
        }

        public void bindViews(View convertView) {
            name = convertView.findViewById(R.id.item_select_type);
            subName = convertView.findViewById(R.id.item_select_type_sub);
            root = convertView.findViewById(R.id.ll_product_item);
            typeLayout = convertView.findViewById(R.id.ll_product_item_type);
            productNameType = convertView.findViewById(R.id.tv_product_name_item_type);
            typeText = convertView.findViewById(R.id.tv_product_item_type);
            price = convertView.findViewById(R.id.new_price);
            percent = convertView.findViewById(R.id.percent_view);
            statusView = convertView.findViewById(R.id.close_status_view);
            orderNum = itemView.findViewById(R.id.trade_prd_order_num);

            // The custom typeface applies only to price and percent, and only once FontHolder has
            // loaded one.
            if (FontHolder.getInstance().typeface != null) {
                price.setTypeface(FontHolder.getInstance().typeface);
                percent.setTypeface(FontHolder.getInstance().typeface);
            }

            // Only the root layout reacts to taps. Child views without their own listeners pass
            // touches to it.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick();
                }
            });
        }
    }
}
