/*
 * Feeds a RecyclerView with quote rows from a record list, with an optional footer counted as one
 * extra last row. loadQuotes picks and sorts a list by the adapter's type string on a TaskExecutor
 * thread, then posts to the given Handler. The posted code swaps the list in, redraws and toggles
 * the loading and status views. Binding fills each QuoteHolder's ProductQuoteView from the
 * record's fields, and refreshItemByCode with the payload bind path redraws single rows. Row
 * clicks open detail or a menu that buys, sells, opens property, or adds and removes self entries,
 * with canTrade gating trades on login state and TradeCheck.
 */
package inside;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ally.TradeCheck;

import ancient.SelfQuoteStore;

import article.abuse.agreement.ReachAuto;


import bridge.DialogFactory;

import composition.AppState;

import counselor.PortfolioQuote;


import face.TaskExecutor;



import highly.AccountSession;
import highly.LoginStatus;
import highly.PageRouter;

import highway.QuoteManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import newly.Strings;

import pale.QuoteMenuDialog;

import point.BaseActivity;

import recognize.ClickHelper;

import spiritual.help.actually.sign.QuoteMenuView;

import suffer.ResUtils;

import typical.OnMenuSelectListener;

import watch.bury.literary.ProductQuoteView;

public class QuoteAdapter extends RecyclerView.Adapter {

    /**
     * List last fetched by loadQuotes on the worker thread; it reaches the screen only after being
     * handed to a new RecordList through setItems.
     */
    public demonstration.RecordList source;
    /**
     * Holds the dialog built by the most recent showMenu call; each call replaces it.
     */
    public QuoteMenuDialog menu;
    /**
     * Rows currently shown; replaced as a whole on the handler's thread by loadQuotes and edited
     * in place by the self add and cancel menu actions.
     */
    public demonstration.RecordList quotes;
    /**
     * When non-null it adds one row of view type 1 after the quotes; it is only set through
     * setFooter, which accepts it for type 14 alone.
     */
    public View footer;
    /**
     * True only while the payload overload of onBindViewHolder runs; refreshItemByCode and the
     * list swap posted by loadQuotes skip their work while it is set.
     */
    public boolean partialUpdate = false;
    public BaseActivity activity;
    /**
     * Values toggled per key by onTypeClick; starts empty.
     */
    public ConcurrentHashMap<String, String> remarks;
    public LayoutInflater inflater;
    /**
     * Decides whether bindItem touches the menu button, whether showMenu opens for types other
     * than 14, and whether self add and cancel edit the list or only flip a field on the item.
     */
    public boolean editable = true;
    /**
     * Compared against "14" and "16" to choose the data source, accept a footer and show the menu.
     */
    public String type = "";
    public ConcurrentHashMap<Integer, Integer> numberMap = new ConcurrentHashMap<>();
    /**
     * Receives the codes added or removed through the menu.
     */
    public SelfQuoteStore store;

    /**
     * The context is cast to BaseActivity, so any other Context type throws ClassCastException
     * here; the list starts empty, so the count is 0 until loadQuotes posts data.
     */
    public QuoteAdapter(String type, Context context) {
        this.type = type;
        this.editable = true;
        this.activity = (BaseActivity) context;
        this.inflater = LayoutInflater.from(context);
        this.remarks = new ConcurrentHashMap<String, String>();
        this.quotes = new demonstration.RecordList();
        this.store = new SelfQuoteStore(this.activity);
    }

    @Override
    public int getItemCount() {
        if (this.footer != null) {
            return this.quotes != null ? (this.quotes.size() + 1) : 0;
        }

        return this.quotes != null ? this.quotes.size() : 0;
    }

