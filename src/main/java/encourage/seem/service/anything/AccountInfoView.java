/*
 * A compound view that shows the current trading account: equity, balance, available margin,
 * profit, locked funds, stop-loss ratio and a rotating risk gauge driven by the margin level.
 * initView binds every child view once, then calls refreshAccount with a persisted visibility flag
 * and updateDepositLayout. refreshAccount re-reads the account from AccountManager on each call,
 * branches on the AppConfig trader status, and hands the margin level to updateRisk. onClick sends
 * the two title taps to tip dialogs that are built once and reused. It routes the visibility
 * toggle, deposit, withdraw, KYC and tips-close taps to config updates or navigation helpers.
 */
package encourage.seem.service.anything;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import father.AccountInfo;

import highly.AppConfig;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class AccountInfoView extends RelativeLayout implements View.OnClickListener {

    /**
     * Root of the inflated layout, which is attached to this view, so every lookup in initView
     * goes through it.
     */
    public View root;
    public TextView equityValue, balanceValue, levelTitle, stopTitle,
            availMarginValue, profitValue, lockMoneyValue, stopLossRatioValue, levelValue,
            assetLevelView, assetTitle, depositText, withdrawText;
    public ImageView levelImage1, levelImage2, simulationImage;


    public View demoTitleView, realBtnLayout, depositLayout, orderTips, orderClose, orderLayout;
    public ProgressBar signInProgress;
    public View assetTipsLayout;
    public ViewGroup accountAnimLayout;
    /**
     * A snapshot replaced on every refreshAccount call. showStopLossTips reads it, so a refresh
     * must run before that dialog is first shown. initView's own refresh takes care of this.
     */
    public AccountInfo account;

    public LayoutInflater inflater;
    /**
     * Both dialogs are built on their first request and reused afterwards. Their messages are
     * fixed when they are built.
     */
    public late.TipsDialog stopLossDialog;
    public late.TipsDialog levelTipsDialog;
    public int mode = 0;
    public Context context;

    /**
     * The context is stored before initView because onClick later casts it to Activity or
     * BaseActivity for navigation. Those casts expect an activity context.
     */
    public AccountInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }


    //刷新账号信息
    public void refreshAccount(boolean show) {
        // If any call below throws, the exception is swallowed. The refresh stops at that point:
        // fields already set keep their new values and later ones keep their old values.
        try {
            this.account = highway.AccountManager.getInstance().account;
            // With trader status 0 the loading animation is hidden at once, and the final else
            // below fills every field with a placeholder.
            if (AppConfig.getInstance().getTraderStatus() == 0) {
                //去掉账户信息动画
                hideAccountAnim();
            }
            // Real values appear only when the status is non-zero and an account exists. A null
            // account or status 0 falls through to the placeholder branch.
            if (AppConfig.getInstance().getTraderStatus() != 0 && account != null) {
                // An invalid account gets placeholder locked funds and stop-loss ratio. The next
                // check then also fails, so every other figure gets a placeholder too.
                if (!account.isValid()) {
                    lockMoneyValue.setText(newly.StringDecoder.decode("", ""));//锁定资金
                    stopLossRatioValue.setText(newly.StringDecoder.decode("", ""));//止损率
                } else {
                    if (account == null) return;
                    lockMoneyValue.setText(account.getString(newly.StringDecoder.decode("", "")));//锁定资金
                    stopLossRatioValue.setText(account.getString(newly.StringDecoder.decode("", "")));//止损率
                }
                // Real figures need a valid account and a feature that AccountManager reports as
                // enabled. Only in this case is the loading animation hidden and the risk gauge
                // updated.
                if (account.isValid() && highway.AccountManager.getInstance()
                        .isEnabled(newly.StringDecoder.decode("", ""))) {
                    balanceValue.setText(account.getString(newly.StringDecoder.decode("", "")));
                    // The show flag masks only equity here, and the margin text and label inside
                    // updateRisk. Balance, available margin and profit are always shown in full.
                    equityValue.setText(show ?
                            account.getString(newly.StringDecoder.decode("", "")) : newly.StringDecoder.decode("", ""));
                    availMarginValue.setText((account.getString(newly.StringDecoder.decode("", ""))));
                    profitValue.setText(leave.StringUtils.prefixIfFlagged(account.getString(newly.StringDecoder.decode("", "")),
                            account.getNumber(newly.StringDecoder.decode("", ""))));
                    hideAccountAnim();
                    updateRisk(account.getString(newly.StringDecoder.decode("", "")), show);
                } else {
                    equityValue.setText(newly.StringDecoder.decode("", ""));
                    availMarginValue.setText(newly.StringDecoder.decode("", ""));
                    profitValue.setText(newly.StringDecoder.decode("", ""));
                    balanceValue.setText(newly.StringDecoder.decode("", ""));
                    levelValue.setText(newly.StringDecoder.decode("", ""));
                }
            } else {
                availMarginValue.setText(newly.StringDecoder.decode("", ""));
                profitValue.setText(newly.StringDecoder.decode("", ""));
                lockMoneyValue.setText(newly.StringDecoder.decode("", ""));
                equityValue.setText(newly.StringDecoder.decode("", ""));

                balanceValue.setText(newly.StringDecoder.decode("", ""));

                stopLossRatioValue.setText(newly.StringDecoder.decode("", ""));
                levelValue.setText(newly.StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
        }
    }

    //止损通知
    public void showStopLossTips() {
        // The dialog is built on the first call only, so the stop level in its message is the
        // account value at that moment. Later account changes do not change the text.
        if (stopLossDialog == null) {
            String stopLevel = account.getString(newly.StringDecoder.decode("", ""));
            // An empty stop level from the account is replaced with a fallback string before it
            // goes into the message.
            if (stopLevel.equals("")) {
                stopLevel = newly.StringDecoder.decode("", "");
            }
            String title = ResUtils.getString(R.string.user_info_stop_tips_title) + (stopLevel) + "\n" +
                    ResUtils.getString(R.string.user_info_stop_tips_title2);
            late.TipsDialog.Builder builder = new late.TipsDialog.Builder();
            builder.setTitle(ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
            builder.setMessage(title);
            builder.setButtonText(ResUtils.getString(R.string.btn_know));
            // With no top activity, no dialog is built and the field stays null, so the next call
            // tries to build it again.
            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().getTopActivity();
            if (activity != null)
                stopLossDialog = builder.create(activity);
        }
        if (stopLossDialog != null) {
            stopLossDialog.show();
        }
    }

    /**
     * final because every constructor calls it. It binds the views, sets the deposit icon and
     * number typeface, runs a first refresh and layout update, and only then wires the click
     * handlers.
     */
    public final void initView(Context context) {
        inflater = LayoutInflater.from(context);
        root = inflater.inflate(R.layout.more_account_info_fix, this, true);
        equityValue = (TextView) root.findViewById(R.id.equity_value);
        balanceValue = (TextView) root.findViewById(R.id.balance_value);
        levelTitle = (TextView) root.findViewById(R.id.level_title);
        stopTitle = (TextView) root.findViewById(R.id.stop_title);
        availMarginValue = (TextView) root.findViewById(R.id.avail_margin_value);
        profitValue = (TextView) root.findViewById(R.id.profit_value);
        lockMoneyValue = (TextView) root.findViewById(R.id.lock_money_vlaue);
        stopLossRatioValue = (TextView) root.findViewById(R.id.stop_loss_ratio_value);
        levelValue = (TextView) root.findViewById(R.id.level_value);
        levelImage1 = (ImageView) root.findViewById(R.id.leve1_image1);
        levelImage2 = (ImageView) root.findViewById(R.id.leve1_image2);
        simulationImage = (ImageView) root.findViewById(R.id.ivSimulation);
        assetLevelView = (TextView) root.findViewById(R.id.asset_level_view);
        demoTitleView = root.findViewById(R.id.demo_title_view);
        realBtnLayout = root.findViewById(R.id.real_btn_layout);
        withdrawText = (TextView) root.findViewById(R.id.tv_me_main_withdraw);
        depositText = (TextView) root.findViewById(R.id.tv_me_main_deposit);
        assetTitle = (TextView) root.findViewById(R.id.tv_asset_title);
        signInProgress = (ProgressBar) root.findViewById(R.id.sign_in_progress);
        accountAnimLayout = (ViewGroup) root.findViewById(R.id.accountAnimLayout);
        assetTipsLayout = root.findViewById(R.id.asset_tips_layout);
        depositLayout = root.findViewById(R.id.tv_me_deposit_layout);
        orderTips = root.findViewById(R.id.tv_order_tips);
        orderLayout = root.findViewById(R.id.tv_order_layout);
        orderClose = root.findViewById(R.id.tv_order_close);

        depositText.setCompoundDrawablesWithIntrinsicBounds(
                ah.DrawableUtils.getDrawable(ResUtils.getContext(), nervous.IconRes.depositIcon),
                null, null, null
        );

        if (AppConfig.getInstance().numberTypeface != null) {
            equityValue.setTypeface(AppConfig.getInstance().numberTypeface);
            balanceValue.setTypeface(AppConfig.getInstance().numberTypeface);
            availMarginValue.setTypeface(AppConfig.getInstance().numberTypeface);

            lockMoneyValue.setTypeface(AppConfig.getInstance().numberTypeface);
            profitValue.setTypeface(AppConfig.getInstance().numberTypeface);
            stopLossRatioValue.setTypeface(AppConfig.getInstance().numberTypeface);
            levelValue.setTypeface(AppConfig.getInstance().numberTypeface);
        }
        // The first refresh reads a persisted boolean that defaults to true, so figures are shown
        // unmasked until the user turns masking on.
        refreshAccount(
                AppConfig.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true)
        );
        updateDepositLayout();
        stopTitle.setOnClickListener(this);
        levelTitle.setOnClickListener(this);
        withdrawText.setOnClickListener(this);
        assetTitle.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        orderTips.setOnClickListener(this);
        orderClose.setOnClickListener(this);
    }

    /**
     * Two sentinel margin strings reset the gauge needle to 0 and show the lowest-risk label. Any
     * other string has a marker removed, is parsed as a number, and is sorted into one of six
     * bands, each a 45-degree step of the needle.
     */
    public final void updateRisk(String margin, boolean show) {
        if (margin.equals(newly.StringDecoder.decode("", "")) || margin.equals(newly.StringDecoder.decode("", ""))) {
            // In this branch, show=false also masks the level label. The numeric branch below
            // always shows its label.
            levelImage2.animate().rotation(0F);
            levelValue.setText(
                    show ?
                            ResUtils.getString(R.string.fenxian_1) :
                            newly.StringDecoder.decode("", ""));
            assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            assetLevelView.setText(show ? ResUtils.formatString(R.string.fenxian_title, margin) :
                    ResUtils.formatString(R.string.fenxian_title, newly.StringDecoder.decode("", "")));
        } else {
            double d = quit.NumberUtils.parseDouble(margin.replace(newly.StringDecoder.decode("", ""), ""));
            // Bands by margin level: up to 60 gives 247.5°, up to 100 gives 202.5°, up to 200
            // gives 157.5°, up to 300 gives 112.5°, up to 1000 gives 67.5°, and anything above
            // gives 22.5°. For example, a margin that parses to 150 fails the first two tests and
            // lands on 157.5° with fenxian_3.
            if (d <= 60) {
                levelImage2.animate().rotation(247.5F);
                levelValue.setText(ResUtils.getString(R.string.fenxian_5));

                assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            } else if (d <= 100) {
                levelImage2.animate().rotation(202.5F);
                levelValue.setText(ResUtils.getString(R.string.fenxian_4));

                assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            } else if (d <= 200) {
                levelImage2.animate().rotation(157.5F);
                levelValue.setText(ResUtils.getString(R.string.fenxian_3));

                assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            } else if (d <= 300) {
                levelImage2.animate().rotation(112.5F);
                levelValue.setText(ResUtils.getString(R.string.fenxian_3));

                assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            } else if (d <= 1000) {
                levelImage2.animate().rotation(67.5F);
                levelValue.setText(ResUtils.getString(R.string.fenxian_2));

                assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            } else {
                levelImage2.animate().rotation(22.5F);
                levelValue.setText(ResUtils.getString(R.string.fenxian_2));

                assetLevelView.setTextColor(Color.parseColor(newly.StringDecoder.decode("", "")));
            }
            // Only the margin inside the title is masked when show is false. The band label and
            // colour set above stay visible.
            assetLevelView.setText(show ? ResUtils.formatString(R.string.fenxian_title, margin) :
                    ResUtils.formatString(R.string.fenxian_title, newly.StringDecoder.decode("", "")));
        }
    }

    /**
     * Does nothing when the title view is missing or the trader status is 0. Otherwise it swaps
     * the eye icon and refreshes with the new flag. The caller is responsible for saving the flag.
     */
    public void toggleVisibility(boolean show) {
        int traderStatus = AppConfig.getInstance().getTraderStatus();
        if (assetTitle != null && traderStatus != 0) {
            if (show) {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_eyes, 0);
            } else {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_uneyes, 0);
            }
            // curAccount is filled from the current account only while it is still empty, so a
            // value already set is kept.
            if ("".equals(AppConfig.getInstance().curAccount)) {
                AppConfig.getInstance().curAccount = highway.AccountManager.getInstance().account
                        .getString(newly.StringDecoder.decode("", ""));
            }
            refreshAccount(show);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickHelper judges too fast after the previous one are dropped before any
        // branch runs.
        if (recognize.ClickHelper.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.stop_title) {
            showStopLossTips();
        } else if (id == R.id.level_title) {
            showLevelTips();
        } else if (id == R.id.tv_asset_title) {
            // Masking can be toggled only when logged in. The view refreshes with the inverted
            // flag first, and then the inverted flag is saved for the next launch.
            if (!highway.AccountManager.getInstance().isLoggedIn()) return;
            boolean lastVisible = AppConfig.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true);
            toggleVisibility(!lastVisible);
            AppConfig.getInstance().putBoolean(newly.StringDecoder.decode("", ""), !lastVisible);

        } else if (id == R.id.tv_me_deposit_layout || id == R.id.tv_me_main_withdraw) {

            // Under status 2, the status for which updateDepositLayout shows the demo title,
            // deposit and withdraw open page 1 of PageRouter with a different argument each. They
            // skip Navigator entirely.
            if (AppConfig.getInstance().getTraderStatus() == 2) {
                activity.PageRouter page = new activity.PageRouter((Activity) context);
                if (v.getId() == R.id.tv_me_main_withdraw) {
                    page.open(
                            1,
                            newly.StringDecoder.decode("", ""));
                } else {
                    page.open(
                            1,
                            newly.StringDecoder.decode("", ""));
                }
                return;
            }
            // Withdraw passes its text view and the progress bar to Navigator. Deposit starts with
            // an amount of 0.
            if (id == R.id.tv_me_main_withdraw)
                highly.Navigator.withdraw((Activity) context, withdrawText, signInProgress);
            else highly.Navigator.deposit(context, 0d);
        } else if (id == R.id.tv_order_tips) {
            //KYC 未绑定提示绑定
            if (TextUtils.isEmpty(ancient.KycManager.getKycId())) {
                // With no KYC id, a message is shown only when the context is a BaseActivity, and
                // the KYC flow is not opened in either case.
                if (context instanceof point.BaseActivity) {
                    rarely.JetSelf.elaboration(
                            (point.BaseActivity) context,
                            ResUtils.getString(R.string.dialog_kyc_tips_loading));
                }
                return;
            }
            // The KYC source is set to 3 before the KYC screen opens.
            new ancient.KycManager(context).setSource(3);
            highly.Navigator.openKyc((Activity) context, "");
        } else if (id == R.id.tv_order_close) {
            // Closing records the closed state in config, hides the tips row and tells KycManager
            // to hide its deposit tips. setDepositTipsView with true undoes all three steps.
            AppConfig.getInstance().depositTipsClosed = true;
            orderLayout.setVisibility(GONE);
            if (context instanceof Activity)
                new ancient.KycManager(context).showDepositTips((Activity) context, false, null);
        }
    }

    /**
     * Built once, like the stop-loss dialog, but with a fixed message, so it needs no account
     * data.
     */
    public void showLevelTips() {

        if (levelTipsDialog == null) {
            String title = ResUtils.getString(R.string.user_info_level_tips_title);
            late.TipsDialog.Builder builder = new late.TipsDialog.Builder();
            builder.setTitle(ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(title);
            builder.setButtonText(ResUtils.getString(R.string.btn_know));
            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().getTopActivity();
            if (activity != null)
                levelTipsDialog = builder.create(activity);
        }
        if (levelTipsDialog != null) {
            levelTipsDialog.show();
        }
    }

    public void updateDepositLayout() {
        // Status 0 leaves both views as they are. Status 2 shows the demo title and hides the
        // real-account buttons, and any other status does the opposite.
        int traderStatus = AppConfig.getInstance().getTraderStatus();
        if (traderStatus != 0) {
            if (traderStatus == 2) {
                demoTitleView.setVisibility(View.VISIBLE);
                realBtnLayout.setVisibility(View.GONE);
            } else {
                demoTitleView.setVisibility(View.GONE);
                realBtnLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    public final void hideAccountAnim() {
        // Hides the animation layout only while it is VISIBLE. An INVISIBLE or GONE layout is left
        // unchanged.
        if (accountAnimLayout.getVisibility() == VISIBLE) {
            accountAnimLayout.setVisibility(GONE);
        }
    }

    /**
     * Skips everything when the tips row was not bound. Showing the row also clears the closed
     * flag and asks KycManager to show its deposit tips, which only happens with an Activity
     * context.
     */
    public void setDepositTipsView(boolean show) {
        if (null != orderLayout) {
            orderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                AppConfig.getInstance().depositTipsClosed = false;
                if (context instanceof Activity)
                    new ancient.KycManager(context).showDepositTips((Activity) context, true, null);
            }
        }

    }
}
