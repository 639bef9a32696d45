/*
 * A header view for the asset panel that shows balance, profit, the stop-loss (force) value and
 * the margin level. onFinishInflate binds the child views and registers this view as click
 * listener. onClick drops fast repeat clicks, then opens the deposit flow, toggles balance
 * visibility or shows a tips dialog. The visibility choice is kept as a boolean in AppConfig and
 * redrawn by updateBalanceVisibility from UserSession data. The tips dialogs are built on the
 * activity currently on top of ActivityStack.
 */
package dramatically.quality.although.shade;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import department.OnBtnClickListener;

import highly.AppConfig;

import hyh.ph.bn.R;

import late.TipsDialog;

/**
 * 资产头部布局
 */
public class AssetHeaderView extends LinearLayout  implements View.OnClickListener{

    /**
     * The eye icon; tapping it toggles whether the balance is shown, and its image shows the
     * current state.
     */
    public ImageView              showIcon;

    public  TextView       balanceView;
    public TextView       balanceUnit;
    public TextView       balanceTitle;
    public TextView       profitView;
    public TextView       forceTitleView;
    public TextView       forceView;
    public TextView       levelView;
    public TextView       levelTitle;

    public Context                context;
    /**
     * Rebuilt on every showStopLossTips call, so its text follows the current account values.
     */
    public TipsDialog stopLossDialog;
    /**
     * Built once on first success and reused, because its message comes only from a string
     * resource.
     */
    public TipsDialog levelDialog;
    public OnBtnClickListener btnClickListener;
    /**
     * Read once when the view is constructed. showStopLossTips uses this captured reference, while
     * getBalance and updateBalanceVisibility read UserSession again each time.
     */
    public father.JetSelf accountInfo = highway.UserSession.getInstance().userInfo;
    public String displayText = newly.StringDecoder.decode("", "");
    
    public ImageView levelIcon1;
    /**
     * Used as a gauge needle: setMarginLevelView sets its rotation from the margin level band.
     */
    public ImageView levelIcon2;


    /**
     * 1 selects the real-account title in setAccountType and any other value the demo title.
     * updateBalanceVisibility overwrites it with the value from AppConfig.
     */
    public int accountType = 0;

    public AssetHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    public AssetHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public AssetHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Each id must exist in the inflated layout; findViewById returns null for a missing one,
        // and the setOnClickListener or setTypeface calls below would then throw.
        showIcon = (ImageView) findViewById(R.id.asset_show_view);
        
        levelIcon1 = (ImageView) findViewById(R.id.leve1_image1);
        levelIcon2 = (ImageView) findViewById(R.id.leve1_image2);
        
        showIcon.setOnClickListener(this);

        balanceView = (TextView) findViewById(R.id.asset_balance_view);
        balanceUnit = (TextView) findViewById(R.id.asset_balance_unit);
        balanceTitle = (TextView) findViewById(R.id.asset_balance_title);

        profitView = (TextView) findViewById(R.id.asset_profit_view);
        forceTitleView = (TextView) findViewById(R.id.force_title_view);

        forceView = (TextView) findViewById(R.id.asset_force_view);
        levelView = (TextView) findViewById(R.id.asset_level_view);
        levelTitle = (TextView) findViewById(R.id.asset_level_title);

