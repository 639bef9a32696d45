/*
 * Shows the current account's figures in an inflated panel and lets the user collapse part of it.
 * Each constructor stores the context and runs initView, which binds the views, restores the
 * collapsed flag from AppConfig, applies it through updateArrow and fills the values through
 * refreshAccountInfo. refreshAccountInfo reads the shared account from AccountManager and writes
 * either placeholders or the account's strings, then passes the margin level to
 * setMarginLevelView, which turns the gauge needle and picks a label and color. Clicks on the two
 * titles open tip dialogs, and the arrow toggles the collapsed state and saves it.
 */
package consciousness.poetry.gun.song;

import static newly.StringDecoder.decode;
import static quit.Numbers.parseDouble;
import static suffer.ResUtils.getFormattedString;
import static suffer.ResUtils.getString;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import father.AccountInfo;

import highly.AppConfig;

import hyh.ph.bn.R;

import common.TipsDialog;

import point.BaseActivity;

public class PositionAccountInfoView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public TextView equityValue;
    public TextView balanceValue;
    public TextView levelValue;
    public TextView levelTitle;
    public TextView stopTitle;
    public TextView availMarginValue;
    public TextView profitValue;
    public TextView lockMoneyValue;
    public TextView stopLossRatioValue;
    public ImageView simulationImage;
    public ImageView arrowImage;
    public View valueLayout3, valueLayout4, valueLayout5, valueLayout6;
    /**
     * When true, rows valueLayout3 to valueLayout6 are hidden; initView loads it from AppConfig
     * and onClick saves each toggle back, so the choice outlives this view.
     */
    public boolean collapsed = false;
    /**
     * Snapshot taken from AccountManager on every refreshAccountInfo call; showStopTips reads it
     * directly, so a refresh must have found an account first.
     */
    public AccountInfo account;
    /**
     * Built once on first use and then reused, whereas stopTipsDialog is rebuilt on each
     * showStopTips call.
     */
    public TipsDialog levelTipsDialog;
    public TipsDialog stopTipsDialog;
    public ImageView level1Image1;
    public ImageView level1Image2;
    public TextView assetLevelView;
    public ViewGroup accountAnimLayout;

    public PositionAccountInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PositionAccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PositionAccountInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    // 根据保证金水平旋转指针并设置风险等级文字
    private void setMarginLevelView(String level) {
        // Two special values leave the gauge at rest, with the needle at 0 degrees and the label
        // fenxian_1.
        if (level.equals(decode("", "")) || level.equals(decode("", ""))) {
            level1Image2.animate().rotation(0);
            levelValue.setText(getString(R.string.fenxian_1));
            assetLevelView.setTextColor(Color.parseColor(decode("", "")));
        } else {
            // Otherwise a marker substring is removed and the rest is parsed; the thresholds are
            // inclusive upper bounds checked from low to high, so 150 passes 60 and 100 and lands
            // in the 200 branch, giving 157.5 degrees and fenxian_3.
            double level_d = parseDouble(level.replace(decode("", ""), ""));
            // Needle angles drop by 45 degrees per band as the level rises, from 247.5 at 60 or
            // below to 22.5 above 1000; the 300 band reuses fenxian_3 and the last two bands both
            // use fenxian_2.
            if(level_d <= 60){
                level1Image2.animate().rotation(247.5f);
                levelValue.setText(getString(R.string.fenxian_5));
                assetLevelView.setTextColor(Color.parseColor(decode("", "")));
            }else if(level_d <= 100){
                level1Image2.animate().rotation(202.5f);
                levelValue.setText(getString(R.string.fenxian_4));
                assetLevelView.setTextColor(Color.parseColor(decode("", "")));
            }else if(level_d <= 200){
                level1Image2.animate().rotation(157.5f);
                levelValue.setText(getString(R.string.fenxian_3));
                assetLevelView.setTextColor(Color.parseColor(decode("", "")));
            }else if(level_d <= 300){
                level1Image2.animate().rotation(112.5f);
                levelValue.setText(getString(R.string.fenxian_3));
                assetLevelView.setTextColor(Color.parseColor(decode("", "")));
            } else if(level_d <= 1000){
                level1Image2.animate().rotation(67.5f);
                levelValue.setText(getString(R.string.fenxian_2));
                assetLevelView.setTextColor(Color.parseColor(decode("", "")));
            }else{
                level1Image2.animate().rotation(22.5f);
                levelValue.setText(getString(R.string.fenxian_2));
                assetLevelView.setTextColor(Color.parseColor(decode("", "")));
            }
        }
        // The title shows the original string, before the marker removal, in every branch.
        assetLevelView.setText(getFormattedString(R.string.fenxian_title, level));
    }

    /**
     * Builds the dialog lazily from the activity on top of ActivityStack; if there is none,
     * nothing is shown and the build is tried again on the next call.
     */
    public void showLevelTips(){
        if(levelTipsDialog == null){
            String title = getString(R.string.user_info_level_tips_title);
            TipsDialog.Builder builder = new TipsDialog.Builder();
            builder.setTitle(getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(title);
            builder.setButtonText(getString(R.string.btn_know));
            BaseActivity act = (BaseActivity) util.ActivityStack.getInstance().getCurrentActivity();
            if (act != null) {
                levelTipsDialog = builder.build(act);
            }
        }
        if(levelTipsDialog != null){
            levelTipsDialog.show();
        }
    }

    /**
     * Inflates the layout into this view and binds every field the other methods touch, so it must
     * run before any of them; all three constructors call it.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View currentView = inflater.inflate(
                R.layout.position_account_info_fix, this, true);
        equityValue = (TextView) currentView.findViewById(R.id.equity_value);
        balanceValue = (TextView) currentView.findViewById(R.id.balance_value);
        levelTitle = (TextView) currentView.findViewById(R.id.level_title);
        stopTitle = (TextView) currentView.findViewById(R.id.stop_title);
        availMarginValue = (TextView) currentView
                .findViewById(R.id.avail_margin_value);
        profitValue = (TextView) currentView.findViewById(R.id.profit_value);
        lockMoneyValue = (TextView) currentView
                .findViewById(R.id.lock_money_vlaue);
        stopLossRatioValue = (TextView) currentView
                .findViewById(R.id.stop_loss_ratio_value);
        levelValue = (TextView) currentView.findViewById(R.id.level_value);

        level1Image1 = (ImageView) currentView.findViewById(R.id.leve1_image1);
        level1Image2 = (ImageView) currentView.findViewById(R.id.leve1_image2);
        simulationImage = (ImageView) currentView
                .findViewById(R.id.ivSimulation);
        assetLevelView = (TextView) currentView
                .findViewById(R.id.asset_level_view);
        accountAnimLayout = (ViewGroup) currentView.findViewById(R.id.accountAnimLayout);
        // The shared number typeface is optional; without it the layout's own font stays.
        if (AppConfig.getInstance().numberTypeface != null) {

            equityValue.setTypeface(AppConfig.getInstance().numberTypeface);
            balanceValue.setTypeface(AppConfig.getInstance().numberTypeface);
            availMarginValue.setTypeface(AppConfig.getInstance().numberTypeface);
            lockMoneyValue.setTypeface(AppConfig.getInstance().numberTypeface);
            profitValue.setTypeface(AppConfig.getInstance().numberTypeface);
            stopLossRatioValue.setTypeface(AppConfig.getInstance().numberTypeface);
            levelValue.setTypeface(AppConfig.getInstance().numberTypeface);
        }

        valueLayout3 = currentView.findViewById(R.id.value_layout3);
        valueLayout4 = currentView.findViewById(R.id.value_layout4);
        valueLayout5 = currentView.findViewById(R.id.value_layout5);
        valueLayout6 = currentView.findViewById(R.id.value_layout6);

        arrowImage = (ImageView) currentView.findViewById(R.id.image_arraw);
        // The saved flag is read before updateArrow and refreshAccountInfo so the first layout
        // already matches the stored state; both calls need the views bound above.
        collapsed = AppConfig.getInstance().getBoolean(decode("", ""), false);
        updateArrow();
        refreshAccountInfo();
        hideSimulation();

        stopTitle.setOnClickListener(this);
        levelTitle.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
    }

    /**
     * Appends the account's value to the first line of the message, using a fixed fallback when
     * that value is empty; a fresh dialog is built each time so the text follows the latest
     * account.
     */
    public void showStopTips() {
        String point = account.getString(decode("", ""));
        if(point.equals("")){
            point = decode("", "");
        }
        String title = getString(R.string.user_info_stop_tips_title) + point;
        String title2 = getString(R.string.user_info_stop_tips_title2);
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setTitle(getString(R.string.user_info_stop_loss_ratio_new));
        builder.setMessage(title + "\n" + title2);
        builder.setButtonText(getString(R.string.btn_know));
        BaseActivity act = (BaseActivity) util.ActivityStack.getInstance().getCurrentActivity();
        // With no current activity, a dialog left from an earlier call, if any, is shown instead.
        if (act != null) {
            stopTipsDialog = builder.build(act);
        }
        if (stopTipsDialog != null) {
            stopTipsDialog.show();
        }
    }

    /**
     * Order matters: login state is checked first, then account validity for the lock and
     * stop-loss rows, then validity plus an AccountManager feature flag for the rest. Any
     * exception ends the refresh silently, leaving the views set so far.
     */
    public void refreshAccountInfo() {

        try {
            account = highway.AccountManager.getInstance().accountInfo;
            // Login state 0 hides the animation layout; nothing in this class shows it again.
            if (AppConfig.getInstance().getLoginState() == 0) {
                hideAnimLayout();
            }
            // Logged out or no account: every value gets a placeholder and the gauge is left as it
            // was.
            if (AppConfig.getInstance().getLoginState() == 0
                    || account == null) {
                availMarginValue.setText(decode("", ""));
                profitValue.setText(decode("", ""));
                lockMoneyValue.setText(decode("", ""));
                equityValue.setText(decode("", ""));
                balanceValue.setText(decode("", ""));
                stopLossRatioValue.setText(decode("", ""));
                levelValue.setText(decode("", ""));
                return;
            }
            // An invalid account blanks only these two rows here; the later check blanks the
            // others.
            if (!account.isValid()) {
                lockMoneyValue.setText(decode("", ""));
                stopLossRatioValue.setText(decode("", ""));
            } else {
                if (account == null) {
                    return;
                }
                lockMoneyValue.setText(account.getString(decode("", "")));
                stopLossRatioValue.setText(account.getString(decode("", "")));
            }

            if (account.isValid()
                    && highway.AccountManager.getInstance().isEnabled(decode("", ""))) {
                balanceValue.setText(account.getString(decode("", "")));
                equityValue.setText(account.getString(decode("", "")));
                availMarginValue.setText(account.getString(decode("", "")));
                profitValue.setText(account.getString(decode("", "")));
                profitValue.setText(leave.StringUtils.prefixIfFlagged(account.getString(decode("", "")), account.getNumber(decode("", ""))));
                // A numeric account field picks the profit color: exactly 0 uses the theme's flat
                // color, any other value goes to setTrendColor.
                if (account.getNumber(decode("", "")) == 0) {
                    profitValue.setTextColor(theme.ThemeManager.getInstance().flatColor);
                } else {
                    theme.ThemeManager
                            .getInstance()
                            .setTrendColor(profitValue,
                                    account.getNumber(decode("", "")));
                }

                hideAnimLayout();
                // Only this branch moves the needle to a level-based angle, through
                // setMarginLevelView.
                setMarginLevelView(account.getString(decode("", "")));
            } else {
                equityValue.setText(decode("", ""));
                availMarginValue.setText(decode("", ""));
                profitValue.setText(decode("", ""));
                balanceValue.setText(decode("", ""));
                levelValue.setText(decode("", ""));
                // The needle returns to 0 so an angle from an earlier valid account does not
                // remain.
                level1Image2.animate().rotation(0);
            }

        } catch (Exception e) {
        }
    }

    public void hideSimulation() {
        simulationImage.setVisibility(View.GONE);
    }

    /**
     * Keeps the arrow icon and the four optional rows in step with collapsed; call it after
     * changing the flag.
     */
    public void updateArrow() {
        if (collapsed) {
            arrowImage.setImageResource(R.mipmap.icon_down2);
            valueLayout3.setVisibility(View.GONE);
            valueLayout4.setVisibility(View.GONE);
            valueLayout5.setVisibility(View.GONE);
            valueLayout6.setVisibility(View.GONE);
        } else {
            arrowImage.setImageResource(R.mipmap.icon_up2);
            valueLayout3.setVisibility(View.VISIBLE);
            valueLayout4.setVisibility(View.VISIBLE);
            valueLayout5.setVisibility(View.VISIBLE);
            valueLayout6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped by ClickHelper before any dialog opens or the toggle
        // runs.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = v.getId();
        // 止损
        if (id == R.id.stop_title) {
            showStopTips();
        } else if (id == R.id.level_title) {
            showLevelTips();
        } else if (id == R.id.image_arraw) {
            // Flips the flag, saves it to AppConfig, then redraws the rows.
            collapsed = !collapsed;
            AppConfig.getInstance().putBoolean(decode("", ""), collapsed);
            updateArrow();
        }
    }

    /**
     * Acts only when the layout is VISIBLE, so an INVISIBLE layout stays INVISIBLE.
     */
    public final void hideAnimLayout(){
        if(accountAnimLayout.getVisibility() == View.VISIBLE){
            accountAnimLayout.setVisibility(View.GONE);
        }
    }
}
