/*
 * Shows one coupon's details, fetched by id, and lets the user act on it. initView reads the
 * coupon id from the launching Intent, binds the views and wires the title, action and cancel
 * buttons. initData creates the CouponModel, whose reload callback calls loadData. loadData parses
 * the response with gson and passes it to showCouponDetail, which fills one of two layouts by
 * coupon type and sets the action button by status; for the second type it also calls bindUsage.
 * needRefresh, set after the use dialog's cancel button, makes closePage return result 211, and
 * both the back key and the title's back button go through closePage.
 */
package consciousness.poetry.confident.thinking;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cite.StatusBarStyle;

import com.google.gson.internal.LinkedTreeMap;

import encourage.seem.regional.note.HellPut;

import especially.barrel.knock.SafetyAccompanyActivity;
import especially.profession.gun.TitleBar;

import highly.RequestCallback;
import highly.FontManager;
import highly.AppConfig;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import reflect.citizen.devote.CouponDetailResponse;

import suffer.ResUtils;

/**
 * 优惠券使用规则
 */
public class CouponDetailsActivity extends point.BaseActivity {

    //优惠券金额
    public TextView tvCouponValue;
    //优惠券名称
    public TextView tvCouponName;
    //优惠券类型
    public TextView tvCouponType;

    /**
     * Validity line (start and end time), filled for both coupon types at the end of
     * showCouponDetail.
     */
    public TextView tvCouponTime;

    /**
     * Trade-time line; only the second coupon-type branch fills it and makes it visible.
     */
    public TextView tvCouponTime2;

    /**
     * Product line; only the second coupon-type branch fills it and makes it visible.
     */
    public TextView tvProductHint;

    /**
     * In the first branch this is set only when the sub-type matches one of two values, so
     * otherwise it keeps its earlier text.
     */
    public TextView tvCouponTypeHint;
    //优惠券编号
    public TextView tvCouponId;
    //付款方式
    public TextView tvCouponPay;
    //规则说明
    public TextView tvCouponContent;
    //状态栏
    public View statusView;

    /**
     * Hidden for the first coupon type; for the second type it is shown only for two status
     * values, together with remarkLayout.
     */
    public View useCouponLayout;

    /**
     * bindUsage fills the four usage values: 1 is the raw used amount, 2 is total minus used minus
     * unused, 3 is the raw unused amount, 4 is given minus expired.
     */
    public TextView tvUseValue1;

    public TextView tvUseValue2;

    public TextView tvUseValue3;

    public TextView tvUseValue4;

    /**
     * Set once in initView to tomorrow's date followed by a value from AppConfig.
     */
    public TextView tvRemarkTime;

    public View remarkLayout;
    //进度条
    public SeekBar seekCouponStep;
    //自定义进度条
    public HellPut progressBar;

    /**
     * Text, clickability and background come from the status in showCouponDetail; the click
     * handler in initView branches on couponType.
     */
    public TextView btnAction;

    /**
     * Visible only when the coupon is exchangeable in the usage case; set INVISIBLE after a
     * successful cancel so the layout keeps its space.
     */
    public TextView btnCancel;

    public final String tag = newly.StringDecoder.decode("", "");
    /**
     * Created in initData; loadData returns early while it is null, but exchange and cancelCoupon
     * call it directly, so initData must have run first.
     */
    public ancient.CouponModel couponModel;
    /**
     * Read from the Intent with default 0 and sent with every loadDetail, exchange and cancel
     * request.
     */
    public int couponId = 0;
    /**
     * Overwritten on every successful load; the action button's click handler reads it to choose
     * between the deposit page and the exchange path.
     */
    public String couponType = "";
    public String couponSubType = "";
    /**
     * Set only in the second coupon-type branch and read by showUseDialog to build the amount
     * text.
     */
    public String couponValue = "";
    //是否需要刷新
    public boolean needRefresh = false;
    public int sourceType = 0;
    /**
     * Taken from the response only for the second type with one of two statuses, and forced to
     * false when the coupon is invalid; it decides btnCancel visibility, the action label and
     * whether a click finishes with result 120 or calls exchange.
     */
    public boolean exchangeable = false;
    /**
     * Created lazily on first use and reused afterwards; onDestroy cancels it and clears the
     * reference.
     */
    public range.CouponUseDialog useDialog = null;

