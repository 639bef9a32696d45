/*
 * Shows one pending order's details and lets the user modify or cancel it. initView reads an order
 * id from the launching Intent, looks the order up in OrderManager and caches the text views;
 * initTitle then fills them through bindOrder when an order was found. registerReceivers keeps the
 * profit and loss/win fields current by re-fetching the order on bus events. A cancel uses curSeq
 * as a shared in-flight marker: a timer, the network check and the cancel response each set it
 * back to 0.
 */
package consciousness.abuse.discovery.galaxy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import ah.ImageLoader;

import ally.JetSelf;


import bridge.Dialogs;

import department.OnButtonClickListener;

import fund.EventCallback;


import disposal.Disposable;

import highly.AppConfig;
import highly.LangManager;
import highly.OrderScreens;

import highway.OrderManager;

import hyh.ph.bn.R;

import highly.CommonDialog;

import newly.Cipher;

import point.BaseActivity;

import rarely.ConfirmDialogs;

import recognize.ClickHelper;

import recording.TimeFormatter;

import sustain.TradeService;

import java.util.Timer;
import java.util.TimerTask;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class PendingOrderDetailActivity extends BaseActivity {

    public String eventKey = Cipher.decrypt("", "");
    /**
     * 0 means no cancel is in flight; otherwise it holds the value read from the order when the
     * user confirmed a cancel, and dealClick compares against it to refuse a second cancel.
     */
    public int curSeq = 0;

    public TextView tradeTypeText;
    public TextView saleNumText;
    public TextView productNameText;
    public TextView openPriceText;
    public TextView timeText;
    public TextView profitText;
    public TextView openLossText;
    public TextView openWinText;
    public TextView orderIdText;
    public TextView expiryText;
    /**
     * Replaced by the event callbacks whenever a fresh copy is fetched, so later modify and cancel
     * actions use the latest copy.
     */
    public father.JetSelf order;
    /**
     * Holds the cancel-response subscription made in cancelOrder; it is separate from the
     * subscriptions handed to registerSubscription.
     */
    public Disposable rxSubscription;
    /**
     * Falls back to 0 when the Intent carries no id, and is reused by every re-fetch from
     * OrderManager.
     */
    public int oid;
    public int otype;
    public int oNum;

    /**
     * Built once on first use by showExpireDialog, then reused for later taps.
     */
    public CommonDialog tradeExpireDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onkey_pending_detail;
    }

    /**
     * Sets the title bar: the left button closes the screen and the right opens a chart for this
     * order's otype and oNum. It binds the header fields only when initView found an order, so a
     * missing order leaves the views untouched.
     */
    @Override
    public void initTitle() {
        titleBar.setAppTitle(suffer.ResUtils.getString(R.string.order_app_title_detail2));
        titleBar.setRightBitmap(ImageLoader.load(this, nervous.Icons.titleRight), 0);
        titleBar.setBtnClickListener(new OnButtonClickListener() {
            @Override
            public void onClick(int buttonId) {
                if (buttonId == R.id.title_left_btn) {
                    finish();
                } else if (buttonId == R.id.title_right_btn) {
                    // The literal 2 and a new empty RecordList are passed as given; otype and oNum
                    // were read from the order in initView.
                    OrderScreens.openChart(PendingOrderDetailActivity.this, otype, oNum, 2, new demonstration.RecordList());
                }
            }
        });
        if (order != null) {
            productNameText.setText(OrderManager.getInstance().getProductName(order));
            orderIdText.setText(Cipher.decrypt("", "") + order.getInt(Cipher.decrypt("", "")));
            bindOrder(order);
        }
    }

    @Override
    public void initView() {
        // Set before the lookup, so it is true even when the screen closes at once for a missing
        // order.
        isInited = true;
        oid = getIntent().getIntExtra(Cipher.decrypt("", ""), 0);
        order = OrderManager.getInstance().getOrder(oid);
        // An unknown id ends the screen here, before any view is looked up, so the later code in
        // this method never runs with a null order.
        if (order == null) {
            finish();
            return;
        }
        otype = order.getInt(Cipher.decrypt("", ""));
        oNum = order.getInt(Cipher.decrypt("", ""));
        tradeTypeText = (TextView) findViewById(R.id.tv_trade_sale_type);
        saleNumText = (TextView) findViewById(R.id.tv_trade_sale_num);
        productNameText = (TextView) findViewById(R.id.trade_prd_name);

        openPriceText = (TextView) findViewById(R.id.trade_open_price);
        expiryText = (TextView) findViewById(R.id.trade_order_expiry);
        timeText = (TextView) findViewById(R.id.trade_time);
        profitText = (TextView) findViewById(R.id.trade_profit);
        openLossText = (TextView) findViewById(R.id.trade_open_loss);
        openWinText = (TextView) findViewById(R.id.trade_open_win);
        orderIdText = (TextView) findViewById(R.id.trade_order_id);
        findViewById(R.id.modify_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        expiryText.setOnClickListener(this);

        // A shared typeface is applied only when AppConfig has one; otherwise the layout's own
        // font stays.
        if (AppConfig.getInstance().typeface != null) {
            openPriceText.setTypeface(AppConfig.getInstance().typeface);
            profitText.setTypeface(AppConfig.getInstance().typeface);
            saleNumText.setTypeface(AppConfig.getInstance().typeface);
            orderIdText.setTypeface(AppConfig.getInstance().typeface);
            openLossText.setTypeface(AppConfig.getInstance().typeface);
            openWinText.setTypeface(AppConfig.getInstance().typeface);
            expiryText.setTypeface(AppConfig.getInstance().typeface);
        }
    }

    /**
     * Fills the static fields of one order. The direction value 1 picks the buy label and anything
     * else picks sell. The badge colour flips with the colour mode: in the matching mode buy is
     * green and sell red, in any other mode buy is red and sell green. It ends with bindLossWin,
     * so the live fields are set together with the static ones.
     */
    public final void bindOrder(father.JetSelf orderDesign) {
        if (orderDesign.getInt(Cipher.decrypt("", "")) == 1) {
            tradeTypeText.setText(suffer.ResUtils.getString(R.string.order_trade_type_buy_sim));
            if (AppConfig.getInstance().getColorMode().equals(Cipher.decrypt("", ""))) {
                tradeTypeText.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                tradeTypeText.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        } else {
            tradeTypeText.setText(suffer.ResUtils.getString(R.string.order_trade_type_sale_sim));
            if (AppConfig.getInstance().getColorMode().equals(Cipher.decrypt("", ""))) {
                tradeTypeText.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                tradeTypeText.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }
        saleNumText.setText(orderDesign.getString(Cipher.decrypt("", "")));
        // A separate order field chooses the expiry label: 1 shows the day text and any other
        // value shows the week text.
        if (orderDesign.getInt(Cipher.decrypt("", "")) == 1) {
            expiryText.setText(suffer.ResUtils.getString(R.string.order_item_trade_expiry_day));
        } else {
            expiryText.setText(suffer.ResUtils.getString(R.string.order_item_trade_expiry_week));
        }
        openPriceText.setText(orderDesign.getString(Cipher.decrypt("", "")));
        timeText.setText(TimeFormatter.getInstance().formatTime(orderDesign.getInt(Cipher.decrypt("", ""))));
        bindLossWin(orderDesign);
    }


    /**
     * Subscribes to two bus events, both delivered through administrator.JetSelf.ventrodorsal().
     * The first refreshes the live fields on every event. The second refreshes only when the
     * event's number equals this order's otype. Each handler catches and prints its exceptions, so
     * a malformed bundle returns normally.
     */
    @Override
    public void registerReceivers() {

        EventCallback<Bundle> consumer = new EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) {
                try {
                    // Re-reads by oid instead of using the bundle's contents. If the order is
                    // gone, the screen keeps its last values.
                    father.JetSelf order = OrderManager.getInstance().getOrder(oid);
                    if (order != null) {
                        PendingOrderDetailActivity.this.order = order;
                        bindLossWin(order);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        registerSubscription(boom.JetSelf.ventrodorsal().hulda(Cipher.decrypt("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(consumer));

        registerSubscription(boom.JetSelf.ventrodorsal().hulda(Cipher.decrypt("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) {
                try {
                    int num = bundle.getInt(Cipher.decrypt("", ""));
                    // For example, with otype 7 an event carrying 7 triggers a refresh and one
                    // carrying 8 is ignored.
                    if (num == otype) {
                        father.JetSelf order = OrderManager.getInstance().getOrder(oid);
                        if (order != null) {
                            PendingOrderDetailActivity.this.order = order;
                            bindLossWin(order);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns 120 makes this screen also return 120 and close, so the code
        // 120 travels back through it.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    /**
     * The modify and cancel buttons go to dealClick; a tap on the expiry text only shows an
     * explanatory dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.modify_btn || view.getId() == R.id.cancel_btn) {
            dealClick(view);
        } else if (view.getId() == R.id.trade_order_expiry) {
            showExpireDialog();
        }
    }

    public void dealClick(View view) {
        if (view.getId() == R.id.modify_btn) {
            // Both branches drop rapid repeat taps before running any checks, so a double tap
            // cannot open two modify screens or start two cancel dialogs.
            if (ClickHelper.isFastClick()) {
                return;
            }
            if (!canModify(order)) {
                return;
            }
            OrderScreens.openModify(this, order);
        } else if (view.getId() == R.id.cancel_btn) {
            if (ClickHelper.isFastClick()) {
                return;
            }
            // A cancel request for this order is still pending
            if (curSeq == order.getInt(Cipher.decrypt("", ""))) {
                // Only an alert is shown; curSeq is left alone, so the block lasts until the timer
                // or a response resets it.
                Dialogs.showAlert(this, "", LangManager.getInstance().getLangJson().optString(Cipher.decrypt("", ""))).show();
                return;
            }
            // The same network and order checks used for modify guard cancel too.
            if (!canModify(order)) {
                return;
            }
            cancelOrder();
        }
    }

    /**
     * Returns false without a message when offline. A null order shows an error keyed by a
     * language-table id. Otherwise the answer comes from ally.JetSelf.ventrodorsal with two order
     * fields and false.
     */
    public final boolean canModify(father.JetSelf order) {
        if (!composition.NetworkUtils.isConnected()) {
            return false;
        }
        if (order == null) {
            showError(Cipher.decrypt("", ""));
            return false;
        }
        return JetSelf.ventrodorsal(this, order.getInt(Cipher.decrypt("", "")),
                order.getInt(Cipher.decrypt("", "")), false);
    }

    /**
     * Opens a confirmation dialog whose title joins a decrypted prefix, an order number and the
     * cancel label. Only the positive button sends a cancel, and any exception while building the
     * dialog is swallowed.
     */
    public final void cancelOrder() {
        try {
            ConfirmDialogs.confirm(this, Cipher.decrypt("", "")
                            + order.getInt(Cipher.decrypt("", ""))
                            + suffer.ResUtils.getString(R.string.order_btn_title_cancel),
                    LangManager.getInstance().getLangJson().optString(Cipher.decrypt("", "")),
                    new OnButtonClickListener() {
                        @Override
                        public void onClick(int id) {
                            if (id == R.id.action_btn_pos) {
                                // Offline at confirmation time: the marker is cleared and no
                                // request or timer is created.
                                if (!composition.NetworkUtils.isConnected()) {
                                    curSeq = 0;
                                    return;
                                }
                                // Release the pending cancel after 5 seconds
                                Timer timer = new Timer();
                                // The task runs on the Timer's own thread once, after 5000 ms,
                                // whether or not a response has arrived.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        curSeq = 0;
                                        if (rxSubscription != null && rxSubscription.isDisposed()) {
                                            rxSubscription.dispose();
                                            rxSubscription = null;
                                        }
                                    }
                                }, 5000L);
                                // Set only after the timer is scheduled, so every confirmed cancel
                                // that reaches this point has a release path.
                                curSeq = order.getInt(Cipher.decrypt("", ""));
                                // Takes the next value from the shared PossibilityIdentification
                                // counter (post-increment, so a counter at 41 yields seq 41 and
                                // becomes 42). It then registers that value as a string, so the
                                // response can be matched to this request.
                                int seq = PossibilityIdentification.curSeq++;
                                PossibilityIdentification.instance().addSeqList(seq + "", Cipher.decrypt("", ""));
                                // Reads a result code from the response. 0 marks the cancel as
                                // done through TradeService and closes the screen. Any other code
                                // clears the marker and shows the language-table text stored under
                                // that code as a string, for example code 3 looks up "3".
                                final EventCallback<Bundle> consumer = new EventCallback<Bundle>() {
                                    @Override
                                    public void accept(Bundle bundle) {
                                        if (bundle != null) {
                                            try {
                                                int sku = bundle.getInt(Cipher.decrypt("", ""));
                                                if (sku == 0) {
                                                    curSeq = 0;
                                                    TradeService.getInstance().cancelDone(OrderManager.getInstance().getDefault(0));
                                                    finish();
                                                } else {
                                                    curSeq = 0;
                                                    showTips(LangManager.getInstance().getLangJson().optString("" + sku));
                                                }
                                                if (rxSubscription != null && rxSubscription.isDisposed()) {
                                                    rxSubscription.dispose();
                                                    rxSubscription = null;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                };
                                // Subscribed before TradeService.cancel is called, so the response
                                // handler is already in place when the request goes out.
                                rxSubscription = boom.JetSelf.ventrodorsal().hulda(Cipher.decrypt("", ""), Bundle.class)
                                        .biform(administrator.JetSelf.ventrodorsal()).procuratorship(consumer);

                                // The request carries the order's value and the seq just
                                // registered.
                                TradeService.getInstance().cancel(order.getInt(Cipher.decrypt("", "")), seq);

                            }
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    /**
     * errId is a key into the current language JSON; optString returns an empty string for an
     * unknown key, so the alert then has no message.
     */
    public final void showError(String errId) {
        Dialogs.showAlert(this, "",
                LangManager.getInstance().getLangJson().optString(errId)).show();
    }

    /**
     * Lazily builds a title, message and single acknowledge button, then shows the cached dialog
     * on each call.
     */
    public void showExpireDialog() {
        if (tradeExpireDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder();
            builder.setTitle(suffer.ResUtils.getString(R.string.order_expire));
            builder.setMessage(suffer.ResUtils.getString(R.string.order_expire_tips1));
            builder.setPositiveText(suffer.ResUtils.getString(R.string.btn_know));
            tradeExpireDialog = builder.create(this);
        }
        tradeExpireDialog.show();
    }

    /**
     * Synchronized because it is reached from initTitle and from both bus callbacks. It refreshes
     * profit through bindNum, then sets the loss and win texts. A non-empty value that differs
     * from one fixed string is shown as is; anything else shows the "not set" label. Both fields
     * end up visible either way.
     */
    public final synchronized void bindLossWin(father.JetSelf od) {
        bindNum(profitText, od);
        // The null and length checks run before equals, so a missing value goes to the "not set"
        // branch without throwing.
        if (od.getString(Cipher.decrypt("", "")) != null && od.getString(Cipher.decrypt("", "")).length() > 0
                && !od.getString(Cipher.decrypt("", "")).equals(Cipher.decrypt("", ""))) {
            openLossText.setText(od.getString(Cipher.decrypt("", "")));
            openLossText.setVisibility(View.VISIBLE);
        } else {
            openLossText.setText(suffer.ResUtils.getString(R.string.order_result_title_not_set));
            openLossText.setVisibility(View.VISIBLE);
        }
        if (od.getString(Cipher.decrypt("", "")) != null && od.getString(Cipher.decrypt("", "")).length() > 0
                && !od.getString(Cipher.decrypt("", "")).equals(Cipher.decrypt("", ""))) {
            openWinText.setText(od.getString(Cipher.decrypt("", "")));
            openWinText.setVisibility(View.VISIBLE);
        } else {
            openWinText.setText(suffer.ResUtils.getString(R.string.order_result_title_not_set));
            openWinText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes a value from the order into the given view, then has ThemeManager append a trend
     * suffix driven by an order integer, with the fixed arguments 1 and true.
     */
    public void bindNum(TextView view, father.JetSelf order) {
        if (order.getInt(Cipher.decrypt("", "")) == 1) {
            view.setText(order.getString(Cipher.decrypt("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(view, order.getInt(Cipher.decrypt("", "")), 1, true);
        } else {
            view.setText(order.getString(Cipher.decrypt("", "")));
            theme.ThemeManager.getInstance().appendTrendSuffix(view, order.getInt(Cipher.decrypt("", "")), 1, true);
        }
    }
}