        forceTitleView.setOnClickListener(this);
        levelTitle.setOnClickListener(this);
        // The number typeface is applied only when AppConfig has one; otherwise the layout's font
        // stays.
        if (AppConfig.getInstance().numberTypeface != null) {
            balanceView.setTypeface(AppConfig.getInstance().numberTypeface);
            profitView.setTypeface(AppConfig.getInstance().numberTypeface);
            forceView.setTypeface(AppConfig.getInstance().numberTypeface);
        }
    }

    public void setBtnClick(OnBtnClickListener btnClickListener){
        this.btnClickListener = btnClickListener;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
        if (accountType == 1) {
            balanceTitle.setText(suffer.ResUtils.getString(R.string.system_my_assets_real));
        } else {
            balanceTitle.setText(suffer.ResUtils.getString(R.string.system_my_assets_demo));
        }
    }

    @Override
    public void onClick(View v) {

        // A fast repeat click is dropped before any branch runs.
        if(recognize.ClickHelper.isFastClick()){
            return;
        }

        int id = v.getId();
        if (id == R.id.asset_deposit_view) {
            // Account type 2 shows a helper dialog instead of opening the deposit page, which is
            // opened with an amount of 0.0.
            if (AppConfig.getInstance().getAccountType() == 2) {
                activity.ActivityTradeHelper virtualAccountAlertDialog = new activity.ActivityTradeHelper((Activity) context);
                virtualAccountAlertDialog.start(1, newly.StringDecoder.decode("", ""));
            } else {
                highly.PageRouter.openDeposit(context, 0.0);
            }

            // The outside listener hears about a deposit click after either path has started.
            if(btnClickListener!=null){
                btnClickListener.onBtnClick(v.getId());
            }

        } else if (id == R.id.asset_show_view) {
            // Logged-out users cannot toggle; the stored flag stays unchanged.
            if (!highway.UserSession.getInstance().isLoggedIn()) {
                return;
            }

            // The read defaults to true. With nothing stored, the view gets false (hidden) and
            // false is written. The next tap reads false, shows the balance and writes true, so
            // the flag alternates on each tap.
            boolean isHideBalance = AppConfig.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true);
            updateBalanceVisibility(!isHideBalance);
            AppConfig.getInstance().putBoolean(newly.StringDecoder.decode("", ""), !isHideBalance);
        } else if (id == R.id.force_title_view) {
            showStopLossTips();
        } else if (id == R.id.asset_level_title) {
            showLevelTips();
        }
    }

    /**
     * 更新用户余额开关
     */
    public final void updateBalanceVisibility(boolean isShow) {

        // Keeps the field in step with AppConfig, which is treated as the source of the current
        // account type.
        int currentAccountType = AppConfig.getInstance().getAccountType();
        if (accountType != currentAccountType) {
            accountType = currentAccountType;
        }

        // An account type of 0, or views not yet bound, leaves the header untouched.
        if(showIcon!=null && balanceView!=null && currentAccountType!=0) {
            if (isShow) {
                showIcon.setImageResource(R.mipmap.a_icon_login_eyes);
                // A logged-out user sees a fixed placeholder instead of a number, even when
                // showing is on.
                balanceView.setText(highway.UserSession.getInstance().isLoggedIn() ? getBalance() : newly.StringDecoder.decode("", ""));

                balanceUnit.setText(suffer.ResUtils.getString(R.string.app_tmp_title3));
            } else {

                showIcon.setImageResource(R.mipmap.a_icon_login_uneyes);
                balanceView.setText(highway.UserSession.getInstance().isLoggedIn() ? newly.StringDecoder.decode("", "") : newly.StringDecoder.decode("", ""));

                // The unit label is cleared while the balance is masked.
                balanceUnit.setText("");
            }

            // cachedValue is filled only while it equals the empty string, so the first filled
            // value is kept by later calls.
            if("".equals(AppConfig.getInstance().cachedValue)){
                AppConfig.getInstance().cachedValue = highway.UserSession.getInstance().userInfo.getValue
                        (newly.StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * 获取用户余额
     */
    private String getBalance() {

        String balance = highway.UserSession.getInstance().userInfo.getValue(newly.StringDecoder.decode("", ""));

        try {
            // Formats to two decimals. Catching Throwable covers a non-numeric string
            // (NumberFormatException) and a null one (NullPointerException from unboxing); the raw
            // value is then returned.
            balance = quit.NumberUtils.format(Double.valueOf(balance), 2);
        }catch (Throwable t) {

        }

        return balance;
    }

    private void setMarginLevelView(final String marginLevel) {
        // Either special value skips parsing: the needle goes back to 0 degrees and the text is
        // shown as given.
        if (marginLevel.equals(newly.StringDecoder.decode("", "")) || marginLevel
            .equals(newly.StringDecoder.decode("", ""))) {

            levelIcon2.animate().rotation(0);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            levelView.setText(suffer.ResUtils.formatString(R.string.fenxian_title,marginLevel));
            return;
        }

        // A marker substring is removed before parsing, so only the numeric part is read.
        double levelValue = quit.NumberUtils.parseDouble(marginLevel.replace(newly.StringDecoder.decode("", ""), ""));

        // The upper bounds 60, 100, 200, 300 and 1000 pick a band, and each higher band turns the
        // needle 45 degrees less, from 247.5 down to 22.5. For example, a value parsing to 150
        // fails the 60 and 100 tests, passes 200, and gets 157.5.
        if (levelValue <= 60) {

            levelIcon2.animate().rotation(247.5f);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        } else if (levelValue <= 100) {

            levelIcon2.animate().rotation(202.5f);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        } else if (levelValue <= 200) {

            levelIcon2.animate().rotation(157.5f);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        } else if (levelValue <= 300) {

            levelIcon2.animate().rotation(112.5f);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        } else if (levelValue <= 1000) {

            levelIcon2.animate().rotation(67.5f);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        } else {

            levelIcon2.animate().rotation(22.5f);
            levelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        }
        levelView.setText(suffer.ResUtils.formatString(R.string.fenxian_title, marginLevel));
    }

    /**
     * 强平文字
     */
    public void showStopLossTips() {

        String stopLossTips = accountInfo.getValue(newly.StringDecoder.decode("", ""));

        // An empty value is replaced by a fixed fallback before it is joined to the title text.
        if (stopLossTips.equals(""))
            stopLossTips = newly.StringDecoder.decode("", "");

        String content = suffer.ResUtils.getString(R.string.user_info_stop_tips_title) + stopLossTips;

        String content2 = suffer.ResUtils.getString(R.string.user_info_stop_tips_title2);


        TipsDialog.Builder dialogBuilder = new TipsDialog.Builder();
        dialogBuilder.setTitle(suffer.ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
        dialogBuilder.setMessage(content + "\n" + content2);
        dialogBuilder.setButtonText(suffer.ResUtils.getString(R.string.btn_know));
        // The dialog needs an activity, so it takes the current one from ActivityStack; the cast
        // needs that activity to be a BaseActivity.
        point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().getCurrentActivity();

        if(activity!=null){
            stopLossDialog = dialogBuilder.create(activity);
        }

        // When no activity is found, a dialog from an earlier call, if any, is shown again with
        // its old text.
        if(stopLossDialog!=null) {
            stopLossDialog.show();
        }
    }

    /**
     * 显示保证金水平的描述文字
     */
    public void showLevelTips() {

        // Creation is tried on each call until an activity is available; after that the same
        // dialog is reused.
        if(levelDialog==null) {

            String content = suffer.ResUtils.getString(R.string.user_info_level_tips_title);
            TipsDialog.Builder dialogBuilder = new TipsDialog.Builder();
            dialogBuilder.setTitle(suffer.ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            dialogBuilder.setMessage(content);
            dialogBuilder.setButtonText(suffer.ResUtils.getString(R.string.btn_know));

            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().getCurrentActivity();
            if(activity!=null){
                levelDialog = dialogBuilder.create(activity);
            }
        }
        if(levelDialog!=null) {
            levelDialog.show();
        }

    }
}
