/*
 * Shows a popup menu for one quote record: a title with the formatted name, and a list of action
 * rows built from the record. onViewCreated finds the views and attaches MenuAdapter. initData
 * then fills the title and builds the rows, and it needs nameView from onViewCreated. Each row is
 * a JetSelf holding a title string resource, an action value and a flag under decoded keys.
 * Clicking a row dismisses the dialog and hands the row's position and record to the listener.
 */
package pale;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ah.IconResources;

import impose.DividerDecoration;


import explosion.suicide.street.insurance.IconTextView;



import highly.UserSession;

import highway.QuoteFormatter;

import hyh.ph.bn.R;

import nervous.QuoteActions;

import newly.StringDecoder;

import recognize.ClickHelper;

import suffer.ResUtils;

import true_.BaseDialog;

import typical.OnMenuItemClickListener;

public class QuoteMenuDialog extends BaseDialog {

    /**
     * initData does nothing while this is null; updateMenu replaces it.
     */
    public father.JetSelf quote;

    public TextView nameView;

    /**
     * Created on the first updateMenu and only cleared afterwards, so the adapter keeps reading
     * the same list object.
     */
    public demonstration.RecordList menuItems;

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public OnMenuItemClickListener listener;

    public QuoteMenuDialog(Activity context, father.JetSelf quote, OnMenuItemClickListener listener) {
        super(context);
        this.quote = quote;
        this.listener = listener;
    }

    /**
     * Uses the base dialog's activity for the divider, adapter and layout manager.
     */
    public void initViews(View layer) {
        recyclerView = (RecyclerView) layer.findViewById(R.id.pop_list);
        recyclerView.addItemDecoration(new DividerDecoration(activity, 1, true));
        adapter = new MenuAdapter(activity);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        nameView = (TextView) layer.findViewById(R.id.pro_name_view);
    }

    @Override
    public void initData() {
        if (quote != null) {
            nameView.setText(QuoteFormatter.getInstance().formatName(quote));
            updateMenu(quote);
        }
    }

    /**
     * Buy and sell rows are added only when the record's integer value is not 3, and a property
     * row only when the session state is non-zero. One self row is always added, chosen as cancel
     * or add by the record's boolean. Example: integer 3 and boolean true give a single cancel
     * row. Integer 1, session state 0 and boolean false give buy, sell and add.
     */
    public void updateMenu(father.JetSelf quote) {
        this.quote = quote;
        if (menuItems == null) {
            menuItems = new demonstration.RecordList();
        } else {
            menuItems.clear();
        }

        if (this.quote.getInt(StringDecoder.decode("","")) != 3 &&
                this.quote.getInt(StringDecoder.decode("","")) != 3) {
            father.JetSelf buy = new father.JetSelf();
            buy.putInt(StringDecoder.decode("",""), R.string.quote_menu_buy);
            buy.put(StringDecoder.decode("",""), QuoteActions.buy);
            buy.putBoolean(StringDecoder.decode("",""), true);
            menuItems.add(buy);

            father.JetSelf sell = new father.JetSelf();
            sell.putInt(StringDecoder.decode("",""), R.string.quote_menu_sell);
            sell.put(StringDecoder.decode("",""), QuoteActions.sell);
            sell.putBoolean(StringDecoder.decode("",""), true);
            menuItems.add(sell);


            if (UserSession.getInstance().getState() != 0) {
                father.JetSelf buyProperty = new father.JetSelf();
                buyProperty.putInt(StringDecoder.decode("",""), R.string.quote_menu_property);
                buyProperty.put(StringDecoder.decode("",""), QuoteActions.property);
                buyProperty.putBoolean(StringDecoder.decode("",""), true);
                menuItems.add(buyProperty);
            }
        }

        father.JetSelf selfSign = new father.JetSelf();
        if (this.quote.getBoolean(StringDecoder.decode("",""))) {
            selfSign.putInt(StringDecoder.decode("",""), R.string.quote_menu_self_cancel);
            selfSign.put(StringDecoder.decode("",""), QuoteActions.selfCancel);
        } else {
            selfSign.putInt(StringDecoder.decode("",""), R.string.quote_menu_self_add);
            selfSign.put(StringDecoder.decode("",""), QuoteActions.selfAdd);
        }
        selfSign.putBoolean(StringDecoder.decode("",""), true);
        menuItems.add(selfSign);

        // adapter is null if this runs before onViewCreated; the rows are read once the adapter is
        // attached.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initLayoutId() {
        // The layout must contain pop_list, pro_name_view and the views that initViews casts.
        layoutId = R.layout.dialog_quote_menu_view;
    }

    @Override
    public void onViewCreated(View layer) {
        initViews(layer);
    }

    public class MenuAdapter extends RecyclerView.Adapter {
        public LayoutInflater mInflater;

        public MenuAdapter(Activity context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layer = mInflater.inflate(R.layout.list_item_quote_menu_pop, parent, false);
            return new MenuViewHolder(layer);
        }

        @Override
        public int getItemCount() {
            // Zero until the first updateMenu creates the list.
            return menuItems != null ? menuItems.size() : 0;
        }

        public father.JetSelf itemAt(int position) {
            // Returns null for any position outside 0 to size minus 1.
            if (position >= 0 && position < menuItems.size()) {
                return menuItems.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            if (menuHolder.titleView != null) {
                father.JetSelf itemAt = itemAt(position);
                menuHolder.titleView.setText(ResUtils.getString(itemAt.getInt(
                        StringDecoder.decode("",""))));
                menuHolder.titleView.setImageResource(IconResources.getIconId(
                        ResUtils.getContext(),
                        itemAt.get(StringDecoder.decode("",""))));

                // The same flag picks theme color A or C and sets whether the row is enabled.
                if (itemAt.getBoolean(StringDecoder.decode("",""))) {
                    menuHolder.titleView.setColorValue(
                            theme.ThemeManager.getInstance().themeColorA, Color.TRANSPARENT);
                } else {
                    menuHolder.titleView.setColorValue(
                            theme.ThemeManager.getInstance().themeColorC, Color.TRANSPARENT);
                }
                menuHolder.titleView.setEnabled(itemAt.getBoolean(StringDecoder.decode("","")));
                // handleClick reads this tag back, so a click maps to the position last bound to
                // the holder.
                menuHolder.titleView.setTag(position);
            }
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public IconTextView titleView;

            public MenuViewHolder(View layer) {
                super(layer);
                titleView = (IconTextView) layer.findViewById(R.id.item_title);
                View contentView = layer.findViewById(R.id.item_layout);
                // The click is taken on the whole item layout, not on the title view.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(v);
                    }
                });
            }

            public void handleClick(View v) {
                // Repeated taps within the fast-click window are dropped.
                if (ClickHelper.isFastClick()) {
                    return;
                }
                // Without a listener the dialog stays open and nothing happens.
                if (listener != null) {
                    int position = (int) titleView.getTag();
                    // The dialog is dismissed and QuoteActions.source is set before the listener
                    // runs, so the listener sees both.
                    dismiss();
                    QuoteActions.source = StringDecoder.decode("","");
                    listener.onMenuItemClick(position, menuItems.get(position));
                }
            }
        }

    }
}
