/*
 * Shows a list of pending orders in a RecyclerView and turns row taps into detail, modify, chart
 * and cancel actions. reload() fills orders from the order store for the configured account.
 * bindItem and bindPayload then write each record into an OrderViewHolder, and the row's position
 * is stored as the view tag so click handlers can find the order again. A cancel first asks for
 * confirmation, then sends the request and listens for one reply through pending. pendingSeq holds
 * a value from the order being cancelled so a second cancel of it is refused until the reply
 * arrives or a 5-second timer clears it.
 */
package package_;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fund.EventCallback;

import disposal.Disposable;

import highly.MessageTable;
import highly.Settings;

import hyh.ph.bn.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * Pending order recycler adapter.
 */
public class PendingOrderAdapter extends law.BaseRecyclerAdapter {

    public Context context;

    public int selectedPos = -1;
    /**
     * Rows in adapter order; an item's position is its index here.
     */
    public demonstration.RecordList orders;
    /**
     * Subscription for the reply to a cancel request, disposed after the first reply or by the
     * timeout task.
     */
    public Disposable pending;
    /**
     * 0 while no cancel is in flight; otherwise the integer read from the order being cancelled,
     * compared in onCancel to refuse a repeat.
     */
    public int pendingSeq = 0;

    public PendingOrderAdapter(Context context, RecyclerView rv) {
        super(context, rv);
        this.context = context;
        orders = new demonstration.RecordList();
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        father.JetSelf oi = getOrder(position);
        OrderViewHolder h = (OrderViewHolder) holder;
        // Click handlers read this tag back to fetch the order, so it must be set before any click
        // can arrive.
        h.itemView.setTag(position);
        if (oi != null) {
            h.name.setText(highway.OrderStore.getInstance().getProductName(oi));

            h.time.setText(recording.TimeFormatter.getInstance().format(oi.getInt(newly.StringDecoder.decode("",""))));
            updater.update();

            // A value of 1 in this integer field shows the buy label; any other value shows the
            // sale label.
            if (oi.getInt(newly.StringDecoder.decode("","")) == 1) {
                h.buyType.setText(suffer.ResourceStrings.get(R.string.order_trade_type_buy));
            } else {
                h.buyType.setText(suffer.ResourceStrings.get(R.string.order_trade_type_sale));
            }
            h.buyTypeNum.setText(oi.getString(newly.StringDecoder.decode("","")));
            // Price and profit are bound through bindOrder, which bindPayload also calls for
            // partial updates.
            bindOrder(h, oi);
        }
    }

    public father.JetSelf getOrder(int position) {
        // Returns null for any position outside the list or a null entry, so every caller has to
        // handle null.
        if (position < 0 || position >= orders.size() || orders == null || orders.get(position) == null) {
            return null;
        }
        return orders.get(position);
    }


    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView name, buyType, buyTypeNum;
        public TextView openPrice, time;
        public TextView profit;
        public View content, buttons;
        public View chartBtn;
        public View modifyBtn;
        public View cancelBtn;

