/*
 * Shows a list of quote records in a RecyclerView, where the type string picks the data source,
 * the sorting, the header and the menu behaviour. loadData reads and sorts the records on a
 * background executor, then posts a swap of dataList and the empty-view or footer visibility to
 * the given handler. Full binds go through bindQuote and load a chart image. Payload binds,
 * triggered by refreshRange, only rewrite the text fields. The shared rebinding flag makes
 * refreshRange and the posted swap do nothing while a payload bind runs. QuoteViewHolder turns
 * taps, long presses and menu choices into detail, order and watch-list actions.
 */
package significant;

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

import article.abuse.agreement.ReachAuto;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import highly.AppConfig;
import highly.ServerConfig;
import highly.TradeSession;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import spiritual.help.actually.sign.MenuButton;

import watch.again.drama.specialist.PriceTagView;

public class QuoteAdapter extends RecyclerView.Adapter {
    /**
     * Rows shown by the list. loadData replaces the whole list, while the menu add and remove
     * actions change it in place.
     */
    public demonstration.RecordList dataList;
    /**
     * Set by casting the constructor's Context, so a Context that is not a BaseActivity makes the
     * constructor throw ClassCastException.
     */
    public point.BaseActivity activity;
    /**
     * Keyed by the string onItemClick builds. Each tap on a type row rewrites that key's value,
     * and a ConcurrentHashMap tolerates access from several threads.
     */
    public ConcurrentHashMap<String, String> selectedMap;
    /**
     * Told about product ids when the long-press menu adds or removes a watch-list item.
     */
    public ancient.SelfSelectSync helper;
    /**
     * Compared against "14", "16" and a decoded key to choose the data source, sorting, header
     * support and menu visibility.
     */
    public String type;
    public LayoutInflater inflater;
    /**
     * When non-null, fills the last adapter position with view type 1 instead of a quote row.
     */
    public View headerView;
    /**
     * Written on the background thread in loadData. It is copied into a new list before anything
     * is posted to the UI thread.
     */
    public demonstration.RecordList currentItems;
    /**
     * Holds the dialog most recently built by showMenu; a new one is created on every menu
     * request.
     */
    public pale.QuoteMenuDialog menuDialog;

    public final String defaultKey = newly.StringCodec.decode("", "");



    /**
     * Starts with an empty dataList, so getItemCount is 0 (or 1 with a header) until loadData
     * posts its first result.
     */
    public QuoteAdapter(String type, Context activity) {
        super();
        this.type = type;
        this.activity = (point.BaseActivity) activity;
        inflater = LayoutInflater.from(activity);
        dataList = new demonstration.RecordList();
        selectedMap = new ConcurrentHashMap<>();
        helper = new ancient.SelfSelectSync(this.activity);
    }

