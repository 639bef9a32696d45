/*
 * Shows one held position as a bottom sheet and lets the user submit an order for it. initViews
 * reads the position ID from the intent and looks the position up in PositionStore, finishing at
 * once if it is absent. initData loads cached product detail and fills the labels. registerEvents
 * subscribes to bus topics that refresh the fields or deliver results for the request. submitOrder
 * sends a JSON request tagged with a sequence number, and each result handler ignores events whose
 * sequence differs from requestSeq. A 60-second timer shows a waiting dialog if no reply arrives.
 * Result dialogs set result code 120 and finish the screen.
 */
package encourage.son.vs.demand;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import cite.EvolutionWinner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.PrimaryPan;

import point.BaseActivity;
import father.JetSelf;
import newly.Strings;
import reveal.OrderResultDialog;
import twin.TradeResultDialog;
import ten.LoadingDialog;
import world.PositionCalculator;
import highway.PositionRepository;
import sustain.TradeCache;
import bridge.Dialogs;
import composition.Network;
import ally.ValidationHelper;
import episode.JsonUtils;
import cultural.ScreenUtils;
import wonder.WindowUtils;
import recognize.ClickHelper;
import spiritual.Logger;
import highway.PositionStore;
import quit.NumberUtils;
import recording.Formats;
import game.KeyboardHelper;
import department.DialogCallback;
import fund.EventCallback;
import vacation.ActivityHelper;

/**
 * Views are bound in initViews, data in initData, and bus subscriptions in registerEvents. The
 * fields below are shared between these steps and the event callbacks, which all run on the main
 * thread.
 */
public class MedicalAnticipateActivity extends BaseActivity {
    
    /**
     * Log tag passed to every Logger.log call in this screen.
     */
    public String tag = Strings.decrypt("", "");
    
    /**
     * The views below are looked up in initViews. They stay null if initViews returns early
     * because the position is missing.
     */
    public LinearLayout contentLayout;
    public View titleLayout, viewIdButton;
    public TextView tradeSaleTypeText;
    public TextView productNameText, closePriceText, idText, profitText;
    public TextView saleNumText, saleNumText2, subtypeText, subtype2Text, orderTypeText;
    public TextView marginText, moneyText, confirmButton;
    public View loadingView;
    public TextView tipsText;
    public BottomSheetBehavior sheetBehavior;
    
    /**
     * Read from the intent; defaults to 0 when the extra is absent. Refresh events compare
     * incoming numbers against this value.
     */
    public int positionId;     // 待绑定的持仓ID
    /**
     * Replaced whenever a refresh event finds a newer copy in PositionStore; a null lookup keeps
     * the previous copy.
     */
    public JetSelf position;         // 当前持仓
    /**
     * Created once and mutated in place by loadDetail, so the calculator built in initData sees
     * later fills of the same object.
     */
    public JetSelf detail = new JetSelf();    // 商品详情
    public int productId;         // 当前商品ID
    
    public PositionCalculator calculator;
    
    public JSONObject requestJson;    // 接口请求JSON
    public JetSelf request;          // 结果弹窗数据
    /**
     * Stays 0 until the first submit. Result events carrying any other sequence are dropped.
     */
    public int requestSeq = 0;        // 请求序列号
    