        public OrderViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.trade_prd_name);

            openPrice = (TextView) v.findViewById(R.id.trade_open_price);
            time = (TextView) v.findViewById(R.id.trade_time);
            profit = (TextView) v.findViewById(R.id.trade_profit);
            buyType = (TextView) v.findViewById(R.id.trade_buy_type);
            buyTypeNum = (TextView) v.findViewById(R.id.trade_buy_type_num);

            content = v.findViewById(R.id.rl_content);
            buttons = v.findViewById(R.id.btn_layout);
            modifyBtn = v.findViewById(R.id.modify_btn);
            chartBtn = v.findViewById(R.id.chart_btn);
            cancelBtn = v.findViewById(R.id.cancel_btn);

            content.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
            chartBtn.setOnClickListener(this);
        }

        /** modify pending order */
        public void onModify() {
            // Repeated taps within the fast-click window are dropped.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int pos = (int)itemView.getTag();
            father.JetSelf oi = getOrder(pos);
            // isModify true selects the modify variant of the permission check, which also reports
            // a null order.
            if (!canCancelOrder(PendingOrderAdapter.this, oi, true)) return;
            highly.OrderScreens.openModify(host, oi);
        }

        /** view pending order chart */
        public void onChart() {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int pos = (int)itemView.getTag();
            father.JetSelf oi = getOrder(pos);
            if (!composition.JetSelf.hula()) {
                return;
            }

            // Both shammy() flags must be true; otherwise backstairs(host) is called and the chart
            // is not opened.
            if (!container.JetSelf.shammy().lanital || !container.JetSelf.shammy().helix) {
                container.JetSelf.shammy().backstairs(host);
                return;
            }

            if (null == oi) {
                showError(PendingOrderAdapter.this, newly.StringDecoder.decode("",""));
                return;
            }

            // Passes two integers from the order, the constant 2 and the whole orders list to the
            // chart screen.
            highly.OrderScreens.openChart(host, oi.getInt(newly.StringDecoder.decode("","")), oi.getInt(newly.StringDecoder.decode("","")), 2, orders);

        }

        public void onDetail() {
            // Any exception, or a null host, view or order, ends the tap with no message.
            try {
                if (host == null || itemView == null) return;
                if (recognize.ClickHelper.isFastClick()) return;
                int pos = (int)itemView.getTag();
                father.JetSelf oi = getOrder(pos);
                if (oi == null) return;

                highly.OrderScreens.openDetail(host, oi.getInt(newly.StringDecoder.decode("","")));
            } catch (Exception e) {

            }

        }

        /** cancel an order */
        public void onCancel() {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            try {
                int pos = (int)itemView.getTag();

                final father.JetSelf oi = getOrder(pos);

                // A match means this order's cancel is still waiting for a reply, so a message is
                // shown instead; a null order throws here and the outer catch ends the call
                // silently.
                if (pendingSeq == oi.getInt(newly.StringDecoder.decode("",""))) {
                    bridge.MessageDialog.create(host, "", MessageTable.getInstance().getMessages().optString(newly.StringDecoder.decode("",""))).show();
                    return;
                }

                if (!canCancelOrder(PendingOrderAdapter.this, oi, false)) {
                    return;
                }
                department.ButtonListener l = new department.ButtonListener() {
                    @Override
                    public void onButton(int pos) {
                        // Only the positive button goes on; any other button does nothing.
                        if (pos == R.id.action_btn_pos) {
                            storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("",""), true, false);
                            // When hula() is false the in-flight marker is cleared and no request
                            // is sent.
                            if (!composition.JetSelf.hula()) {
                                pendingSeq = 0;
                                return;
                            }
                            // After 5000 ms, on the Timer's own thread, the marker is cleared and
                            // the subscription disposed, so a missing reply blocks the order for
                            // at most that long.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    pendingSeq = 0;
                                    if (pending != null && pending.isActive()) {
                                        pending.dispose();
                                        pending = null;
                                    }
                                }
                            }, 5000);
                            pendingSeq = oi.getInt(newly.StringDecoder.decode("",""));

                            // Post-increment: if curSeq is 7, seq becomes "7" and curSeq 8; the
                            // same number is parsed back for cancelOrder below.
                            String seq = PossibilityIdentification.curSeq++ + "";
                            PossibilityIdentification.instance().addSeqList(seq, newly.StringDecoder.decode("",""));

                            // The reply subscription is in place before cancelOrder is sent at the
                            // end of this block.
                            pending = boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), Bundle.class)
                                    .biform(administrator.JetSelf.ventrodorsal())
                                    .procuratorship(new EventCallback<Bundle>() {
                                        @Override
                                        public void receive(Bundle bundle) {
                                            if (bundle != null) {
                                                try {
                                                    int errCode = bundle.getInt(newly.StringDecoder.decode("",""));
                                                    // 0 means success and triggers a new order query;
                                                    // any other code shows the message stored under that
                                                    // code as text; both paths clear pendingSeq.
                                                    if (errCode == 0) {
                                                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("",""), false, true);
                                                        pendingSeq = 0;
                                                        sustain.TradeService.getInstance().request(highway.OrderStore.getInstance().buildQuery(0));
                                                    } else {
                                                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("",""), false, true);
                                                        pendingSeq = 0;
                                                        host.showMessage(MessageTable.getInstance().getMessages().optString(String.valueOf(errCode)));
                                                    }

                                                    // Only one reply is handled per cancel; the
                                                    // subscription is dropped after it.
                                                    if (pending != null && pending.isActive()) {
                                                        pending.dispose();
                                                        pending = null;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                            sustain.TradeService.getInstance().cancelOrder(oi.getInt(newly.StringDecoder.decode("","")), Integer.parseInt(seq));
                        }
                    }
                };
                // The confirmation text combines a decoded prefix, an integer from the order and
                // the cancel title string.
                String msg = newly.StringDecoder.decode("","") + oi.getInt(newly.StringDecoder.decode("","")) + suffer.ResourceStrings.get(R.string.order_btn_title_cancel);
                highly.CommonDialog dialog = rarely.ConfirmDialogs.confirm(host, msg, MessageTable.getInstance().getMessages().optString(newly.StringDecoder.decode("","")), l);
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("",""), false, false);
                dialog.show();
            } catch (Exception e) {

            }

        }

        @Override
        public void onClick(View v) {
            // The cancel and modify buttons call munich before their handlers; detail and chart do
            // not.
            if (v.getId() == R.id.rl_content) {
                onDetail();

            } else if (v.getId() == R.id.cancel_btn) {
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("",""), true, false);
                onCancel();
            }  else if (v.getId() == R.id.modify_btn) {
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("",""), true, false);
                onModify();
            }else if (v.getId() == R.id.chart_btn) {

                onChart();
            }
        }
    }



    /**
     * Synchronized on the adapter, so full binds and payload binds never write the same row's
     * price and profit at once.
     */
    public final synchronized void bindOrder(OrderViewHolder holder, final father.JetSelf oi) {
        holder.openPrice.setText(oi.getString(newly.StringDecoder.decode("","")));

        setProfit(holder.profit,oi,oi.getInt(newly.StringDecoder.decode("","")));

    }

    public void setProfit(TextView pl,father.JetSelf oi,int pattern) {
        // pattern is an integer field of the order; each branch sets the text from an order string
        // and then appends a trend suffix driven by an order integer.
        if ( pattern == 1 ) {
            pl.setText(oi.getString(newly.StringDecoder.decode("","")));
            theme.ThemeManager.getInstance().appendTrendSuffix(pl, oi.getInt(newly.StringDecoder.decode("","")),1,true);
        } else {
            pl.setText(oi.getString(newly.StringDecoder.decode("","")));
            theme.ThemeManager.getInstance().appendTrendSuffix(pl,oi.getInt(newly.StringDecoder.decode("","")),1,true);
        }
    }



    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_pending;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v, int viewType) {
        return new OrderViewHolder(v);
    }

    @Override
    public void onItemChanged(int buyType) {
        super.onItemChanged(buyType);
        // While paused, no change notifications are posted.
        if (this.paused) {
            return;
        }
        int cnt = orders.size();
        for (int i = 0; i < cnt; i++) {
            father.JetSelf oi = orders.get(i);
            if (oi.getInt(newly.StringDecoder.decode("","")) == buyType) {
                // Passing the order as payload routes the update to bindPayload, which rebinds
                // only price and profit; this method stops at the first match.
                notifyItemChanged(i, oi);
                break;
            }
        }
    }

    @Override
    public void onItemsChanged(int buyType) {
        super.onItemsChanged(buyType);
        if (this.paused) {
            return;
        }
        int cnt = orders.size();
        for (int i = 0; i < cnt; i++) {
            father.JetSelf oi = orders.get(i);
            if (oi.getInt(newly.StringDecoder.decode("","")) == buyType) {
                // Unlike onItemChanged, every matching row is notified.
                notifyItemChanged(i, oi);
            }
        }
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is read, which is the order passed to notifyItemChanged.
        father.JetSelf oi = (father.JetSelf) payloads.get(0);
        OrderViewHolder h = (OrderViewHolder) holder;

        if (oi != null) {
            bindOrder(h, oi);
        }
    }

    @Override
    public void reload() {
        orders.clear();
        highly.AppConfig settings = Settings.getInstance();
        // The account id defaults to 2 when the setting is absent.
        int accountId = settings.getInt(newly.StringDecoder.decode("",""), 2);

        orders.addAll(highway.OrderStore.getInstance().filterByAccount(highway.OrderStore.getInstance().pendingOrders, accountId));

        // The list is cleared and refilled before refresh, so the rows always show only the latest
        // filtered orders.
        refresh();
    }

    public final boolean canCancel(father.JetSelf order, boolean isModify) {
        // Returns false with no message when hula() fails; a null order shows a message before
        // returning false.
        if (!composition.JetSelf.hula())
            return false;
        if (null == order) {
            showToast(newly.StringDecoder.decode("",""));
            return false;
        }
        // The final decision is left to ally.JetSelf.ventrodorsal, given two integers from the
        // order and the modify flag.
        return ally.JetSelf.ventrodorsal(host, order.getInt(newly.StringDecoder.decode("","")), order.getInt(newly.StringDecoder.decode("","")), isModify);
    }

    public static boolean canCancelOrder(PendingOrderAdapter adapter, father.JetSelf order, boolean isModify) {
        return adapter.canCancel(order, isModify);
    }

    public final void showToast(String error) {
        // Despite the name, this shows a dialog whose text is looked up in the message table under
        // the given key.
        bridge.MessageDialog.create(host, "", MessageTable.getInstance().getMessages().optString(error)).show();
    }

    public static void showError(PendingOrderAdapter adapter, String error) {
        adapter.showToast(error);
    }

}
