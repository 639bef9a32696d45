/*
 * Runs a one-key screen for a single position, keyed by orderId and subIndex, where mode picks
 * between close (0), modify (1) and create (2). initView reads those three values from the
 * launching intent and sets up the views. loadOrderData needs them already set: it loads the
 * shared position field from Repository, binds the header and title, and arranges a tips popup
 * that shows once. The submit button calls submitOrder, which checks login and the position and
 * then either opens a CloseOrdersDialog or calls Orders directly. Three event subscriptions copy
 * fresh values from Repository into position and rebind the header.
 */
package watch.again.tendency.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;


import ah.BitmapLoader;

import ally.Validator;

import arm.CloseOrdersDialog;


import bridge.Dialogs;

import composition.AppState;

import cultural.ScreenUtils;

import demonstration.RecordList;

import department.Listener;
import util.ActivityStack;

import dog.TipsPopup;

import dramatically.wisdom.discussion.figure.OrderHeaderView;

import father.JetSelf;

import fund.EventCallback;

import get.OrderInfo;

import highly.ConfigStore;
import highly.OrderManager;
import highly.Orders;

import highway.Cache;

import hyh.ph.bn.R;

import late.ErrorDialog;

import nervous.Icons;

import newly.Strings;

import northern.Repository;

import point.BaseActivity;

import recognize.ClickHelper;


import suffer.ResUtils;

public class SetPureActivity extends BaseActivity {

    public TextView submitButton;
    public OrderHeaderView headView;
    /**
     * submitOrder overwrites confirmKey for modes 0 and 2 before asking OrderManager whether that
     * key is pending.
     */
    public String titleKey = Strings.text("", ""), confirmKey = Strings.text("", "");
    /**
     * Non-null only while a popup exists: the dismiss callback resets it, and onGlobalLayout
     * creates a popup only when it is null.
     */
    public TipsPopup tipsPopup;
    public View tipsLayout, typeLayout;
    public int orderId;
    public int subIndex;

    public TextView createTypeText;
    /**
     * Working copy of the position: loaded in loadOrderData, then patched and saved back to
     * Repository by each event handler.
     */
    public JetSelf position;

    public OrderInfo orderInfo;
    /**
     * Read once from the loaded position and passed to Orders.openOrder by the right title button.
     */
    public int positionIndex;
    /**
     * Built lazily on first use and reused after that; dismissing it finishes this activity.
     */
    public ErrorDialog errorDialog;
    public int mode = 0;// 0 平仓, 1 修改, 2 创建
    /**
     * Created on the first confirmation and reused on later presses, which show it again if hidden
     * and refresh it.
     */
    public CloseOrdersDialog dialog;
    /**
     * setupTips picks this per mode and uses the same key both to check and to mark the tip as
     * shown.
     */
    public String tipKey = Strings.text("", "");
    /**
     * Kept in a field so the callback can unregister itself after it runs once.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public String tipsTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onkey_position;
    }


    @Override
    public void loadData() {
        loadOrderData();
    }

    public final void loadOrderData() {
        // A status of 0 in this info later makes submitOrder show the error dialog instead of
        // submitting.
        orderInfo = OrderInfo.of(orderId, subIndex, mode);
        titleText = Strings.text("", "");

        headView(orderInfo);
        setupTips();
        // The loaded position is saved straight back under the same orderId and subIndex, the same
        // save each event handler makes after patching it.
        position = Repository.instance().find(orderId, subIndex).get();
        positionIndex = position.getInt(Strings.text("", ""));
        Repository.instance().save(orderId, subIndex, position);
        // headView and titleBar are null-checked, so loading does not depend on either view being
        // present.
        if (headView != null) {
            headView.bindOrderWithTitle(position, null);
        }
        if (titleBar != null) {
            titleBar.setAppTitle(Cache.instance().getTitle(position));
        }

    }


    /** The header shows the position the page is about. */
    public final void headView(OrderInfo info) {
        // The header is bound here only for a non-zero status, the same state submitOrder lets
        // through.
        if (headView != null && info != null && info.getStatus() != 0) {
            headView.bindOrder(Repository.instance().find(info.productId, info.tradeType));
        }
    }