    /**
     * Cancelled and set to null in onDestroy, so timeouts can only be scheduled while the screen
     * is alive.
     */
    public Timer timer = new Timer();    // 超时检查器
    public TimerTask closeTask;      // 超时任务
    /**
     * Created as a field on the main thread, so handleMessage runs there even though the timeout
     * task posts from the Timer's own thread; views are therefore touched only from here.
     */
    public Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1, posted by the timeout task, does anything; any other code is
            // consumed and ignored.
            switch (msg.what) {
                case 1:
                    // The waiting dialog is built on the first timeout and reused on later ones.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(MedicalAnticipateActivity.this, "", false);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    // Swaps the inline spinner for the dialog: restores the button text and drops
                    // the finished timeout task reference.
                    stopLoading();
                    break;
            }
            return true;
        }
    }).get());
    
    /**
     * Copied from the position in initViews alongside productId and direction.
     */
    public int mode;
    /**
     * A value of 1 picks one set of labels, price fields and request values; any other value picks
     * the opposite set.
     */
    public int direction;
    public LoadingDialog loadingDialog;
    
    //处理标志
    public int resultState = 0;
    /**
     * When true, closing a result dialog with its close icon skips notifying
     * SafetyAccompanyActivity and skips setting result 120.
     */
    public boolean fromBeginning = false;
    /**
     * Last value received from the bus. It is written into each dialog's data when that dialog is
     * shown, so a dialog shown before any event gets -1.
     */
    public int requestCode = -1;//请求结果码
    
    /**
     * Set to 16 in initData. It is sent to TradeCache, stored with the sequence number and logged
     * with close responses.
     */
    public int orderType;
    /**
     * Built lazily and set back to null on dismiss, so the next show builds a fresh dialog with
     * new data.
     */
    public TradeResultDialog confirmDialog;
    public OrderResultDialog positionDialog;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_position_create_detail;
    }
    
    @Override
    public void initViews() {
        // Flag inherited from BaseActivity, set before any view is bound.
        hideKeyboardOnTouch = true;
        Intent intent = getIntent();
        positionId = intent.getIntExtra(Strings.decrypt("", ""), 0);
        fromBeginning = intent.getBooleanExtra(Strings.decrypt("", ""), false);
        
        // The ID must already be present in PositionStore. On a miss the activity finishes and
        // returns before any view lookup, which is why later code checks position for null.
        position = PositionStore.getInstance().getPosition(positionId);
        if (position == null) {
            finish();
            return;
        }
        productId = position.getInt(Strings.decrypt("", ""));
        mode = position.getInt(Strings.decrypt("", ""));
        direction = position.getInt(Strings.decrypt("", ""));    //买卖方向
        
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        titleLayout = findViewById(R.id.title_layout);
        viewIdButton = findViewById(R.id.view_id);
        // Tapping the title hides the sheet and finishes the screen after a short delay (see
        // dismissSheet).
        viewIdButton.setOnClickListener(v -> onTitleClicked(v));
        
        tradeSaleTypeText = (TextView) findViewById(R.id.tv_trade_sale_type);
        productNameText = (TextView) findViewById(R.id.trade_prd_name);
        closePriceText = (TextView) findViewById(R.id.trade_close_price);
        idText = (TextView) findViewById(R.id.trade_order_id);
        profitText = (TextView) findViewById(R.id.trade_profit);
        saleNumText = (TextView) findViewById(R.id.tv_trade_sale_num);
        saleNumText2 = (TextView) findViewById(R.id.tv_trade_sale_num2);
        subtypeText = (TextView) findViewById(R.id.trade_subtype);
        subtype2Text = (TextView) findViewById(R.id.trade_subtype2);
        orderTypeText = (TextView) findViewById(R.id.trade_order_type);
        marginText = (TextView) findViewById(R.id.tv_trade_margin);
        moneyText = (TextView) findViewById(R.id.tv_trade_money);
        confirmButton = (TextView) findViewById(R.id.btn_custom_confirm);
        loadingView = findViewById(R.id.loading_in_progress);
        
        tipsText = (TextView) findViewById(R.id.tv_warm_tips);
        
      
        // The first 11 characters of the tip are colored and made bold. The string resource must
        // be at least 11 characters long, or setSpan throws an IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(PrimaryPan.imprudent(R.string.order_positon_create_des));
        
        // INCLUSIVE_EXCLUSIVE lets text inserted at index 0 take the color; the bold span below
        // uses EXCLUSIVE_EXCLUSIVE and would not extend.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsText.setText(spannableString);
         
        // The activity itself handles the click in onClick, which only reacts to this button's ID.
        confirmButton.setOnClickListener(this);
        
        // Android 8.0 (API 26) throws when a translucent activity requests a fixed orientation,
        // and onStart gives this window a transparent background; other levels are locked to
        // portrait.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 不可横屏
        }
        setStatusBar();
        setupBottomSheet();
        
        // Bottom padding equal to the navigation bar height keeps the last rows of content clear
        // of the bar.
        int nbh = ScreenUtils.getInstance().getNavBarHeight(this);
        if (contentLayout != null) {
            contentLayout.setPadding(0, 0, 0, nbh);
        }
        
        setupKeyboard();
    }
    
    @Override
    public void registerEvents() {
        //同步请求结果码
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(Strings.decrypt("", ""), Integer.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(new EventCallback<Integer>() {
                                    // Stores the latest request code pushed on the bus; the
                                    // dialogs read it later, at show time.
                                    @Override
                                    public void accept(Integer event) throws Exception {
                                        Logger.log(tag, Strings.decrypt("", "") + event);
                                        requestCode = event;
                                    }
                                }));
        
        // Re-reads the position from PositionStore and refreshes profit and price. A missing entry
        // leaves the screen unchanged, and exceptions are only printed.
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(Strings.decrypt("", ""), Bundle.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(new EventCallback<Bundle>() {
                                    @Override
                                    public void accept(Bundle event) {
                                        try {
                                            JetSelf position = PositionStore.getInstance().getPosition(positionId);
                                            if (position != null) {
                                                MedicalAnticipateActivity.this.position = position;
                                                fillFromPosition(MedicalAnticipateActivity.this, position);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }));
        
        //商品推送：刷新当前页数据
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.decrypt("", ""), Bundle.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(new EventCallback<Bundle>() {
                                    // Product push: the screen refreshes only when the pushed
                                    // product ID equals productId, so updates for other products
                                    // are ignored.
                                    @Override
                                    public void accept(Bundle event) {
                                        try {
                                            int productId2 = event.getInt(Strings.decrypt("", ""));
                                            if (productId2 == productId) {
                                                JetSelf position = PositionStore.getInstance().getPosition(positionId);
                                                if (position != null) {
                                                    MedicalAnticipateActivity.this.position = position;
                                                    fillFromPosition(MedicalAnticipateActivity.this, position);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }));
        
        //持仓编号：刷新当前页数据
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.decrypt("", ""), Bundle.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(new EventCallback<Bundle>() {
                                    // Refreshes only when the event's number equals positionId. It
                                    // uses the same store lookup and null guard as the product
                                    // push handler.
                                    @Override
                                    public void accept(Bundle event) {
                                        try {
                                            int orderNum = event.getInt(Strings.decrypt("", ""));
                                            if (orderNum == positionId) {
                                                JetSelf position = PositionStore.getInstance().getPosition(positionId);
                                                if (position != null) {
                                                    MedicalAnticipateActivity.this.position = position;
                                                    fillFromPosition(MedicalAnticipateActivity.this, position);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }));
        
        // Any non-null payload marks resultState 1, so finish will post the completion event. A
        // null payload is ignored.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.decrypt("", ""), JetSelf.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(new EventCallback<JetSelf>() {
                                    @Override
                                    public void accept(JetSelf data) {
                                        if (data != null) {
                                            try {
                                                Logger.log(tag, Strings.decrypt("", ""));
                                                storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                                                resultState = 1;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }));
        
        // Unpacks the sequence, status and data from the bundle and hands them to onOrderResult,
        // which does the sequence check itself.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.decrypt("", ""), Bundle.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(event -> {
                                    int lseq = event.getInt(Strings.decrypt("", ""));
                                    int status = event.getInt(Strings.decrypt("", ""));
                                    JetSelf data = event.getParcelable(Strings.decrypt("", ""));
                                    MedicalAnticipateActivity.this.onOrderResult(lseq, status, data);
                                }));
        
        //平仓接口返回
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.decrypt("", ""), Bundle.class)
                                .biform(administrator.JetSelf.ventrodorsal())
                                .procuratorship(new EventCallback<Bundle>() {
                                    // Drops responses whose sequence is not requestSeq, such as
                                    // stale replies or replies to requests from other screens. The
                                    // response string is parsed as JSON; a malformed body throws
                                    // and is caught before any dialog appears. The dialog data
                                    // carries the returned lseq, and showConfirmDialog also ends
                                    // the loading state.
                                    @Override
                                    public void accept(Bundle event) {
                                        if (event != null) {
                                            try {
                                                int seq = event.getInt(Strings.decrypt("", ""));
                                                if (seq != requestSeq) {
                                                    return;
                                                }
                                                
                                                storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                                                int status = event.getInt(Strings.decrypt("", ""));
                                                int lseq = event.getInt(Strings.decrypt("", ""));
                                                Logger.print(Strings.decrypt("", "") + orderType + Strings.decrypt("", "") + seq + Strings.decrypt("", "") + lseq + Strings.decrypt("", "") + status);
                                                String response = event.getString(Strings.decrypt("", ""));
                                                JSONObject json = new JSONObject(response);
                                                JetSelf data = new JetSelf();
                                                data.putInt(Strings.decrypt("", ""), lseq);
                                                if (json.optString(Strings.decrypt("", "")).equals(Strings.decrypt("", ""))) {
                                                    showConfirmDialog(data);
                                                } else {
                                                    showConfirmDialog(data);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_custom_confirm:
                // Rapid repeated taps are dropped before validation, so one tap yields at most one
                // submit.
                if (ClickHelper.isFastClick()) {
                    return;
                }
                // Fails silently when offline, shows a tip when the position is null, and
                // otherwise defers to ValidationHelper.
                if (!validate(position)) {
                    return;
                }
                submitOrder();
                break;
        }
    }
    
    private void onTitleClicked(View view) {
        dismissSheet(view);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The window height is the screen height minus the navigation offset, anchored to the
        // bottom. For example, a 2340 px screen with a 130 px offset gives a 2210 px panel.
        int naviBarHeight = ScreenUtils.getInstance().getNavBarOffset(titleLayout);
        int oh = ScreenUtils.getInstance().getScreenHeight(this) - naviBarHeight;
        WindowUtils.fullScreen(getWindow());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, oh);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Custom window animations are skipped on API 26, matching the orientation guard in
        // initViews.
        if (Build.VERSION.SDK_INT != 26) {
            getWindow().setWindowAnimations(R.style.BottomAnimation);
        }
    }
    
    @Override
    public void onDestroy() {
        // Hides loading and cancels the pending timeout first. Timer.cancel then discards any
        // scheduled task so the handler is not posted to after destroy.
        super.onDestroy();
        stopLoading();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    @Override
    public void finish() {
        super.finish();
        
        // Only screens that received a result (state 1 or 3) post the completion event. Closing
        // without a result posts nothing.
        if (resultState == 1 || resultState == 3) {
            //事件通知
            boom.JetSelf.ventrodorsal().hula(Strings.decrypt("", ""), false);
        }
    }
    
    @Override
    public void initData() {
        // Must run before the calculator is built, and relies on productId and direction already
        // set by initViews.
        loadDetail();
        
        calculator = new PositionCalculator(productId, detail);
        // Request type used by submitOrder and sent along with every sequence number.
        orderType = 16;
        
        requestJson = new JSONObject();
        request = new JetSelf();
        
        if (confirmButton != null) {
            // hulda() equal to 1 selects the real-account label and anything else the demo label.
            // hideLoading repeats this choice when it restores the button.
            if (ChairHand.laparotome().hulda() == 1) {
                confirmButton.setText(PrimaryPan.helix(R.string.order_btn_real, PrimaryPan.imprudent(R.string.order_positon_create_title)));
            } else {
                confirmButton.setText(PrimaryPan.helix(R.string.order_btn_demo, PrimaryPan.imprudent(R.string.order_positon_create_title)));
            }
        }
        
        //数据填充
        if (position != null) {
            // Runs only when initViews found the position; otherwise these views were never bound.
            productNameText.setText(PositionStore.getInstance().formatName(position));
            idText.setText(Strings.decrypt("", "") + position.getInt(Strings.decrypt("", "")));
            
            // Applies the direction-specific labels, then profit, price and summary from the same
            // position.
            bindDetail(position);
        }
    }
    
    /**
     * Looks up cached detail JSON by product and direction. Only a string that JsonUtils accepts
     * replaces detail, and the clear-then-fill removes keys from an earlier load. A parse failure
     * is swallowed and leaves detail as it was.
     */
    public void loadDetail() {
        try {
            //详情
            String detailString = TradeCache.getInstance().loadPosition(productId, direction);
            if (JsonUtils.isValid(detailString)) {
                JSONObject jo = new JSONObject(detailString);
                detail.clear();
                JsonUtils.fill(detail, jo);
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Direction 1 uses one set of four labels and themeColorA/themeColorB for the two subtype
     * texts; other directions use the other set with the colors swapped. Quantity, profit, price
     * and summary follow in that order.
     */
    public final void bindDetail(JetSelf data) {
        if (direction == 1) {
            tradeSaleTypeText.setText(PrimaryPan.imprudent(R.string.order_positon_create_title4));
            subtypeText.setText(PrimaryPan.imprudent(R.string.order_positon_create_title6));
            subtype2Text.setText(PrimaryPan.imprudent(R.string.order_trade_type_sale));
            orderTypeText.setText(PrimaryPan.imprudent(R.string.order_positon_create_title11));
            
            // A setting compared against a fixed value swaps the red and green backgrounds and
            // arrows. Each direction shows the opposite pair to the other.
            if (ChairHand.laparotome().intersexuality().equals(Strings.decrypt("", ""))) {
                tradeSaleTypeText.setBackgroundResource(R.drawable.position_direction_green_bg);
                orderTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.position_create_arraw_red, 0, 0, 0);
            } else {
                tradeSaleTypeText.setBackgroundResource(R.drawable.position_direction_red_bg);
                orderTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.position_create_arraw_green, 0, 0, 0);
            }
            subtypeText.setTextColor(theme.ThemeManager.getInstance().themeColorA);
            subtype2Text.setTextColor(theme.ThemeManager.getInstance().themeColorB);
        } else {
            tradeSaleTypeText.setText(PrimaryPan.imprudent(R.string.order_positon_create_title3));
            subtypeText.setText(PrimaryPan.imprudent(R.string.order_positon_create_title5));
            subtype2Text.setText(PrimaryPan.imprudent(R.string.order_trade_type_buy));
            orderTypeText.setText(PrimaryPan.imprudent(R.string.order_positon_create_title10));
            if (ChairHand.laparotome().intersexuality().equals(Strings.decrypt("", ""))) {
                tradeSaleTypeText.setBackgroundResource(R.drawable.position_direction_red_bg);
                orderTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.position_create_arraw_green, 0, 0, 0);
            } else {
                tradeSaleTypeText.setBackgroundResource(R.drawable.position_direction_green_bg);
                orderTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.position_create_arraw_red, 0, 0, 0);
            }
            subtypeText.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            subtype2Text.setTextColor(theme.ThemeManager.getInstance().themeColorA);
        }
        
        // Both quantity labels show the same field of the position.
        saleNumText.setText(data.getString(Strings.decrypt("", "")));
        saleNumText2.setText(data.getString(Strings.decrypt("", "")));
        
        fillFields(data);
        refreshSummary();
    }
    
    /**
     * The sequence check guards everything here, so a mismatched result neither shows a dialog nor
     * stops the loading state. A matching result with null data only stops loading.
     */
    public void onOrderResult(int lseq, int status, JetSelf data) {
        Logger.log(tag, Strings.decrypt("", "") + lseq + Strings.decrypt("", "") + status);
        if (requestSeq == lseq) {//验证序列号是否一致
            if (data != null) {
                resultState = 3;
                
                //用于结果弹窗的显示
                request.putString(Strings.decrypt("", ""), Strings.decrypt("", ""));
                request.putInt(Strings.decrypt("", ""), status);
                request.putInt(Strings.decrypt("", ""), resultState);
                request.putString(Strings.decrypt("", ""), "");
                request.putString(Strings.decrypt("", ""), "");
                request.putString(Strings.decrypt("", ""), data.getString(Strings.decrypt("", "")));
                // The number is formatted to the decimal-digit count taken from the product
                // detail.
                request.putString(Strings.decrypt("", ""), NumberUtils.formatDigits(data.getString(Strings.decrypt("", "")), detail.getInt(Strings.decrypt("", ""))));
                request.putString(Strings.decrypt("", ""), Formats.getInstance().formatPrice(data.getInt(Strings.decrypt("", ""))));
                ChairHand.laparotome().sahaptan = false;
                ActivityHelper.update(this);
                // request is shared across calls, so keys written here overwrite those from any
                // earlier result.
                showResultDialog(request);
            }
            stopLoading();
        }
    }
    
    /**
     * 下单结果弹窗
     *
     * @param data - 持仓数据model
     */
    public void showResultDialog(JetSelf data) {
        // The request code is read at display time. If the dialog already exists it is reshown
        // with the data it was built with, and only this call's data object gets the new code.
        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
        
        data.putInt(Strings.decrypt("", ""), requestCode);
        if (positionDialog == null) {
            // Added only when the dialog is first built.
            data.putBoolean(Strings.decrypt("", ""), fromBeginning);
            positionDialog = new OrderResultDialog(this, data, new DialogCallback() {
                @Override
                public void onDialogButton(int action) {
                    storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, false);
                    // Close icon: when fromBeginning is false, notifies the
                    // SafetyAccompanyActivity found in ObjectCache under its simple name plus
                    // mainNum and sets result 120. The screen finishes in both cases.
                    if (action == R.id.icon_view_close) {
                        //关闭
                        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                        
                        if (!fromBeginning) {
                            SafetyAccompanyActivity iotiActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (iotiActivity != null) {
                                iotiActivity.mink(Strings.decrypt("", ""), Strings.decrypt("", ""));
                            }
                            setResult(120);
                        }
                        finish();
                    } else if (action == R.id.tv_dialog_btn1) {
                        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                        SafetyAccompanyActivity iotiActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (iotiActivity != null) {
                            iotiActivity.mink(Strings.decrypt("", ""), Strings.decrypt("", ""));
                        }
                        setResult(120);
                        finish();
                    } else if (action == R.id.tv_dialog_btn2) {
                        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                        SafetyAccompanyActivity iotiActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (iotiActivity != null) {
                            iotiActivity.mink(Strings.decrypt("", ""), Strings.decrypt("", ""));
                        }
                        setResult(120);
                        finish();
                    }
                }
            });
        }
        positionDialog.show();
        // Clearing the field on dismiss makes the next showResultDialog build a new dialog rather
        // than reusing this one.
        positionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (positionDialog != null) {
                    positionDialog.cancel();
                    positionDialog = null;
                }
            }
        });
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returned 120 closes this one with the same code, so 120 propagates
        // back through every screen in the chain.
        if (resultCode == 120) {
            //两边页面关闭
            setResult(120);
            finish();
        }
    }
    
    
    //=================================================================================
    
    /**
     * 委托平仓接口
     */
    public void submitOrder() {
        // Loading and the timeout start before the request is built, so even a failed build leaves
        // the spinner running until stopLoading.
        try {
            showLoading();
            startTimeout();
            // Request fields come from PositionRepository's entry for this product and direction,
            // not from the PositionStore copy shown on screen.
            JetSelf data = PositionRepository.getInstance().findPosition(productId, direction);
            
            requestJson = new JSONObject();
            // Post-increment of a shared counter. For example, curSeq 41 gives this request 41 and
            // leaves 42 for the next one.
            requestSeq = PossibilityIdentification.curSeq++;//请求序列号
            
            //保存序列号
            PossibilityIdentification.instance().addSeqList(requestSeq + "", orderType + "");
            
            //公共字段部分
            requestJson.put(Strings.decrypt("", ""), requestSeq);
            // The common fields are the sequence and one string from the repository entry.
            requestJson.put(Strings.decrypt("", ""), data.getString(Strings.decrypt("", "")));
            
            // Direction 1 is sent as 1 and every other direction as 2, each with its own price
            // field.
            if (direction == 1) {
                requestJson.put(Strings.decrypt("", ""), 1);
                requestJson.put(Strings.decrypt("", ""), data.getString(Strings.decrypt("", "")));
            } else {
                requestJson.put(Strings.decrypt("", ""), 2);
                requestJson.put(Strings.decrypt("", ""), data.getString(Strings.decrypt("", "")));
            }
            requestJson.put(Strings.decrypt("", ""), 1);
            // A one-element JSON array holding a single integer field of the repository entry.
            JSONArray jar = new JSONArray();
            jar.put(data.getInt(Strings.decrypt("", "")));
            requestJson.put(Strings.decrypt("", ""), jar);
            
        } catch (Exception e) {
        }
        
        // A non-zero return code means the submit failed at once: loading stops and an error
        // message taken from ResistPrivate is shown. On 0 the result arrives later through the bus
        // subscriptions.
        int retcode = TradeCache.getInstance().submitOrder(orderType, requestJson.toString());
        if (retcode != 0) {
            stopLoading();
            Dialogs.showError(this, ResistPrivate.procuratorship().imprudent.optString(Strings.decrypt("", "")));
        }
    }
    
    /**
     * 卖出弹窗
     */
    public void showConfirmDialog(JetSelf data) {
        // Stops loading here because this path is reached from the close-response event, not from
        // onOrderResult.
        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
        stopLoading();
        
        // Same lazy-build and reuse rules as showResultDialog, with a TradeResultDialog.
        data.putInt(Strings.decrypt("", ""), requestCode);
        if (confirmDialog == null) {
            confirmDialog = new TradeResultDialog(this, data, new DialogCallback() {
                
                @Override
                public void onDialogButton(int action) {
                    storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, false);
                    Logger.log(tag, Strings.decrypt("", "") + fromBeginning);
                    
                    // Close icon follows the same fromBeginning rule as the result dialog; the
                    // buttons below always notify and return 120.
                    if (action == R.id.icon_view_close) {
                        //关闭
                        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                        
                        if (!fromBeginning) {
                            SafetyAccompanyActivity iotiActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (iotiActivity != null) {
                                iotiActivity.mink(Strings.decrypt("", ""), Strings.decrypt("", ""));
                            }
                            setResult(120);
                        }
                        finish();
                    } else if (action == R.id.tv_dialog_btn1) {
                        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                        SafetyAccompanyActivity iotiActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (iotiActivity != null) {
                            iotiActivity.mink(Strings.decrypt("", ""), Strings.decrypt("", ""));
                        }
                        setResult(120);
                        finish();
                    } else if (action == R.id.tv_dialog_btn2) {
                        storm.JetSelf.ventrodorsal().munich(Strings.decrypt("", ""), false, true);
                        SafetyAccompanyActivity iotiActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (iotiActivity != null) {
                            iotiActivity.mink(Strings.decrypt("", ""), Strings.decrypt("", ""));
                        }
                        setResult(120);
                        finish();
                    }
                }
            });
        }
        confirmDialog.show();
        // Dismiss clears the reference so a later response builds a fresh dialog with its own
        // data.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (confirmDialog != null) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            }
        });
    }
    
    /**
     * 显示loading图标
     */
    @Override
    public void showLoading() {
        // Blanks the button text while the spinner shows; hideLoading restores the real or demo
        // label.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (confirmButton != null) {
            confirmButton.setText("");
        }
    }
    
    /**
     * 取消loading图标
     */
    @Override
    public void hideLoading() {
        if (loadingView != null) {
            // INVISIBLE keeps the spinner's space in the layout, so the button does not shift when
            // loading toggles.
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (confirmButton != null) {
            if (ChairHand.laparotome().hulda() == 1) {
                confirmButton.setText(PrimaryPan.helix(R.string.order_btn_real, PrimaryPan.imprudent(R.string.order_positon_create_title)));
            } else {
                confirmButton.setText(PrimaryPan.helix(R.string.order_btn_demo, PrimaryPan.imprudent(R.string.order_positon_create_title)));
            }
        }
    }
    
    /**
     * loading 超时处理
     */
    public void startTimeout() {
        // Schedules a one-shot task 60,000 ms (60 × 1000) ahead on the Timer thread. The task only
        // posts message 1, and the handler then shows the waiting dialog on the main thread.
        try {
            closeTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            // Exceptions from schedule, such as a cancelled or null timer, are swallowed, so no
            // timeout is set in that case.
            timer.schedule(closeTask, 60 * 1000);//60s无响应，显示等待弹窗
        } catch (Exception e) {
            
        }
    }
    
    /**
     * Cancelling the TimerTask stops it from running if it has not fired yet. Clearing the field
     * means a later call does nothing further.
     */
    public void stopLoading() {
        hideLoading();
        if (closeTask != null) {
            closeTask.cancel();
            closeTask = null;
        }
    }
    
    
    //=================================================================================
    
    
    public final synchronized void fillFields(JetSelf data) {
        // Synchronized because bus events and initData both call it. Profit text and its trend
        // color come from fields of the same position, and null data leaves the views unchanged.
        if (data != null) {
            String profit = leave.JetSelf.munich(data.getString(Strings.decrypt("", "")), data.getInt(Strings.decrypt("", "")));
            profitText.setText(profit);
            theme.ThemeManager.getInstance().setTrendColor(profitText, data.getInt(Strings.decrypt("", "")));
            
            setPriceText(closePriceText, data);
        }
    }
    
    /**
     * Direction 1 shows one price field of the position and other directions show another; a null
     * position is ignored.
     */
    public void setPriceText(TextView view, JetSelf position) {
        if (position != null) {
            if (direction == 1) {
                view.setText(position.getString(Strings.decrypt("", "")));
            } else {
                view.setText(position.getString(Strings.decrypt("", "")));
            }
        }
    }
    
    
    
    /**
     * info is a key into ResistPrivate's JSON messages. org.json's optString returns an empty
     * string for a missing key, so the alert still appears, just blank.
     */
    public final void showTip(String info) {
        Dialogs.createAlert(this, "", ResistPrivate.procuratorship().lanital().optString(info)).show();
    }
    
    /**
     * Checks run in order: network, then null position with a tip, then ValidationHelper with two
     * integer fields of the position.
     */
    public final boolean validate(JetSelf data) {
        //网络检测
        if (!Network.isOnline()) {
            return false;
        }
        
        if (data == null) {
            showTip(Strings.decrypt("", ""));
            return false;
        }
        
        return ValidationHelper.validate(this, data.getInt(Strings.decrypt("", "")), data.getInt(Strings.decrypt("", "")), false);
    }
    
    /**
     * 刷新保证金及金额展示
     */
    public final void refreshSummary() {
        // The summary is computed before the null checks below, so buildSummary must be safe to
        // call whenever this runs.
        String summary = buildSummary();
        if (marginText != null && detail != null && calculator != null) {
            marginText.setText(summary);
            String balance = summaryAmount();
            moneyText.setText(balance);
        }
    }
    
    /**
     * Direction 1 uses close type 2 and one price field; other directions use close type 1 and the
     * other field. The quantity and the detail value are parsed to floats before the calculator
     * combines them.
     */
    public final String buildSummary() {
        float quantity = NumberUtils.toFloat(position.getString(Strings.decrypt("", "")));
        String rideAdjustment = Strings.decrypt("", "");
        int closeType = 1;
        if (this.position != null) {
            if (direction == 1) {
                rideAdjustment = position.getString(Strings.decrypt("", ""));
                closeType = 2;
            } else {
                rideAdjustment = position.getString(Strings.decrypt("", ""));
                closeType = 1;
            }
        }
        //预计盈亏
        return calculator.calculate(quantity, NumberUtils.toFloat(detail.getString(Strings.decrypt("", ""))), closeType, rideAdjustment);
    }
    
    
    public final String summaryAmount() {
        // The cached cash string is shown as is with the currency suffix appended; there is no
        // numeric formatting.
        String cash = PositionStore.getInstance().cache.getString(Strings.decrypt("", ""));
        String currency = PrimaryPan.imprudent(R.string.app_tmp_title3);
        return cash + currency;
    }
    
    
    //=================================================================================
    
    public static void fillFromPosition(MedicalAnticipateActivity p, JetSelf position) {
        // Static entry point the bus callbacks use to refresh fields on a given activity instance.
        p.fillFields(position);
    }
    
    
    //=================================================================================
    
    /**
     * 设置状态栏样式
     */
    public void setStatusBar() {
        EvolutionWinner.hematoma(this).teleguide().unlatch(true).mastership(true).peenge();
    }
    
    public final void setupBottomSheet() {
        // Without a bottom_sheet view no behavior is attached, and dismissSheet then only
        // finishes.
        NestedScrollView mBottomSheet = (NestedScrollView) findViewById(R.id.bottom_sheet);
        if (mBottomSheet == null) {
            return;
        }
        sheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        int screenHeight = ScreenUtils.getInstance().getScreenHeight(this);
        // Integer division: a 2340 px screen gives a 1170 px peek height.
        int bsh = screenHeight / 2;
        bsh *= 1;
        sheetBehavior.setPeekHeight(bsh);
        // The sheet opens fully expanded; the peek height matters only once it is collapsed.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        
        //bottom sheet state change listener
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet to hidden finishes the activity and plays the bottom exit
                // animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                    overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);//退出BottomSheet动画
                }
            }
            
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            
            }
        });
    }
    
    /**
     * Hides the sheet, then finishes after 200 ms so the hide animation can run. The delayed
     * finish happens even when no sheet behavior exists.
     */
    public void dismissSheet(View view) {
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }
    
    public final void setupKeyboard() {
        // Both callbacks are empty, so keyboard show and hide currently change nothing on this
        // screen.
        KeyboardHelper.attach(this, new KeyboardHelper.Listener() {
            @Override
            public void onShown(int height) {
            }
            
            @Override
            public void onHidden(int height) {
            }
        });
    }
    
}