    // View type 1 is the footer row, 2 a quote row.
    @Override
    public int getItemViewType(int position) {
        if (this.footer == null) {
            return 2;
        }

        // Only the last position is the footer, so with 6 rows position 5 gives type 1 and
        // positions 0 to 4 give type 2.
        if (position == this.getItemCount() - 1) {
            return 1;
        }

        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds the first quote whose code field equals code and sends a payload change only if its
     * index lies in topPos..bottomPos inclusive; e.g. with range 3..10, a match at index 7 is
     * redrawn and one at 12 is skipped. The search stops at the first match either way, and the
     * quote is passed as the payload so the payload bind overload binds that object.
     */
    public void refreshItemByCode(int code, int topPos, int bottomPos) {
        if (partialUpdate == false) {
            for (int i = 0; i < this.quotes.size(); i++) {
                father.JetSelf quote = this.quotes.get(i);
                if (quote == null) continue;

                int quoteCode = quote.getInt(Strings.decode("", ""));
                if (quoteCode == code) {
                    if (i >= topPos && i <= bottomPos) {
                        this.notifyItemChanged(i, quote);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List paylist) {
        // The flag stays set for the whole bind, so a list swap posted by loadQuotes in that
        // window keeps the old data.
        partialUpdate = true;

        // An empty payload list means a full rebind, which reads the item from quotes by position.
        if (paylist.isEmpty()) {
            this.onBindViewHolder(holder, position);
        }
        else {
            if (this.getItemViewType(position) == 2) {
                // Only the first payload is used, and it must be a JetSelf, as refreshItemByCode
                // sends, or the cast fails.
                father.JetSelf item = (father.JetSelf) paylist.get(0);
                QuoteHolder qholder = (QuoteHolder) holder;

                if (item != null) {
                    qholder.itemView.setTag(item);
                    try {bindItem(qholder, item, position);
                    } catch (Exception e) {}
                }
            }
        }

        partialUpdate = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are never bound here. A null item, e.g. a position past the list, resets the
        // row.
        if (this.getItemViewType(position) == 2) {
            father.JetSelf item = this.getItem(position);
            QuoteHolder qholder = (QuoteHolder) holder;

            if (item != null) {
                // The tag keeps the bound record so click handlers read the row's current item
                // without using its position.
                qholder.itemView.setTag(item);

                // When one field matches either of two values, only name, sub name and enable
                // state are set; all other rows go through the full bindItem.
                if (item.getString(Strings.decode("", "")).equals(Strings.decode("", "")) || item.getString(Strings.decode("", "")).equals(Strings.decode("", ""))) {
                    this.resetRow(qholder);
                    qholder.quoteView.setEnable(item.getInt(Strings.decode("", "")));
                    qholder.quoteView.setProductSubName(QuoteManager.getInstance().getSubName(item));
                    qholder.quoteView.setProductName(item.getString(Strings.decode("", "")));
                }
                else {
                    try {this.bindItem(qholder, item, position);
                    } catch (Exception e) {}
                }
            }
            else {
                this.resetRow(qholder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every footer holder wraps the same footer view instance, and the QuoteHolder constructor
        // skips its child lookups.
        if (this.footer != null && viewType == 1) {
            QuoteHolder holder = new QuoteHolder(this.footer);
            return holder;
        }

        View view = this.inflater.inflate(R.layout.list_item_quote_self2, parent, false);
        QuoteHolder holder = new QuoteHolder(view);
        return holder;
    }

    public void setFooter(View view) {
        // Ignored unless type is "14"; the insert notice uses the new count minus one, which is
        // the footer's position after the quotes.
        if (this.type.equals(String.valueOf(14))) {
            this.footer = view;
            this.notifyItemInserted(this.getItemCount() - 1);
        }
    }

    public View getFooter() {return this.footer;}
    /**
     * Returns null for positions outside 0..size-1, such as the footer position, so callers must
     * handle null.
     */
    public father.JetSelf getItem(int position) {
        father.JetSelf item = null;

        if (position >= 0 && position < this.quotes.size()) {
            if (this.quotes != null && this.quotes.get(position) != null) {
                item = this.quotes.get(position);
            }
        }

        return item;
    }

    public void bindItem(QuoteHolder holder, father.JetSelf item, int position) {
        // Login state 0 shows a single field as the title; any other state formats two fields
        // through the spread title string.
        if (LoginStatus.getInstance().getLoginState() == 0) {
            String formatted = item.getString(Strings.decode("", ""));
            holder.quoteView.setProductName(formatted);
        }
        else {
            String formatted = ResUtils.format(R.string.quote_title_spread, item.getString(Strings.decode("", "")), item.getString(Strings.decode("", "")));
            holder.quoteView.setProductName(formatted);
        }

        holder.quoteView.setProductSubName(QuoteManager.getInstance().getSubName(item));
        holder.quoteView.setEnable(item.getInt(Strings.decode("", "")));

        // Picks -1 or 1 from the prefix of a field's text, or 0 when neither prefix matches;
        // ThemeManager turns that value into the trend type and the rate colour.
        int color = 0;
        if (item.getString(Strings.decode("", "")).startsWith(Strings.decode("", ""))) {
            color = -1;
        }
        else if (item.getString(Strings.decode("", "")).startsWith(Strings.decode("", ""))) {
            color = 1;
        }

        holder.quoteView.setRaiseOrDown(theme.ThemeManager.getInstance().getTrendType(color));
        holder.quoteView.setRatePrice(item.getString(Strings.decode("", "")) + Strings.decode("", ""));
        holder.quoteView.setRatePriceColor(theme.ThemeManager.getInstance().getTrendLabel(color));
        holder.quoteView.setHightPriceColor(ResUtils.format(R.string.quote_title_high, item.getString(Strings.decode("", ""))));
        holder.quoteView.setLowPriceColor(ResUtils.format(R.string.quote_title_low, item.getString(Strings.decode("", ""))));

        // A 3 in either of two field reads shows the reference label, 0 shows the enable label,
        // and anything else hides the label while keeping its space (INVISIBLE).
        if (item.getInt(Strings.decode("", "")) == 3 || item.getInt(Strings.decode("", "")) == 3) {
            holder.typeText.setText(ResUtils.text(R.string.quote_type_reference));
            holder.typeText.setVisibility(View.VISIBLE);
        }
        else if (item.getInt(Strings.decode("", "")) == 0) {
            holder.typeText.setText(ResUtils.text(R.string.quote_title_enable));
            holder.typeText.setVisibility(View.VISIBLE);
        }
        else {
            holder.typeText.setVisibility(View.INVISIBLE);
        }

        // Caps the position count at two digits, e.g. 150 shows as 99; smaller values show as they
        // are.
        int positionLimit = QuoteManager.getInstance().getPosition(item.getInt(Strings.decode("", "")));
        if (positionLimit > 99 ) {
            positionLimit = 99;
        }

        holder.quoteView.setPositionNumber(positionLimit + "");
        holder.quoteView.setAvgPrice(item.getString(Strings.decode("", "")));
        holder.quoteView.setAvgColor(theme.ThemeManager.getInstance().getTrendLabel(item.getInt(Strings.decode("", ""))));

        // When editable is false the menu button keeps whatever visibility it had; when true it
        // shows only for a logged-in session on type 14.
        if (this.editable) {
            if (AccountSession.getInstance().isLoggedIn()) {
                if (this.type.equals(String.valueOf(14))) {
                    holder.menuView.setVisibility(View.VISIBLE);
                }
                else {
                    holder.menuView.setVisibility(View.GONE);
                }
            }
            else {
                holder.menuView.setVisibility(View.GONE);
            }
        }

        holder.typeLayout.setVisibility(View.GONE);
        holder.topDivider.setVisibility(View.GONE);
        // Called after all setters so the view redraws with the new values.
        holder.quoteView.refresh();
    }

    public final void resetRow(QuoteHolder holder) {}

    /**
     * The list is built on a TaskExecutor thread, and handler must post to the thread that owns
     * the RecyclerView, since the posted runnable replaces quotes and calls notifyDataSetChanged.
     * position is passed to the sort calls, and the shared source field is written from the worker
     * thread.
     */
    public void loadQuotes(final int position, final Handler handler, final LinearLayout loading, final ReachAuto status) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (type.equals(String.valueOf(14))) {
                    source = QuoteManager.getInstance().getSelfList();
                }
                else if (type.equals(String.valueOf(16))) {
                    source = PortfolioQuote.create();
                }
                else {
                    source = QuoteManager.getInstance().getListByType(type);
                }

                // For one type value a sorted copy replaces source; for all others the list is
                // sorted in place.
                if (type.equals(Strings.decode("", ""))) {
                    source = QuoteManager.getInstance().sortedCopy(source, position);
                }
                else {
                    QuoteManager.getInstance().sort(source, position);
                }

                // A fresh RecordList is built so the worker never edits the list the adapter is
                // currently showing.
                final demonstration.RecordList list = new demonstration.RecordList();
                list.setItems(source);
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // If a payload bind is running when this runs, the new list is dropped and
                        // the old rows stay until the next load.
                        if (partialUpdate == false) {
                            quotes = list;
                            notifyDataSetChanged();

                            // For type 16 the status view shows only when PortfolioQuote.enabled
                            // is true and the manager reports empty for a fixed key; otherwise
                            // both views are hidden.
                            if (type.equals(String.valueOf(16))) {
                                if (PortfolioQuote.enabled == true && QuoteManager.getInstance().isEmpty(Strings.decode("", ""))) {
                                    status.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                    boom.JetSelf.ventrodorsal().hula(Strings.decode("", ""), type);
                                }
                                else {
                                    status.setVisibility(View.GONE);
                                    loading.setVisibility(View.GONE);
                                }
                            }
                            else {
                                if (QuoteManager.getInstance().isEmpty(type)) {
                                    // For type 14 with fewer than two rows, e.g. an empty list or
                                    // just the footer, the loading view stays up instead of the
                                    // status view.
                                    if (getItemCount() < 2 && type.equals(String.valueOf(14))) {
                                        status.setVisibility(View.GONE);
                                        loading.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        status.setVisibility(View.VISIBLE);
                                        boom.JetSelf.ventrodorsal().hula(Strings.decode("", ""), type);
                                        loading.setVisibility(View.GONE);
                                    }
                                }
                                else {
                                    status.setVisibility(View.GONE);
                                    loading.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the views of one quote row and handles its clicks; the footer's holder leaves every
     * view field null.
     */
    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout itemLayout;
        public ProductQuoteView quoteView;
        public TextView typeName;
        public RelativeLayout typeLayout;
        public QuoteMenuView menuView;
        public TextView typeText;
        public ImageView arrowView;
        public View dividerView;
        public View topDivider;

        public QuoteHolder(View view) {
            super(view);

            // The footer view lacks these ids, so lookups and listeners are skipped for it.
            if (itemView == QuoteAdapter.this.footer) {
                return;
            }

            this.itemLayout = (RelativeLayout) view.findViewById(R.id.ll_product_item);
            this.quoteView = (ProductQuoteView) view.findViewById(R.id.product_item);
            this.typeName = (TextView) view.findViewById(R.id.tv_product_name_item_type);
            this.typeLayout = (RelativeLayout) view.findViewById(R.id.ll_product_item_type);
            this.menuView = (QuoteMenuView) view.findViewById(R.id.product_menu);
            this.typeText = (TextView) view.findViewById(R.id.product_type);
            this.arrowView = (ImageView) view.findViewById(R.id.item_type_arraw);
            this.dividerView = view.findViewById(R.id.divider_view);
            this.topDivider = view.findViewById(R.id.top_divide);

            this.typeLayout.setOnClickListener(this);
            this.menuView.setOnClickListener(this);
            this.quoteView.setOnClickListener(this);

            // A long press anywhere on the row opens the same menu as the menu button, under the
            // same checks in showMenu.
            this.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMenu(view);
                    return true;
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ll_product_item_type) {
                this.onTypeClick();
            }
            else if (view.getId() == R.id.product_item) {
                this.onItemClick(view);
            }
            else if (view.getId() == R.id.product_menu) {
                this.showMenu(view);
            }
        }

        public void onTypeClick() {
            // ClickHelper drops rapid repeat taps before anything changes.
            if (ClickHelper.isFastClick() == true) return;

            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                showError(QuoteAdapter.this, Strings.decode("", ""));
                return;
            }

            // The key stays empty unless type matches one value, then it is built from a code
            // field, so all other types share one entry.
            String key = "";
            if (type.equals(Strings.decode("", ""))) {
                key = item.getInt(Strings.decode("", "")) + Strings.decode("", "");
            }

            // An existing value flips between two strings depending on whether it contains a
            // marker; a first click stores an initial value, and every row is then redrawn.
            if (remarks.containsKey(key)) {
                String status = remarks.get(key);

                if (status.contains(Strings.decode("", ""))) {
                    remarks.put(key, Strings.decode("", ""));
                }
                else {
                    remarks.put(key, Strings.decode("", ""));
                }
            }
            else {
                remarks.put(key, Strings.decode("", ""));
            }

            notifyDataSetChanged();
        }

        public void onItemClick(View view) {
            if (ClickHelper.isFastClick() == true) return;

            father.JetSelf item = (father.JetSelf) itemView.getTag();
            if (item == null) {
                showError(QuoteAdapter.this, Strings.decode("", ""));
                return;
            }

            int symbol = item.getInt(Strings.decode("", ""));
            int market = item.getInt(Strings.decode("", ""));
            // Passes symbol and market from the tagged item and also hands over the whole current
            // quotes list.
            PageRouter.openGoodsDetail(QuoteAdapter.this.activity, symbol, market, 0, QuoteAdapter.this.quotes);
        }

        public void showMenu(View view) {
            // Opens when the adapter is not editable, or for type 14 whatever editable is; an
            // editable adapter of another type ignores the request.
            if (!QuoteAdapter.this.editable || QuoteAdapter.this.type.equals(String.valueOf(14))) {
                if (ClickHelper.isFastClick() == true) return;

                final father.JetSelf item = (father.JetSelf) itemView.getTag();
                menu = new QuoteMenuDialog(activity, item, new OnMenuSelectListener() {
                    @Override
                    public void onSelect(int menuId, father.JetSelf menuItem) {
                        // The chosen entry is identified by comparing one of its fields to string
                        // resource ids.
                        if (menuItem.getInt(Strings.decode("", "")) == R.string.quote_menu_buy) {
                            QuoteHolder.this.onBuy(item);
                        }
                        else if (menuItem.getInt(Strings.decode("", "")) == R.string.quote_menu_sell) {
                            QuoteHolder.this.onSell(item);
                        }
                        else if (menuItem.getInt(Strings.decode("", "")) == R.string.quote_menu_property) {
                            PageRouter.openProperty(activity, item.getInt(Strings.decode("", "")), item.getInt(Strings.decode("", "")), QuoteManager.getInstance().getSubName(item), item.getString(Strings.decode("", "")));
                        }
                        else if (menuItem.getInt(Strings.decode("", "")) == R.string.quote_menu_self_add) {
                            // Add and cancel return quietly when AppState reports no login, before
                            // any toast or store update.
                            if (!AppState.isLoggedIn()) return;

                            activity.showToast(ResUtils.text(R.string.quote_menu_self_add_suc));
                            QuoteManager.getInstance().addSelf(item);
                            store.add(item.getInt(Strings.decode("", "")));
                            // Editable adapters append the item to the visible list; others only
                            // set a field on the item to 1, which cancel sets back to 0.
                            if (editable == true) {
                                quotes.addItem(item);
                            }
                            else {
                                item.setInt(Strings.decode("", ""), 1);
                            }

                            notifyDataSetChanged();
                        }
                        else if (menuItem.getInt(Strings.decode("", "")) == R.string.quote_menu_self_cancel) {
                            if (!AppState.isLoggedIn()) return;

                            activity.showToast(ResUtils.text(R.string.quote_menu_self_cancel_suc));
                            QuoteManager.getInstance().removeSelf(item);
                            ArrayList<Integer> codes = new ArrayList<Integer>();
                            codes.add(item.getInt(Strings.decode("", "")));
                            store.remove(codes);

                            if (editable == true) {
                                quotes.removeItem(item);

                                // When cancel empties the list, boom.JetSelf is sent the removed
                                // item.
                                if (quotes.size() < 1) {
                                    boom.JetSelf.ventrodorsal().hula(Strings.decode("", ""), item);
                                }
                            }
                            else {
                                item.setInt(Strings.decode("", ""), 0);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                // The dialog is shown only if it is not already showing.
                if (menu != null && !menu.isShowing()) {
                    menu.show();
                }
            }
        }

        /**
         * Passes 1 to openOrder where onSell passes 2; both stop when canTrade returns false.
         */
        public void onBuy(father.JetSelf item) {
            if (!QuoteAdapter.canTradeItem(QuoteAdapter.this, item)) return;
            PageRouter.openOrder(QuoteAdapter.this.activity, item, 1, 0);
        }

        public void onSell(father.JetSelf item) {
            if (!QuoteAdapter.canTradeItem(QuoteAdapter.this, item)) return;
            PageRouter.openOrder(QuoteAdapter.this.activity, item, 2, 0);
        }
    }

    /**
     * Static entry used by the inner holder to reach the adapter's trade check.
     */
    public static boolean canTradeItem(QuoteAdapter adapter, father.JetSelf item) {
        return adapter.canTrade(item);
    }

    /**
     * A null item shows a message and returns false. Login state 0 is set to 1 and the account
     * page opens, so the first tap only opens that page and later taps reach TradeCheck, which
     * gets two int fields and the flags true and false.
     */
    public final boolean canTrade(father.JetSelf item) {
        if (item == null) {
            showMessage(Strings.decode("", ""));
            return false;
        }

        if (LoginStatus.getInstance().getLoginState() == 0) {
            LoginStatus.getInstance().setLoginState(1);
            PageRouter.openAccount(this.activity, false);
            return false;
        }

        return TradeCheck.canTrade(this.activity, item.getInt(Strings.decode("", "")), item.getInt(Strings.decode("", "")), true, false);
    }

    public static void showError(QuoteAdapter adapter, String message) {
        adapter.showMessage(message);
    }

    /**
     * The argument is a key looked up in the account config, and the found text is shown in a
     * dialog with an empty title.
     */
    public final void showMessage(String messageKey) {
        String message = AccountSession.getInstance().getConfig().optString(messageKey);

        DialogFactory.create(this.activity, "", message).show();
    }
}