    public void showErrorDialog() {
        if (errorDialog == null) {
            String message = ResUtils.getString(R.string.tips_title_onekey_empty);
            ErrorDialog.Builder builder = new ErrorDialog.Builder();
            builder.setTitle(ResUtils.getString(R.string.dialog_title1));
            builder.setMessage(message);
            builder.setButton(ResUtils.getString(R.string.order_result_to_ok));
            // The dialog is built on whatever activity is on top of ActivityStack; if there is
            // none, it returns with errorDialog still null, so the next call tries again.
            BaseActivity act = (BaseActivity) ActivityStack.instance().top();
            if (act == null) return;
            errorDialog = builder.create(act);
            // Dismissing the error closes this screen, so the user cannot stay on a position that
            // has no order.
            errorDialog.setOnDismissListener(new Listener() {
                @Override
                public void onSelect(int resID) {
                    SetPureActivity.this.finish();
                }
            });
        }
        if (errorDialog != null) {
            errorDialog.show();
        }
    }


    public void setupTips() {
        // Any mode other than 0 or 2 falls into the last branch, so mode 1 and an unexpected value
        // such as 5 both get the onekey2 title.
        if (mode == 0) {
            tipKey = Strings.text("", "");
            tipsTitle = ResUtils.getString(R.string.tips_title_onekey);
        }else if (mode==2){
            tipKey = Strings.text("", "");
            tipsTitle = ResUtils.getString(R.string.tips_title_onekey3);
        } else {
            tipKey = Strings.text("", "");
            tipsTitle = ResUtils.getString(R.string.tips_title_onekey2);
        }
        // The default is false, so the tip is shown until markShown records the key; after that,
        // no layout listener is added for that key.
        if (OrderManager.instance().isPending(tipKey, false)) {// 已经显示过了
            return;
        }
        // Waits for a layout pass so tipsLayout has its size and place before the popup is
        // anchored above it, 10dp off, with dp converted by ScreenUtils.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tipsPopup == null) {
                    tipsPopup = new TipsPopup(SetPureActivity.this);
                    tipsPopup.show(tipsLayout, tipsTitle,
                            TipsPopup.ABOVE, ScreenUtils.getInstance().dp(10F, SetPureActivity.this));
                    tipsPopup.setOnDismissListener(new Listener() {// 关闭弹窗回调
                        @Override
                        public void onSelect(int resID) {
                            tipsPopup.dismiss();
                            tipsPopup = null;
                        }
                    });
                    tipsPopup.show();
                    OrderManager.instance().markShown(tipKey, true);
                }
                // The listener removes itself after the first layout whether or not it made a
                // popup, so later layouts never show the tip again.
                tipsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
        tipsLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void initView() {
        initialized = true;
        Intent intent = getIntent();
        // Missing extras default to 0, so an intent with no mode opens in close mode with orderId
        // 0 and subIndex 0.
        orderId = intent.getIntExtra(Strings.text("", ""), 0);
        subIndex = intent.getIntExtra(Strings.text("", ""), 0);
        mode = intent.getIntExtra(Strings.text("", ""), 0);
        headView = findViewById(R.id.headViewLayout);
        submitButton = findViewById(R.id.oneKeySubmit);
        submitButton.setOnClickListener(this);
        tipsLayout = findViewById(R.id.tips_layout);
        createTypeText = findViewById(R.id.createTypeTxt);

        typeLayout = findViewById(R.id.type_layout);
        // The outer test picks the format (trade mode 1 uses order_btn_real, anything else
        // order_btn_demo) and the inner test picks the verb; for example, trade mode 1 with mode 2
        // gives order_btn_real filled with order_btn_title_create2.
        if (OrderManager.instance().getTradeMode() != 1) {
            if (mode == 0) {
                submitButton.setText(ResUtils.formatString(R.string.order_btn_demo, ResUtils.getString(R.string.order_btn_title_close2)));
            }else if (mode==2){
                submitButton.setText(ResUtils.formatString(R.string.order_btn_demo, ResUtils.getString(R.string.order_btn_title_create2)));
            } else {
                submitButton.setText(ResUtils.formatString(R.string.order_btn_demo, ResUtils.getString(R.string.order_btn_title_modify2)));
            }
        } else {
            if (mode == 0) {
                submitButton.setText(ResUtils.formatString(R.string.order_btn_real, ResUtils.getString(R.string.order_btn_title_close2)));
            }else if (mode==2){
                submitButton.setText(ResUtils.formatString(R.string.order_btn_real, ResUtils.getString(R.string.order_btn_title_create2)));
            } else {
                submitButton.setText(ResUtils.formatString(R.string.order_btn_real, ResUtils.getString(R.string.order_btn_title_modify2)));
            }
        }
        // The type row shows only in create mode; subIndex 1 gets title4 and any other subIndex
        // gets title3.
        if (mode==2){
            if (subIndex == 1) {
                createTypeText.setText(ResUtils.getString(R.string.order_positon_create_title4));
            } else {
                createTypeText.setText(ResUtils.getString(R.string.order_positon_create_title3));
            }
            typeLayout.setVisibility(View.VISIBLE);
        }else {
            typeLayout.setVisibility(View.GONE);
        }

        titleBar.setRightBitmap(BitmapLoader.load(this, Icons.ICON_LEFT), 0);
        titleBar.setRightResource2(BitmapLoader.load(this, Icons.ICON_RIGHT), 0);

        // 标题栏按钮事件
        titleBar.setBtnClickListener(new Listener() {
            @Override
            public void onSelect(int resID) {
                // The right button opens Orders.openOrder with positionIndex, a fixed 2 and a
                // fresh RecordList; the second right button opens the record for the current
                // position.
                if (resID == R.id.title_left_btn) {// 左边按钮
                    finish();
                } else if (resID == R.id.title_right_btn) {// 右边按钮
                    Orders.openOrder(SetPureActivity.this, orderId, positionIndex, 2, new RecordList());
                } else if (resID == R.id.title_right_btn2) {// 右边按钮2
                    Orders.openRecord(SetPureActivity.this, position);
                }
            }
        });
        if (headView != null) {
            headView.setTextTitle(ResUtils.getString(R.string.quote_title_newprice), ResUtils.getString(R.string.order_profit_loss), ResUtils.getString(R.string.order_detail_title_lots));
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.oneKeySubmit) {// 一键提交
            String message = Strings.text("", "");
            // This call runs before submitOrder, so it still runs on presses that the fast-click
            // guard then drops.
            storm.JetSelf.ventrodorsal().munich(message, false, true);
            submitOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears Cache's shared pending collection whenever this screen is destroyed.
        Cache.instance().pending.clear();
    }

    public void submitOrder() {
        // The fast-click guard comes first, so a rapid second press does nothing, not even the
        // checks.
        if (ClickHelper.isFastClick()) {
            return;
        }
        // A null position makes a press do nothing silently; checkPosition's own null message is
        // never reached from here.
        if (position != null) {

            if (this.checkPosition(position)) {
                if (orderInfo != null) {
                    if (orderInfo.getStatus() == 0) {
                        this.showErrorDialog();
                        return;
                    }
                }
                // Close and create go through the confirm key; any other mode calls Orders.modify
                // at once, with no dialog.
                if (mode == 0||mode==2) {
                    if (mode == 0) {
                        confirmKey = Strings.text("", "");
                    }else {
                        confirmKey = Strings.text("", "");
                    }
                    // If the confirm key is not pending, the dialog is shown; otherwise the order
                    // call is made directly, for example mode 2 with the key set goes straight to
                    // Orders.createOrder.
                    if (!OrderManager.instance().isPending(confirmKey, false)) {
                        // Only a newly created dialog skips refresh(); a reused one is refreshed
                        // even when it was already showing.
                        if (dialog == null) {
                            dialog = new CloseOrdersDialog(this, orderId, subIndex, mode);
                            if (!dialog.isShowing()) {
                                String message = Strings.text("", "");
                                storm.JetSelf.ventrodorsal().munich(message, false, false);
                                dialog.show();
                            }
                        } else {
                            if (!dialog.isShowing()) {
                                String message = Strings.text("", "");
                                storm.JetSelf.ventrodorsal().munich(message, false, false);
                                dialog.show();
                            }
                            dialog.refresh();
                        }
                    } else {
                        if (mode == 0) {
                            Orders.closeOrder(SetPureActivity.this, orderId, subIndex);
                        } else {
                            Orders.createOrder(SetPureActivity.this, orderId, subIndex);
                        }
                    }

                } else {
                    Orders.modify(SetPureActivity.this, orderId, subIndex);
                }
            }

        }
    }

    // 验证
    public final boolean checkPosition(JetSelf position) {

        // Not being logged in fails the check without any message, unlike the null-position case.
        if (!AppState.isLoggedIn()) {
            return false;
        }
        if (position == null) {
            showMessage(Strings.text("", ""));
            return false;
        }
        // The result of Validator.validate on two ints read from the position decides whether
        // submission goes ahead.
        boolean valid = Validator.validate(this,
                position.getInt(Strings.text("", "")),
                position.getInt(Strings.text("", "")), false);
        if (!valid) return false;
        return true;
    }

    public final void showMessage(String key) {
        // The text shown is looked up by key in ConfigStore's config, not used as given, and the
        // dialog has an empty title.
        String message = ConfigStore.instance().config().optString(key);
        Dialogs.message(this, "", message).show();
    }

    @Override
    public void registerEvents() {
        // Ignored while the screen is not resumed; otherwise it copies two fields from
        // Repository's copy into position, saves, rebinds the header, and refreshes the dialog if
        // it is showing.
        subscribe(boom.JetSelf.ventrodorsal().hulda(Strings.text("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void accept(Bundle value) {
                try {
                    if (!resumed) return;
                    if (headView != null) {
                        // If Repository has no entry, position is saved and rebound unchanged.
                        JetSelf mPostion = Repository.instance().find(orderId, subIndex);
                        if (mPostion != null) {
                            position.put(Strings.text("", ""), mPostion.get(Strings.text("", "")));
                            position.put(Strings.text("", ""), mPostion.get(Strings.text("", "")));
                        }
                        Repository.instance().save(orderId, subIndex, position);
                        headView.bindOrderWithTitle(position, null);
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.refresh();
                    }
                } catch (Exception e) {
                    // Any exception in the update is caught and printed, so it never leaves
                    // accept.
                    e.printStackTrace();
                }
            }
        }));
        // Acts only on events whose bundle int matches this screen's orderId, and only while
        // resumed.
        subscribe(boom.JetSelf.ventrodorsal().hulda(Strings.text("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void accept(Bundle value) {
                try {
                    if (!resumed) return;
                    if (value != null) {
                        int index = value.getInt(Strings.text("", ""));
                        // For example, an event carrying 5 while orderId is 7 leaves the header
                        // untouched.
                        if (headView != null && index == orderId) {
                            JetSelf mPostion = Repository.instance().find(orderId, subIndex);
                            if (mPostion != null) {
                                position.put(Strings.text("", ""), mPostion.get(Strings.text("", "")));
                                position.put(Strings.text("", ""), mPostion.get(Strings.text("", "")));
                            }
                            Repository.instance().save(orderId, subIndex, position);
                            headView.bindOrderWithTitle(position, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }));
        // Unlike the other two, this handler has no resumed check, so it also patches position and
        // the header while the screen is paused; it needs a non-null bundle.
        subscribe(boom.JetSelf.ventrodorsal().hulda(Strings.text("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void accept(Bundle value) {
                try {
                    if (value != null && headView != null) {
                        JetSelf mPostion = Repository.instance().find(orderId, subIndex);
                        if (mPostion != null) {
                            position.put(Strings.text("", ""), mPostion.get(Strings.text("", "")));
                            position.put(Strings.text("", ""), mPostion.get(Strings.text("", "")));
                        }
                        Repository.instance().save(orderId, subIndex, position);
                        headView.bindOrderWithTitle(position, null);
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
        // Result code 120 from a launched screen is passed up with the same code and this screen
        // closes, so the code travels back through each screen in turn.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }
}