    /**
     * 防止方法重入
     */
    public boolean rebinding=false;
    public boolean showAll = false;
    /**
     * Finds the first row whose decoded int field equals location and notifies it only if its
     * index lies in [start, end]. The row itself is passed as the payload, so the three-argument
     * onBindViewHolder does a text-only rebind. Example: location 7 found at index 12 with start 5
     * and end 10 returns without notifying. The search stops at the first match either way.
     */
    public void refreshRange(int location, int start, int end) {
        // Skips the whole call while a payload bind is running, so refreshes requested from inside
        // a bind are dropped.
        if (rebinding) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            father.JetSelf item = dataList.get(i);
            if(item!=null && item.getInt(newly.StringCodec.decode("",""))==location){
                if (i >= start && i <= end) {
                    notifyItemChanged(i, item);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one slot after the rows. A null dataList yields 0 even when a header
        // exists.
        if (headerView != null) {
            return (dataList != null ? 1 + dataList.size() : 0);
        } else {
            return (dataList != null ? dataList.size() : 0);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an id follows the slot, not the record in it.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Every slot is a quote row (type 2) when there is no header.
        if(headerView == null){
            return 2;
        }
        // With a header it takes the last slot. For example, 5 rows plus a header give a count of
        // 6: position 5 is type 1 and positions 0 to 4 are rows, matching dataList indexes.
        return (position == getItemCount() - 1) ? 1 : 2;
    }

    /**
     * 下单前的检查
     *
     * @param item 要交易的行情
     * @return 是否可以继续交易
     */
    public final boolean tradeItem(final father.JetSelf item) {

        // A missing quote shows a configured message and blocks the trade.
        if (item == null) {
            showMessage(newly.StringCodec.decode("",""));
            return false;
        }

        // In state 0 the first call moves the session to state 1 and opens the account page,
        // returning false so the caller opens no order. Later calls go on to canTrade.
        if (TradeSession.getInstance().getState() == 0) {
            TradeSession.getInstance().setState(1);
            highly.PageRouter.openAccount(activity, false);
            return false;
        }

        // The final decision comes from TradeCheck.canTrade, given two int fields of the item and
        // the flags true and false.
        boolean bUsed = ally.TradeCheck.canTrade(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")), true, false);
        if (!bUsed) {
            return bUsed;
        }
        return true;
    }

    public void setHeaderView(View view) {
        //只有类型14的列表放置头部视图
        if (type.equals(String.valueOf(14))) {
            // Only type "14" stores a header. The notify index is computed after the assignment,
            // so with 3 rows the insert is reported at position 3, the header slot.
            headerView = view;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public father.JetSelf getItem(int i) {
        // Out-of-range indexes return null, which makes onBindViewHolder fall back to bindEmpty.
        if (i >= 0 && i < dataList.size() && (dataList != null && dataList.get(i) != null)) {
            return dataList.get(i);
        } else {
            return null;
        }
    }
    public final void showMessage(String msg) {
        // The message text comes from the configured messages via optString, using msg as the key,
        // and is shown in a dialog with an empty title.
        bridge.DialogFactory.createMessageDialog(activity, "", AppConfig.getInstance().getMessages().optString(msg)).show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The header slot reuses the single headerView instance; the holder constructor skips its
        // view lookups for it.
        if (headerView != null && viewType == 1) {
            v = headerView;
            return new QuoteViewHolder(v);
        }

        // Every other slot inflates a fresh quote row layout.
        v = inflater.inflate(R.layout.list_item_quote_self_before_type, parent, false);
        return new QuoteViewHolder(v);
    }
    /**
     * 绑定数据
     * @param holder
     * @param quote
     * @param isUpdate 局部刷新时为true，此时不重新加载K线图；
     *                 完整绑定时为false
     */
    public void bindQuote(QuoteViewHolder holder, father.JetSelf quote, boolean isUpdate) {
        // Writes every text field and colour of a row from the quote. Chart images are loaded only
        // when isUpdate is false, so partial refreshes keep the current image.
        holder.quoteView.setEnable(quote.getInt(newly.StringCodec.decode("","")));
        //设置产品名称内容及颜色
        if (TradeSession.getInstance().getState() == 0) {
            holder.quoteView.setProductName(quote.getString(newly.StringCodec.decode("","")));
        } else {
            holder.quoteView.setProductName(suffer.ResUtils.format(R.string.quote_title_spread, quote.getString(newly.StringCodec.decode("","")), quote.getString(newly.StringCodec.decode("",""))));
        }
        //设置产品二级名称及其颜色
        holder.quoteView.setProductSubName(highway.QuoteManager.getInstance().getSubName(quote));

        //设置产品百分比及其颜色
        int trend = 0;
        // The prefix of a string field sets trend to -1, 1 or 0. Trend then picks the percent
        // colour and the chart image suffix.
        if(quote.getString(newly.StringCodec.decode("","")).startsWith(newly.StringCodec.decode("",""))){
            trend = -1;
        }else if(quote.getString(newly.StringCodec.decode("","")).startsWith(newly.StringCodec.decode("",""))){
            trend = 1;
        }
        holder.quoteView.setPercent(quote.getString(newly.StringCodec.decode("","")) + newly.StringCodec.decode("",""));
        holder.quoteView.setPercentColor(theme.ThemeManager.getInstance().getTrendColor(trend));
        //设置最高价最低价
        holder.quoteView.setHightPriceColor(suffer.ResUtils.format(R.string.quote_title_high, quote.getString(newly.StringCodec.decode("","")))
        );
        holder.quoteView.setLowPriceColor(suffer.ResUtils.format(R.string.quote_title_low, quote.getString(newly.StringCodec.decode("","")))
        );

        if (!isUpdate) {
            //设置走势图
            int goodsno = quote.getInt(newly.StringCodec.decode("",""));
            // The image URL is the server image base plus a decoded path, the goodsno and a suffix
            // chosen by trend and by the theme's defaultScheme flag. For example, trend 0 always
            // uses the same suffix whatever the theme.
            String baseUrl = ServerConfig.getInstance().getImageUrl() + newly.StringCodec.decode("","");
            String imageUrl;
            if (trend == 1) {
                if (!theme.ThemeManager.getInstance().defaultScheme) {
                    imageUrl = baseUrl + goodsno + newly.StringCodec.decode("","");
                } else {
                    imageUrl = baseUrl + goodsno + newly.StringCodec.decode("","");
                }
            } else if (trend == -1) {

                if (!theme.ThemeManager.getInstance().defaultScheme) {
                    imageUrl = baseUrl + goodsno + newly.StringCodec.decode("","");
                } else {
                    imageUrl = baseUrl + goodsno + newly.StringCodec.decode("","");
                }
            } else {
                imageUrl = baseUrl + goodsno + newly.StringCodec.decode("","");
            }
            spiritual.DebugLog.print(newly.StringCodec.decode("","") + imageUrl);
            // Disk caching is off so each full bind fetches the current chart image. The same
            // default image is shown while loading and on failure.
            Glide.with(activity)
                    .load(imageUrl)
                    .placeholder(R.mipmap.oiu_quote_default)//设置占位图
                    .error(R.mipmap.oiu_quote_default)//设置错误图片

                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用硬盘缓存 Glide默认有磁盘缓存 导致图片不更新的现象
                    .into(holder.klineView);
        }

        //设置标志
        if (quote.getInt(newly.StringCodec.decode("","")) == 3 || quote.getInt(newly.StringCodec.decode("","")) == 3) {
            holder.typeView.setText(suffer.ResUtils.get(R.string.quote_type_reference));
            holder.typeView.setVisibility(View.VISIBLE);
        } else if (quote.getInt(newly.StringCodec.decode("","")) == 0) {
            holder.typeView.setText(suffer.ResUtils.get(R.string.quote_title_enable));
            holder.typeView.setVisibility(View.VISIBLE);
        } else {
            holder.typeView.setVisibility(View.INVISIBLE);
        }
        //设置卖出价
        if (TradeSession.getInstance().getState() == 0
                || quote.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))
                || quote.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))
                || quote.getString(newly.StringCodec.decode("","")).equals("")
                || !TradeSession.getInstance().getBoolean(newly.StringCodec.decode("",""), false)) {
            holder.quoteView.setSellPrice(quote.getString(newly.StringCodec.decode("","")));
        }
        holder.quoteView.setSellPriceColor(theme.ThemeManager.getInstance().getTrendColor(quote.getInt(newly.StringCodec.decode("",""))));
        //设置买入价
        if (TradeSession.getInstance().getState() == 0
                || quote.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))
                || quote.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))
                || quote.getString(newly.StringCodec.decode("","")).equals("")
                || !TradeSession.getInstance().getBoolean(newly.StringCodec.decode("",""), false)) {
            holder.quoteView.setBuyPrice(quote.getString(newly.StringCodec.decode("","")));
        }
        holder.quoteView.setBuyPriceColor(theme.ThemeManager.getInstance().getTrendColor(quote.getInt(newly.StringCodec.decode("",""))));


        //排序号
        int position = highway.QuoteManager.getInstance().getPosition(quote.getInt(newly.StringCodec.decode("","")));

        //序号最大为99
        if (position > 99) {
            position = 99;
        }
        holder.quoteView.setPositionNumber("" + position);

        // The menu button is visible only when menus are enabled in AppConfig and the list type is
        // "14".
        if(AppConfig.getInstance().isMenuEnabled()){
            if (type.equals(String.valueOf(14))) {
                holder.menuView.setVisibility(View.VISIBLE);
            } else {
                holder.menuView.setVisibility(View.GONE);
            }

        }else{
            holder.menuView.setVisibility(View.GONE);

        }


        // The type row and top divider are hidden on every bind, so recycled views never keep
        // them.
        holder.typeLayout.setVisibility(View.GONE);
        holder.topDivider.setVisibility(View.GONE);

        // Runs after all setters so quoteView can apply the new values together.
        holder.quoteView.refresh();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The flag stays true for the whole bind. Any refreshRange call or posted list swap that
        // runs meanwhile returns without effect, and a skipped swap is not retried.
        rebinding=true;
        if (payloads.isEmpty()) {
            // No payload means a full bind, including the chart image.
            onBindViewHolder(holder, position);
        } else {
            if (getItemViewType(position) == 2) {
                // Only the first payload is used; it is the record refreshRange passed, and the
                // tag is updated to it before the text-only bind.
                final father.JetSelf quote = (father.JetSelf) payloads.get(0);

                QuoteViewHolder index = (QuoteViewHolder) holder;
                if (quote != null) {
                    index.itemView.setTag(quote);
                    //唯一没有填充图片的地方
                    bindQuote(index, quote, true);

                }
            }
        }
        rebinding=false;
    }

    /**
     * 绑定某一行的行情数据
     *
     * @param holder holder放置的是将要显示报价的view的集合
     * @param index  某行数据所在其数据的位置
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        // The header slot (type 1) gets no binding.
        if (getItemViewType(index) == 2) {
            final father.JetSelf quote = getItem(index);

            QuoteViewHolder viewHolder = (QuoteViewHolder) holder;
            if (quote != null) {
                viewHolder.itemView.setTag(quote);
                // The full bind runs only when both decoded string fields differ from their
                // decoded values. Otherwise the row gets bindEmpty plus just the enable flag, name
                // and sub-name, and no chart is loaded.
                if (((!quote.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))) && (!quote.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))))) {
                    bindQuote(viewHolder, quote, false);
                } else {
                    bindEmpty(viewHolder);
                    viewHolder.quoteView.setEnable(quote.getInt(newly.StringCodec.decode("","")));
                    viewHolder.quoteView.setProductName(quote.getString(newly.StringCodec.decode("","")));
                    //设置产品二级名称及其颜色
                    viewHolder.quoteView.setProductSubName(highway.QuoteManager.getInstance().getSubName(quote));
                }
            } else {
                bindEmpty(viewHolder);
            }
        }
    }

    /**
     * 绑定内容为空的时候的产品信息
     *
     * @param holder
     */
    public final void bindEmpty(QuoteViewHolder holder) {
    }


    public void loadData(final int type, final Handler handler, final LinearLayout footer, final ReachAuto emptyView) {
        //在后台线程加载列表数据，再回到handler线程刷新界面
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Type "14" reads the self-selected list, "16" reads PreferredQuotes, and any
                // other type reads QuoteManager's list for that type.
                if (QuoteAdapter.this.type.equals(String.valueOf(14))) {
                    currentItems = highway.QuoteManager.getInstance().getSelfList();
                } else if (QuoteAdapter.this.type.equals(String.valueOf(16))) {
                    currentItems = counselor.PreferredQuotes.getList();
                } else {
                    currentItems = highway.QuoteManager.getInstance().getListByType(QuoteAdapter.this.type);
                }
                // One type gets a sorted copy, while all others are sorted in place inside the
                // list returned by the source.
                if ((QuoteAdapter.this.type.equals(newly.StringCodec.decode("","")))) {
                    currentItems = highway.QuoteManager.getInstance().sortedCopy(currentItems, 0);
                } else {
                    highway.QuoteManager.getInstance().sort(currentItems, 0);

                }
                //用新的列表一次性替换，避免刷新时列表被其他线程修改
                final demonstration.RecordList newList = new demonstration.RecordList();
                newList.addAll(currentItems);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A swap that arrives during a payload bind is dropped, and the old rows
                        // stay until the next loadData.
                        if (!rebinding) {
                            dataList = newList;
                            notifyDataSetChanged();

                            if (QuoteAdapter.this.type.equals(String.valueOf(16))) {
                                // For type "16", the empty view appears, and an event is sent with
                                // the type, only when PreferredQuotes is enabled and QuoteManager
                                // reports a decoded key as empty. The footer stays hidden in both
                                // branches.
                                if (counselor.PreferredQuotes.enabled && highway.QuoteManager.getInstance().isEmpty(newly.StringCodec.decode("",""))) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    footer.setVisibility(View.GONE);
                                    boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("",""), QuoteAdapter.this.type);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    footer.setVisibility(View.GONE);
                                }
                            } else {
                                if (highway.QuoteManager.getInstance().isEmpty(QuoteAdapter.this.type)) {
                                    // When the type is empty in QuoteManager, a type "14" list
                                    // with fewer than 2 slots shows the footer instead of the
                                    // empty view. For example, a header with no rows gives a count
                                    // of 1, so the footer appears.
                                    if (getItemCount() < 2 && QuoteAdapter.this.type.equals(String.valueOf(14))) {
                                        emptyView.setVisibility(View.GONE);
                                        footer.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        footer.setVisibility(View.GONE);
                                        boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("",""), QuoteAdapter.this.type);
                                    }
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    footer.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Holds one row's views and routes its clicks. The record it acts on is always read from
     * itemView's tag, which each bind sets.
     */
    public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View typeLayout;
        public View dividerView, topDivider;
        public MenuButton menuView;
        public ImageView arrowView;
        public TextView typeView;
        public TextView nameView;
        public PriceTagView quoteView;
        public ImageView klineView;
        public RelativeLayout container;

        public QuoteViewHolder(final View view) {
            super(view);
            // The header holder leaves all view fields null. This is safe because binds only touch
            // type 2 slots.
            if (itemView == headerView) {
                return;
            }
            container = (RelativeLayout) view.findViewById(R.id.ll_product_item);
            quoteView = (PriceTagView) view.findViewById(R.id.product_item);
            nameView = (TextView) view.findViewById(R.id.tv_product_name_item_type);
            typeLayout = view.findViewById(R.id.ll_product_item_type);
            menuView = (MenuButton) view.findViewById(R.id.product_menu);
            typeView = (TextView) view.findViewById(R.id.product_type);
            arrowView = (ImageView) view.findViewById(R.id.item_type_arraw);
            dividerView = view.findViewById(R.id.divider_view);
            topDivider = view.findViewById(R.id.top_divide);
            klineView = (ImageView) view.findViewById(R.id.kline_image);
            // The three tap areas go to onItemButtonClick, the type row to onItemClick and the
            // menu button to showMenu, all through onClick.
            view.findViewById(R.id.left_view).setOnClickListener(this);
            view.findViewById(R.id.mid_view).setOnClickListener(this);
            view.findViewById(R.id.right_view).setOnClickListener(this);
            typeLayout.setOnClickListener(this);
            menuView.setOnClickListener(this);
            //长按显示菜单
            container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMenu(v);
                    return true;
                }
            });
        }

        /**
         * 处理行情左、中、右区域的点击
         *
         * @param v
         */
        public void onItemButtonClick(View v) {
            //防止快速重复点击
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            //取出绑定的行情
            final father.JetSelf item = (father.JetSelf) itemView.getTag();

            if (item == null) {
                showMessage(newly.StringCodec.decode("",""));
                return;
            }
            int id = v.getId();
            //一键下单的操作
            switch (id) {
                // The left area always opens the detail page and passes the whole dataList along
                // with two int fields of the item.
                case R.id.left_view:
                    highly.PageRouter.openQuoteDetail(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")), 0, dataList);

                    break;
                case R.id.mid_view:
                    // The middle and right areas open the detail page in state 0. Otherwise they
                    // open the quick order page, with 2 for the middle area and 1 for the right.
                    if (TradeSession.getInstance().getState() == 0) {
                        highly.PageRouter.openQuoteDetail(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")), 0, dataList);
                    } else {
                        highly.PageRouter.openQuickOrder(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")), 0, "", 2, true);

                    }
                    break;
                case R.id.right_view:
                    if (TradeSession.getInstance().getState() == 0) {
                        highly.PageRouter.openQuoteDetail(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")), 0, dataList);
                    } else {
                        highly.PageRouter.openQuickOrder(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")), 0, "", 1, true);

                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Opens the order page with 1 only after tradeItem allows it; onSell does the same with 2.
         */
        public void onBuy(father.JetSelf item) {
            if (!tradeItem(item)) {
                return;
            }
            highly.PageRouter.openOrder(activity, item, 1, 0);

        }

        /**
         * Works only for type "14" and is debounced. Each call builds a new dialog whose callback
         * chooses an action by the string resource id stored in the choice's decoded int field.
         */
        public void showMenu(View v) {

            if (!type.equals(String.valueOf(14))) {
                return;
            }
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            final father.JetSelf item = (father.JetSelf) itemView.getTag();
            menuDialog = new pale.QuoteMenuDialog(activity, item, new typical.OnMenuSelectListener() {
                @Override
                public void onSelect(int event, father.JetSelf extra) {
                    if (extra.getInt(newly.StringCodec.decode("","")) == R.string.quote_menu_buy) {
                        onBuy(item);
                    } else if (extra.getInt(newly.StringCodec.decode("","")) == R.string.quote_menu_sell) {
                        onSell(item);
                    } else if (extra.getInt(newly.StringCodec.decode("","")) == R.string.quote_menu_property) {
                        highly.PageRouter.openProperty(activity, item.getInt(newly.StringCodec.decode("","")), item.getInt(newly.StringCodec.decode("","")),
                                highway.QuoteManager.getInstance().getSubName(item),
                                item.getString(newly.StringCodec.decode("","")));
                    } else if (extra.getInt(newly.StringCodec.decode("","")) == R.string.quote_menu_self_add) {
                        // The add and remove actions run only if AccountGuard.check passes.
                        if (!composition.AccountGuard.check()) {
                            return;
                        }
                        activity.showToast(suffer.ResUtils.get(R.string.quote_menu_self_add_suc));
                        // An add updates QuoteManager, this adapter's rows and the sync helper,
                        // then rebinds every row.
                        highway.QuoteManager.getInstance().addSelf(item);
                        dataList.add(item);
                        helper.addProduct(item.getInt(newly.StringCodec.decode("","")));
                        notifyDataSetChanged();
                    } else if (extra.getInt(newly.StringCodec.decode("","")) == R.string.quote_menu_self_cancel) {
                        if (!composition.AccountGuard.check()) {
                            return;
                        }
                        activity.showToast(suffer.ResUtils.get(R.string.quote_menu_self_cancel_suc));
                        highway.QuoteManager.getInstance().removeSelf(item);
                        // The item is removed by object from dataList. When no rows remain, an
                        // event is sent with the removed item.
                        dataList.remove(item);
                        List<Integer> specs = new ArrayList<>();
                        specs.add(item.getInt(newly.StringCodec.decode("","")));
                        helper.removeProducts(specs);
                        if (dataList.size() < 1) {
                            boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("",""), item);
                        }
                        notifyDataSetChanged();
                    }

                }
            });
            // The dialog is shown only if it is not already showing.
            if (menuDialog != null && !menuDialog.isShowing()) {
                menuDialog.show();
            }

        }

        public void onSell(father.JetSelf item) {
            if (!tradeItem(item)) {
                return;
            }
            highly.PageRouter.openOrder(activity, item, 2, 0);

        }

        /**
         * 点击类型行
         */
        public void onItemClick() {
            if (recognize.ClickHelper.isFastClick())
                return;
            father.JetSelf item = (father.JetSelf) itemView.getTag();

            if (item == null) {

                showMessage(newly.StringCodec.decode("",""));
                return;
            }
            // The key stays empty unless the type equals a decoded key; then it is the item's int
            // field plus a decoded suffix.
            String pram = "";
            if (type.equals(newly.StringCodec.decode("",""))) {
                pram = item.getInt(newly.StringCodec.decode("",""))+newly.StringCodec.decode("","");
            }
            // A known key gets one of two decoded values, depending on whether its current value
            // contains a decoded substring. A new key gets a decoded initial value, and every row
            // is then rebound.
            if (selectedMap.containsKey(pram)) {
                if (selectedMap.get(pram).contains(newly.StringCodec.decode("",""))) {
                    selectedMap.put(pram, newly.StringCodec.decode("",""));
                } else {
                    selectedMap.put(pram, newly.StringCodec.decode("",""));
                }
            } else {
                selectedMap.put(pram, newly.StringCodec.decode("",""));
            }
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            // Clicks are dispatched by view id, and ids not listed here are ignored.
            if (v.getId() == R.id.ll_product_item_type) {
                onItemClick();
            } else if (v.getId() == R.id.left_view || v.getId() == R.id.mid_view || v.getId() == R.id.right_view) {
                onItemButtonClick(v);
            } else if (v.getId() == R.id.product_menu) {
                showMenu(v);
            }
        }
    }

}