    /*******
     * Dialog callback
     *******/
    private void onUseDialogClick(DialogInterface dialog,
                                  int which) {
        // The dialog is dismissed first; `which` is compared with button view ids rather than
        // DialogInterface button constants.
        dialog.dismiss();
        if (which == R.id.btn_cancel) {
            // Marking needRefresh makes closePage report result 211, and the reload shows the
            // coupon's new state straight away.
            needRefresh = true;
            loadData();
        } else if (which == R.id.btn_sure) {
            // The other button opens a page through PageRouter with 0 as the last argument.
            highly.PageRouter.open(
                    context,
                    newly.StringDecoder.decode("", ""),
                    0);
        }
    }

    @Override
    public void initData() {
        couponModel = new ancient.CouponModel(context);
        // Only onReload is acted on, and it re-runs loadData; state changes are ignored.
        couponModel.setStateListener(new science.StateListener() {
            @Override
            public void onStateChanged(int what, String msg) {

            }

            @Override
            public void onReload(int what) {
                loadData();
            }
        });
    }

    public final void showCouponDetail(CouponDetailResponse response) {
        // Stored in a field so the action button's click later follows the same branch that was
        // chosen here.
        couponType = response.getData().getCouponType();
        tvCouponName.setText("" + response.getData().getName());
        couponSubType = response.getData().getSubType();
        // First type: deposit label, usage block hidden, action button shown, and the
        // payment-method line shown at the end of the branch.
        if (couponType.equals(newly.StringDecoder.decode("", ""))) {
            tvCouponType.setText(ResUtils.getString(R.string.coupon_type_deposit));
            useCouponLayout.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
            // Amount form: a decoded prefix goes before the value, and the span from 0 to 1
            // shrinks its first character; for example "12345" (length 5) makes the view 40sp with
            // a 20sp prefix, while "100" keeps the current size with a 24sp prefix.
            if (response.getData().getValueType().equals(newly.StringDecoder.decode("", ""))) {
                String str = response.getData().getValue();
                SpannableStringBuilder ssb = new SpannableStringBuilder(newly.StringDecoder.decode("", "") + str);
                if (str.length() > 4) {
                    tvCouponValue.setTextSize(40f);
                    ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(new AbsoluteSizeSpan(24, true), 0, 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvCouponValue.setText(ssb);
            } else if (response.getData().getValueType()
                    .equals(newly.StringDecoder.decode("", ""))) {
                // Discount form: the span from str.length() to str.length() + 1 covers the first
                // character after the discount, the decoded suffix; for "8.5" that is index 3 to
                // 4, drawn at 24sp.
                String str = response.getData().getDiscount();
                SpannableStringBuilder ssb = new SpannableStringBuilder(
                        str + newly.StringDecoder.decode("", ""));
                if (str.length() > 4) {
                    tvCouponValue.setTextSize(40f);
                    ssb.setSpan(new AbsoluteSizeSpan(20, true), str.length(),
                            str.length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(new AbsoluteSizeSpan(24, true), str.length(),
                            str.length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvCouponValue.setText(ssb);
            }
            // If the sub-type matches neither value, tvCouponTypeHint keeps whatever text it
            // already had.
            if (couponSubType.equals(newly.StringDecoder.decode("", ""))) {
                tvCouponTypeHint.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                        + ResUtils.getString(R.string.coupon_type_p)
                        + newly.StringDecoder.decode("", "")
                        + ResUtils.getString(R.string.deductible_bond)
                        + newly.StringDecoder.decode("", "")));
            } else if (couponSubType.equals(newly.StringDecoder.decode("", ""))) {
                tvCouponTypeHint.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                        + ResUtils.getString(R.string.coupon_type_p)
                        + newly.StringDecoder.decode("", "")
                        + ResUtils.getString(R.string.cash_coupon)
                        + newly.StringDecoder.decode("", "")));
            }
            // With no pay methods, or an empty map below, the line shows the "all payments" text.
            if (response.getData().getPayMethods() == null) {
                tvCouponPay.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                        + ResUtils.getString(R.string.coupon_pay_)
                        + newly.StringDecoder.decode("", "")
                        + ResUtils.getString(R.string.coupon_pay_all)
                        + newly.StringDecoder.decode("", "")));
            } else {
                Object payments = response.getData().getPayMethods();
                // An untyped JSON object field is deserialized by Gson into a LinkedTreeMap; for
                // any other runtime type the text is left unchanged, although the view is still
                // made visible below.
                if (payments instanceof LinkedTreeMap) {
                    LinkedTreeMap<String, Object> payMap = (LinkedTreeMap<String, Object>) payments;
                    if (payMap.size() < 1) {
                        tvCouponPay.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                                + ResUtils.getString(R.string.coupon_pay_)
                                + newly.StringDecoder.decode("", "")
                                + ResUtils.getString(R.string.coupon_pay_all)
                                + newly.StringDecoder.decode("", "")));
                    } else {
                        String str = "";
                        Set<String> paySet = payMap.keySet();
                        // Only the values are joined, in the map's insertion order, with a decoded
                        // separator between them; for {a: X, b: Y} the result is X, separator, Y,
                        // and the keys are ignored.
                        for (String key : paySet) {
                            Object value = payMap.get(key);
                            if (TextUtils.isEmpty(str)) {
                                str = str + value;
                            } else {
                                str = str + newly.StringDecoder.decode("", "") + value;
                            }
                        }
                        tvCouponPay.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                                + ResUtils.getString(R.string.coupon_pay_)
                                + newly.StringDecoder.decode("", "") + str
                                + newly.StringDecoder.decode("", "")));
                    }
                }
            }
            tvCouponPay.setVisibility(View.VISIBLE);
        } else if (couponType.equals(newly.StringDecoder.decode("", ""))) {
            tvCouponType.setText(ResUtils.getString(R.string.coupon_type_trade));
            // Kept in a field because showUseDialog builds its amount text from it.
            couponValue = response.getData().getValue();
            SpannableStringBuilder ssb = new SpannableStringBuilder(newly.StringDecoder.decode("", "")
                    + couponValue);
            if (couponValue.length() > 4) {
                tvCouponValue.setTextSize(40f);
                ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new AbsoluteSizeSpan(24, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvCouponValue.setText(ssb);
            tvCouponPay.setVisibility(View.GONE);
            tvProductHint.setVisibility(View.VISIBLE);
            tvProductHint.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                    + ResUtils.getString(R.string.coupon_type_)
                    + newly.StringDecoder.decode("", "") + response.getData().getProduct()
                    + newly.StringDecoder.decode("", "")));
            tvCouponTypeHint.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                    + ResUtils.getString(R.string.coupon_type_p)
                    + newly.StringDecoder.decode("", "")
                    + ResUtils.getString(R.string.coupon_trade)
                    + newly.StringDecoder.decode("", "")));
            tvCouponTime2.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                    + ResUtils.getString(R.string.coupon_trade_time)
                    + newly.StringDecoder.decode("", "") + response.getData().getTradeTime()
                    + newly.StringDecoder.decode("", "")));
            tvCouponTime2.setVisibility(View.VISIBLE);
            // These two statuses show the usage block and the remark block and fill the amounts
            // through bindUsage; any other status hides both blocks, and btnCancel goes INVISIBLE
            // so it keeps its space.
            if (response.getData().getStatus().equals(newly.StringDecoder.decode("", "")) ||
                    response.getData().getStatus().equals(newly.StringDecoder.decode("", ""))) {
                useCouponLayout.setVisibility(View.VISIBLE);
                remarkLayout.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.VISIBLE);
                // For other statuses or the first type, exchangeable keeps its previous value,
                // which starts as false.
                exchangeable = response.getData().isExchangeable();
                if(exchangeable) {
                    btnCancel.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                }
                bindUsage(response.getData());
            } else {
                useCouponLayout.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                remarkLayout.setVisibility(View.GONE);
            }
        }
        // The validity, coupon number and rule text are set for both coupon types.
        tvCouponTime.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                + ResUtils.getString(R.string.coupon_time)
                + newly.StringDecoder.decode("", "") + response.getData().getStartTime()
                + newly.StringDecoder.decode("", "") + response.getData().getEndTime()
                + newly.StringDecoder.decode("", "")));
        tvCouponId.setText(Html.fromHtml(newly.StringDecoder.decode("", "")
                + ResUtils.getString(R.string.coupon_id_)
                + newly.StringDecoder.decode("", "") + response.getData().getCouponNo()
                + newly.StringDecoder.decode("", "")));
        tvCouponContent.setText(response.getData().getContent());

        // The button state depends only on status: one value marks it expired, two values choose
        // between invalid, exchange and used, and another means usable; any other status leaves
        // the previous button state.
        String status = response.getData().getStatus();
        if (status.equals(newly.StringDecoder.decode("", ""))) {
            btnAction.setText(ResUtils.getString(R.string.expired));
            btnAction.setClickable(false);
            btnAction.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else if (status.equals(newly.StringDecoder.decode("", ""))
                || status.equals(newly.StringDecoder.decode("", ""))) {
            // isInvalid takes priority and also clears exchangeable, so the button cannot offer
            // the exchange path.
            if(response.getData().isInvalid()) {
                exchangeable = false;
                btnAction.setText(ResUtils.getString(R.string.invalid));
                btnAction.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                btnAction.setClickable(false);
            } else if(exchangeable) {
                btnAction.setText(ResUtils.getString(R.string.must_trade));
                btnAction.setClickable(true);
                btnAction.setBackgroundResource(R.drawable.common_big_btn_bg);
            } else {
                btnAction.setText(ResUtils.getString(R.string.used));
                btnAction.setClickable(false);
                btnAction.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            }
        } else if (status.equals(newly.StringDecoder.decode("", ""))) {
            btnAction.setText(ResUtils.getString(R.string.must_use));
            btnAction.setClickable(true);
            btnAction.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    //弹出优惠券使用
    public final void showUseDialog(String id) {
        // The dialog is built once with onUseDialogClick as its callback; later calls only update
        // its amount.
        if (useDialog == null) {
            useDialog = new range.CouponUseDialog(context, this::onUseDialogClick);
            useDialog.setCancelable(false);
            useDialog.setCanceledOnTouchOutside(true);
        }
        // The amount text is a decoded prefix plus couponValue, which only the second coupon type
        // sets; the id parameter is not read.
        String text = newly.StringDecoder.decode("", "")
                + couponValue;
        useDialog.setMoney(text, ResUtils.getString(R.string.coupon_trade));
        // The dialog is shown only when ActivityStack has a current activity that is not finishing
        // and the dialog is not already open, because this can run from a network callback.
        Activity curActivity = (point.BaseActivity) util.ActivityStack.getInstance().currentActivity();
        if (null != curActivity && !curActivity.isFinishing() && !useDialog.isShowing()) {
            useDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the dialog from outliving the activity window, and nulling the
        // reference lets a new dialog be built if showUseDialog runs again.
        if (null != useDialog) {
            useDialog.cancel();
            useDialog = null;
        }
    }

    /**
     * Worked example: total 100, used 30, unused 50, given 10 and expired 4 give value2 = 100 − 30
     * − 50 = 20.00 and value4 = 10 − 4 = 6.00. A value4 text longer than 5 characters, such as
     * "123.45", drops to 16sp; shorter text uses 18sp.
     */
    public final void bindUsage(CouponDetailResponse.DataBean detail) {
        String total = detail.getValue();
        String used = detail.getUsed();
        String unuse = detail.getUnused();
        String expire = detail.getExpired();
        String give = detail.getGiven();
        float inner = quit.DecimalUtils.toFloat(total);
        float outer = quit.DecimalUtils.toFloat(used);
        float voucher = quit.DecimalUtils.toFloat(unuse);
        float timeout = quit.DecimalUtils.toFloat(expire);
        float rule = quit.DecimalUtils.toFloat(give);

        tvUseValue1.setText(used);
        tvUseValue2.setText(quit.DecimalUtils.format(inner - outer - voucher, 2));
        tvUseValue3.setText(unuse);
        tvUseValue4.setText(quit.DecimalUtils.format(rule - timeout, 2));
        if (tvUseValue4.getText().toString().length() > 5) {
            tvUseValue4.setTextSize(16f);
        } else {
            tvUseValue4.setTextSize(18f);
        }

        // The seek bar shows used as a percentage of total: empty inputs or a used value matching
        // the decoded constant give 0, and equal values give 100. Otherwise used 30 of 100 shows
        // 30, and used 0.5 of 100 gives 0.5 percent, which is raised to 1.
        if(TextUtils.isEmpty(total) || TextUtils.isEmpty(used) || used.equals(newly.StringDecoder.decode("", ""))) {
            seekCouponStep.setProgress(0);
        } else {
            if(for_.NumberParser.parse(used) == for_.NumberParser.parse(total)) {
                seekCouponStep.setProgress(100);
            } else {
                float percent = for_.NumberParser.parse(used) * 100.0F / for_.NumberParser.parse(total);
                if(percent > 0 && percent < 1) {//方便进度条看清有用，如果大于0但是小于1，直接显示1
                    seekCouponStep.setProgress(1);
                } else {
                    seekCouponStep.setProgress((int) percent);
                }
            }
        }

        // The same rule applied to expired against given drives the HellPut bar; for example,
        // expired 4 of given 10 shows 40.
        if(TextUtils.isEmpty(give) || TextUtils.isEmpty(expire) || expire.equals(newly.StringDecoder.decode("", ""))) {
            progressBar.setProgress(0);
        } else {
            if(for_.NumberParser.parse(expire) == for_.NumberParser.parse(give)) {
                progressBar.setProgress(100);
            } else {
                float percent = for_.NumberParser.parse(expire) * 100.0F / for_.NumberParser.parse(give);
                if(percent > 0 && percent < 1) {//方便进度条看清有用，如果大于0但是小于1，直接显示1
                    progressBar.setProgress(1);
                } else {
                    progressBar.setProgress((int) percent);
                }
            }
        }
    }

    public void loadData() {
        if (couponModel == null)
            return;
        // On success the result's string form is parsed with gson and displayed. A parse or
        // display exception is caught and dropped, so views may stay partly updated; failures are
        // ignored.
        couponModel.loadDetail(couponId, new RequestCallback() {

            @Override
            public void onFailure(String code, String msg) {

            }

            @Override
            public void onSuccess(Object result) {
                try {
                    CouponDetailResponse response = gson.fromJson(result.toString(), CouponDetailResponse.class);
                    showCouponDetail(response);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initView() {
        // Both extras default to 0 when absent; sourceType is read here but is not used elsewhere.
        couponId = getIntent().getIntExtra(
                newly.StringDecoder.decode("", ""), 0);
        sourceType = getIntent().getIntExtra(
                newly.StringDecoder.decode("", ""), 0);
        titleBar = (TitleBar) findViewById(R.id.common_title_bar);
        tvCouponValue = (TextView) findViewById(R.id.tv_details_coupon_value);
        // The custom typeface is applied only if FontManager has loaded one; otherwise the
        // layout's font stays.
        if(FontManager.getInstance().typeface != null) {
            tvCouponValue.setTypeface(FontManager.getInstance().typeface);//设置字体样式
        }
        tvCouponName = (TextView) findViewById(R.id.tv_details_coupon_name);
        tvCouponType = (TextView) findViewById(R.id.tv_details_coupon_type);
        statusView = findViewById(R.id.statu_view_height);
        tvCouponTime = (TextView) findViewById(R.id.tv_details_coupon_time);
        tvCouponTime2 = (TextView) findViewById(R.id.tv_details_coupon_time2);
        tvProductHint = (TextView) findViewById(R.id.tv_details_coupon_product_hint);
        tvCouponTypeHint = (TextView) findViewById(R.id.tv_details_coupon_type_hint);
        tvCouponId = (TextView) findViewById(R.id.tv_details_coupon_id);
        tvCouponPay = (TextView) findViewById(R.id.tv_details_coupon_pay);
        tvCouponContent = (TextView) findViewById(R.id.tv_details_coupon_content);
        useCouponLayout = findViewById(R.id.use_coupon_layout);
        tvUseValue1 = (TextView) findViewById(R.id.use_coupon_value1);
        tvUseValue2 = (TextView) findViewById(R.id.use_coupon_value2);
        tvUseValue3 = (TextView) findViewById(R.id.use_coupon_value3);
        tvUseValue4 = (TextView) findViewById(R.id.use_coupon_value4);
        tvRemarkTime = (TextView) findViewById(R.id.u_remard_time);
        remarkLayout = findViewById(R.id.use_remard_layout);
        seekCouponStep = (SeekBar) findViewById(R.id.coupon_step_seek);
        // Disabled so the bar only displays progress and cannot be dragged.
        seekCouponStep.setEnabled(false);
        progressBar = (HellPut) findViewById(R.id.seek_progress_bar);

        btnCancel = (TextView) findViewById(R.id.cancel_in_button);
        // The underline flag is OR-ed into the existing paint flags so the other flags are kept.
        btnCancel.setPaintFlags(btnCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        btnAction = (TextView) findViewById(R.id.sign_in_button);
        titleBar.setAppTitle(ResUtils.getString(R.string.rulesofuse));
        titleBar.titleView.setTextColor(getResources().getColor(R.color.color_e));
        titleBar.setLeftResource(R.mipmap.a_nav_back_white, 0);
        // The title's back button goes through closePage, like the back key, so result 211 is set
        // the same way.
        titleBar.setBtnClickListener(new department.OnDialogClickListener() {

            @Override
            public void onClick(int id) {
                if (id == R.id.title_left_btn) {
                    closePage();
                }
            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First type: opens the deposit page with amount 0. Second type: if exchangeable,
                // it calls mink on the SafetyAccompanyActivity cached under its simple name plus
                // mainNum when present, then finishes with result 120; otherwise it requests
                // exchange and, on success, shows the use dialog.
                if(couponType.equals(newly.StringDecoder.decode("", ""))) {
                    highly.PageRouter.openDeposit(context, 0D, newly.StringDecoder.decode("", ""));
                } else if(couponType.equals(newly.StringDecoder.decode("", ""))) {
                    if(exchangeable) {
                        SafetyAccompanyActivity act = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (act != null) {
                            act.mink(newly.StringDecoder.decode("", ""),
                                    newly.StringDecoder.decode("", ""));
                        }
                        setResult(120);
                        finish();
                    } else {
                        couponModel.exchange(couponId, new RequestCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                showUseDialog(couponType);
                                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""),
                                        true);
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                showToast(msg);
                            }
                        });
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = ResUtils.getString(R.string.dialog_title1);
                String contentText = ResUtils.getString(R.string.coupon_title6);
                // Only the positive button's id leads to cancelCoupon; any other button just
                // closes the confirmation.
                rarely.DialogFactory.createConfirmDialog(CouponDetailsActivity.this, title, contentText, new department.OnDialogClickListener() {
                    @Override
                    public void onClick(final int id) {
                        if (id == R.id.action_btn_pos) {
                            cancelCoupon();
                        }
                    }
                }).show();
            }
        });

        // Tomorrow is now plus 1 × 24 × 3600 × 1000 = 86,400,000 ms, which fits in an int. It is
        // formatted with a decoded pattern and joined to the config text with a space.
        String teltStr = AppConfig.getInstance().config.optString(newly.StringDecoder.decode("", ""));
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(calendar.getTimeInMillis() + 1 * 24 * 3600 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        String cdt = sdf.format(date);
        tvRemarkTime.setText(cdt + " " + teltStr);

        // A transparent status bar with light icons lets content draw under it, so fitStatusBar
        // then sizes a placeholder view to push content below it.
        StatusBarStyle.with(context).darkFont(false).transparent().apply();
        fitStatusBar();
    }

    // Size the placeholder view to the status bar height
    public final void fitStatusBar() {
        // The placeholder height is set to the status-bar height reported by ScreenUtils, and the
        // params are reassigned so the new height is laid out.
        ViewGroup.LayoutParams para = statusView.getLayoutParams();
        para.height = cultural.ScreenUtils.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(para);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    public void cancelCoupon() {
        // On success it shows a toast and hides btnCancel without reloading, so the rest of the
        // page keeps its current state; on failure the server message is shown.
        couponModel.cancel(couponId, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                showToast(ResUtils.getString(R.string.coupon_title8));
                btnCancel.setVisibility(View.INVISIBLE);
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""),
                        true);
            }

            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }
        });
    }

    public final void closePage() {
        // Result 211 is sent only after the use dialog's cancel path set needRefresh; otherwise
        // the default result stands.
        if(needRefresh) {
            setResult(211);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is consumed and returns true, so the default back handling does not also
        // finish the activity and skip closePage's result.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closePage();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
