/*
 * Shows an account asset panel: the equity of the account or a UT balance, chosen by the selected
 * wallet tab, with buttons that open the deposit, withdraw, records, verify and quote screens.
 * initView binds every child view first, then applies the tab styling, the masked or shown equity
 * text and the visibility for the current account state. Later callers pass UT data through
 * setBalanceUt and control the tip banner through setDepositTipsView. The show/hide flag lives in
 * Settings and is read again on each tab switch, so it survives switches. Account state 2 hides
 * the real buttons and the second tab, and sends the action buttons to a PageRouter page instead.
 */
package watch.french.symbol.belief;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ancient.AccountManager;

import activity.PageRouter;

import ah.Drawables;

import father.AccountInfo;

import highly.Navigator;
import highly.Settings;

import highway.DataCenter;

import hyh.ph.bn.R;

import nervous.Icons;

import newly.Texts;

import org.json.JSONObject;

import point.BaseActivity;

import quit.Numbers;

import rarely.JetSelf;

import recognize.ClickHelper;

import refugee.Flags;

import suffer.Res;

import watch.delivery.service.worried.Wallet;

import whether.post.unknown.proposal.StyledTextView;

/**
 * The view is its own click listener for nine child views, so onClick has to dispatch on the view
 * id.
 */
public class AccountAssetView extends RelativeLayout implements View.OnClickListener {

    public View root;
    public TextView equityValue;
    public TextView assetTitle;
    public TextView  tab1,tab2;
    public View levelLayout;
    public StyledTextView interestValue1,interestValue2;
    public ProgressBar signInProgress, transferProgress;
    /**
     * Reloaded from highway.AccountManager on each updateEquityText call while assetTitle exists;
     * a null value makes the panel show the placeholder text.
     */
    public AccountInfo userSession;
    public StyledTextView depositResultTips;
    public ImageView levelImage1, levelImage2,depositTag;
    public View assetTipsLayout, assetTipsLayout2, depositLayout,realButtonLayout,tabLayout,tabDivider,orderClose;
    public LayoutInflater inflater;
    public StyledTextView withdrawButton,depositButton,transferButton;
    public View depositTipsLayout;
    public StyledTextView tabDetail;

    public TextView assetLevelView;
    //View顯示狀態記錄
    public int depositTipsState = 0;
    //資產類型
    public Wallet.WalletType walletType = Wallet.WalletType.NORMAL;
    /**
     * These start empty and only setBalanceUt fills them. While balanceUt is empty, the UT tab
     * shows the placeholder text instead of a number.
     */
    public String balanceUt = "", interest1 = "", interest2 = "";
    public int pendingCount = 0;
    public View demoTitleView;
    /**
     * Several handlers cast this to Activity or BaseActivity without a check, so the view expects
     * an Activity context.
     */
    public Context context;

    /**
     * Each constructor stores the context before calling initView, which inflates and wires the
     * layout at once.
     */
    public AccountAssetView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public AccountAssetView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public AccountAssetView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * With no user id yet, only a BaseActivity context gets the loading message; any other context
     * sees nothing. With an id, it sets page tag 3 on a new AccountManager and then opens the
     * verify screen.
     */
    public final void handleVerifyTips(){
        String userID = AccountManager.getUserId();
        if (TextUtils.isEmpty(userID)){
            // account data not loaded yet
            if (context instanceof BaseActivity){
                JetSelf.elaboration((BaseActivity) context , Res.getString(R.string.dialog_kyc_tips_loading));
            }
        }else {
            AccountManager manager = new AccountManager(context);
            manager.setPageTag(3);
            Navigator.openVerify((Activity) context,"");
        }
    }
    /**
     * In account state 2 this opens PageRouter page 1 instead of the deposit screen. Any other
     * state opens deposit and passes 0.0.
     */
    public final void handleDepositTips(){
        if (Settings.getInstance().getAccountState() == 2){
            PageRouter supporter = new PageRouter((Activity)context);
            supporter.open(1, Texts.get("" , ""));
        }else {
            Navigator.openDeposit(context,0.0);
        }
    }
    /**
     * Every findViewById must run before updateWalletTabs, updateEquityText and
     * updateVisibilityByState, because those three touch the tabs, title, equity text and layouts
     * bound here.
     */
    public final void initView(Context context) {
        inflater = LayoutInflater.from(context);
        root = inflater.inflate(R.layout.more_account_info_fix3, this, true);
        equityValue = root.findViewById(R.id.equity_value);
        levelImage1 = root.findViewById(R.id.leve1_image1);
        levelImage2 = root.findViewById(R.id.leve1_image2);
        assetLevelView = root.findViewById(R.id.asset_level_view);
        demoTitleView = root.findViewById(R.id.demo_title_view);
        realButtonLayout = root.findViewById(R.id.real_btn_layout);
        withdrawButton = root.findViewById(R.id.tv_me_main_withdraw);
        depositButton = root.findViewById(R.id.tv_me_main_deposit);
        depositTag = root.findViewById(R.id.iv_deposit_tag);
        depositTag.setImageBitmap(Drawables.toBitmap(context , Icons.depositTagImage));
        transferButton = root.findViewById(R.id.tv_me_main_transfer);
        assetTitle = root.findViewById(R.id.tv_asset_title);
        signInProgress = root.findViewById(R.id.sign_in_progress);
        transferProgress = root.findViewById(R.id.transfer_progress);
        assetTipsLayout = root.findViewById(R.id.asset_tips_layout);
        assetTipsLayout2 = root.findViewById(R.id.asset_tips_layout2);
        depositLayout = root.findViewById(R.id.tv_me_deposit_layout);
        depositResultTips = root.findViewById(R.id.tv_order_tips);
        depositTipsLayout = root.findViewById(R.id.tv_order_layout);
        orderClose =  root.findViewById(R.id.tv_order_close);
        tab1 = root.findViewById(R.id.dtv_tab_1);
        tab2 = root.findViewById(R.id.dtv_tab_2);
        tabLayout = root.findViewById(R.id.ll_tab);
        tabDivider = root.findViewById(R.id.dtv_tab_dv);
        tabDetail = root.findViewById(R.id.dtv_tab_detail2);
        levelLayout = root.findViewById(R.id.level_layout);
        interestValue1 = root.findViewById(R.id.tv_interest_value1);
        interestValue2 = root.findViewById(R.id.tv_interest_value2);
        // ORs the underline bit into the existing paint flags, so the other flags on the detail
        // link are kept.
        tabDetail.setPaintFlags(tabDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        depositButton.setCompoundDrawablesWithIntrinsicBounds(Drawables.getDrawable(Res.getContext(), Texts.get("" , "")),
                null, null, null);

        // The custom number typeface is applied only when Settings holds one; otherwise the
        // layout's font stays.
        if (Settings.getInstance().numberTypeface != null) {
            equityValue.setTypeface(Settings.getInstance().numberTypeface);
        }
        updateWalletTabs();

        // The stored flag defaults to true and is passed as isShowEquity, so true means the equity
        // is shown with the open-eye icon.
        boolean isMask = Settings.getInstance().getBoolean(Texts.get("" , "") , true);
        updateEquityText(isMask);
        updateVisibilityByState();

        withdrawButton.setOnClickListener(this);
        assetTitle.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        depositResultTips.setOnClickListener(this);
        orderClose.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        tabDetail.setOnClickListener(this);
    }

    /**
     * The string must be non-null, since equals is called on it. Two special values reset the
     * gauge to 0 degrees and return early. Any other value has a substring stripped, is parsed as
     * a double and picks a band; the label shows the value only when isUserLevel is true.
     */
    public final void updateRiskLevel(String string, boolean isUserLevel) {

        if (string.equals(Texts.get("" , "")) || string.equals(Texts.get("" , ""))) {
            final float rotation = 0;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));
            assetLevelView.setText(isUserLevel ? Res.format(R.string.fenxian_title, string) : Res.format(R.string.fenxian_title , Texts.get("" , "")));
            return;
        }
        double level = Numbers.parseDouble(string.replace(Texts.get("" , "") , ""));
        // Band limits are inclusive and each band turns the gauge 45 degrees less than the one
        // before. For example, "150" is above 100 and at most 200, so it gives 157.5; exactly 60
        // still gives 247.5, and anything above 1000 gives 22.5.
        if (level <= 60.00) {
            final float rotation = 247.50f;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));
        } else if (level <= 100.00) {
            final float rotation = 202.50f;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));
        } else if (level <= 200.00) {
            final float rotation = 157.50f;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));
        } else if (level <= 300.00) {
            final float rotation = 112.50f;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));

        } else if (level <= 1000.00) {
            final float rotation = 67.50f;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));

        } else {
            float rotation = 22.50f;
            levelImage2.animate().rotation(rotation);
            assetLevelView.setTextColor(Color.parseColor(Texts.get("" , "")));
        }

        assetLevelView.setText(isUserLevel ? Res.format(R.string.fenxian_title, string) : Res.format(R.string.fenxian_title , Texts.get("" , "")));
    }

    /**
     * Order of checks: a null assetTitle does nothing at all. State 0 or no account shows the
     * placeholder. Otherwise the eye icon follows isShowEquity and the value is chosen by state
     * and then by wallet tab.
     */
    public void updateEquityText(final boolean isShowEquity) {

        final int state = Settings.getInstance().getAccountState();
        if (assetTitle != null) {
            userSession = highway.AccountManager.getInstance().account;
            if (state == 0 || userSession == null) {
                equityValue.setText(Texts.get("" , ""));
            } else {
                if (isShowEquity) {
                    assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_eyes, 0);
                } else {
                    assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_uneyes, 0);
                }

                // The cache is filled only while it is empty, so a later call never overwrites it
                // here.
                if ("".equals(Settings.getInstance().equityCache)) {
                    Settings.getInstance().equityCache = userSession.getString(Texts.get("" , ""));
                }

                // State 2 always shows the account values, whatever walletType holds.
                if (state == 2) {
                    if (userSession.isValid() && highway.AccountManager.getInstance().isEnabled(Texts.get("" , ""))) {
                        equityValue.setText(isShowEquity ? userSession.getString(Texts.get("" , "")) : Texts.get("" , ""));
                        updateRiskLevel(userSession.getString(Texts.get("" , "")), isShowEquity);
                    } else {
                        equityValue.setText(Texts.get("" , ""));
                    }


                } else {
                    //用戶資產
                    if (walletType == Wallet.WalletType.NORMAL) {
                        if (userSession.isValid() && highway.AccountManager.getInstance().isEnabled(Texts.get("" , ""))) {
                            equityValue.setText(isShowEquity ? userSession.getString(Texts.get("" , "")) : Texts.get("" , ""));
                            updateRiskLevel(userSession.getString(Texts.get("" , "")), isShowEquity);
                        } else {
                            equityValue.setText(Texts.get("" , ""));
                        }
                        //UT資产
                    } else {
                        // The UT balance comes from balanceUt as stored by setBalanceUt, not from
                        // the account object.
                        if (TextUtils.isEmpty(balanceUt)) {
                            equityValue.setText(Texts.get("" , ""));
                        } else {
                            equityValue.setText(isShowEquity ? balanceUt : Texts.get("" , ""));
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks one of two item ids by Flags variant and looks it up in DataCenter. It opens the quote
     * screen only when the item exists and its int field is nonzero; otherwise it shows
     * bulletin_quote_tips through a BaseActivity cast.
     */
    public final void assetTitleAction() {
        int currency = Flags.isSecondVariant() ? 12850 : 3617588;
        final father.JetSelf session = DataCenter.getInstance().getItem(currency);

        if (session != null && session.getInt(Texts.get("" , "")) != 0) {
            Navigator.openQuote((Activity) context,currency,session.getInt(Texts.get("" , "")), 0, null);
        }else {
            ((BaseActivity)context).showMessage(Res.getString(R.string.bulletin_quote_tips));
        }
    }


    /**
     * State 2 shows the demo title and hides the real buttons, the divider and tab2, so the UT tab
     * cannot be picked there; any other state reverses this. Within this class only initView calls
     * it, so a later state change needs another call.
     */
    public void updateVisibilityByState() {
        if (Settings.getInstance().getAccountState() == 2){
            demoTitleView.setVisibility(VISIBLE);
            realButtonLayout.setVisibility(GONE);
            tabDivider.setVisibility(GONE);
            tab2.setVisibility(GONE);
        }else {
            demoTitleView.setVisibility(GONE);
            realButtonLayout.setVisibility(VISIBLE);
            tabDivider.setVisibility(VISIBLE);
            tab2.setVisibility(VISIBLE);
        }

    }

    @Override public void onClick(final View v) {
        // A tap that ClickHelper reports as a fast click is dropped before any branch runs.
        if(ClickHelper.isFastClick())return;
        final int id = v.getId();
        if (id == R.id.tv_asset_title) {
            //未登入
            if (!highway.AccountManager.getInstance().isLoggedIn()) return;
            //显示/隐藏资产
            boolean isMask = Settings.getInstance().getBoolean(Texts.get("" , "") , true);

            // Renders with the inverse of the stored flag and then saves that inverse, so each tap
            // flips between shown and masked.
            updateEquityText(!isMask);
            Settings.getInstance().putBoolean(Texts.get("" , ""), !isMask);
        } else if (id == R.id.tv_me_deposit_layout) {

            // Deposit, withdraw and records all share this state-2 redirect to PageRouter page 1.
            if (Settings.getInstance().getAccountState() == 2){
                PageRouter supporter = new PageRouter((Activity)context);
                supporter.open(1, Texts.get("" , ""));
            }else {
                //充值
                Navigator.deposit(context , walletType, Texts.get("" , ""));
            }


        } else if (id == R.id.tv_me_main_withdraw) {
            if (Settings.getInstance().getAccountState() == 2){
                PageRouter supporter = new PageRouter((Activity)context);
                supporter.open(1, Texts.get("" , ""));
            }else {

                //提幣
                Navigator.withdraw((Activity) context, withdrawButton, signInProgress , walletType, Texts.get("" , ""));
            }

        } else if (id == R.id.tv_me_main_transfer || id == R.id.dtv_tab_detail2) {
            if (Settings.getInstance().getAccountState() == 2){
                PageRouter supporter = new PageRouter((Activity)context);
                supporter.open(1, Texts.get("" , ""));
            }else {
                Navigator.openRecords((Activity) context, walletType, Texts.get("" , ""));
            }

        } else if (id == R.id.tv_order_tips) {
            // depositTipsState is set by setDepositTipsView. Here 0 opens verify, 1 opens the
            // quote and 2 opens deposit; any other value does nothing.
            if (depositTipsState == 0) {
                handleVerifyTips();
            } else if (depositTipsState == 1) {
                assetTitleAction();
            } else if (depositTipsState == 2) {
                handleDepositTips();
            }
        } else if (id == R.id.tv_order_close) {
            // Closing marks the banner closed in Settings and hides it. Only state 0 also calls
            // showReminder with false, the opposite of the true passed when setDepositTipsView
            // shows the banner.
            Settings.getInstance().depositTipsClosed = true;
            depositTipsLayout.setVisibility(GONE);
            if (depositTipsState == 0) {
                if (context instanceof Activity) {
                    AccountManager manager = new AccountManager(context);
                    manager.showReminder((Activity) context, false, null);
                }
            }
        } else if (id == R.id.dtv_tab_1) {
            // setWalletType only restyles the tabs, so the equity text is rendered again with the
            // stored flag right after.
            setWalletType(Wallet.WalletType.NORMAL);
            boolean isMask = Settings.getInstance().getBoolean(Texts.get("" , "") , true);
            updateEquityText(isMask);
        } else if (id == R.id.dtv_tab_2) {
            setWalletType(Wallet.WalletType.UT);
            boolean isMask = Settings.getInstance().getBoolean(Texts.get("" , "") , true);
            updateEquityText(isMask);
        }
    }

    /**
     * A null json is ignored completely. Each key that is present and not null becomes
     * String.valueOf(optDouble), so 100 becomes "100.0"; otherwise the placeholder is used. The
     * balance itself appears only on the next updateEquityText call, because only the interest
     * texts are set here.
     */
    public void setBalanceUt(final JSONObject json) {

        if (json != null) {
            if (!json.isNull(Texts.get("" , ""))) {
                balanceUt = String.valueOf(json.optDouble(Texts.get("" , "")));
            } else {
                balanceUt = Texts.get("" , "");
            }
            if (!json.isNull(Texts.get("" , ""))) {
                interest1 = String.valueOf(json.optDouble(Texts.get("" , "")));
            } else {
                interest1 = Texts.get("" , "");
            }
            if (!json.isNull(Texts.get("" , ""))) {
                interest2 = String.valueOf(json.optDouble(Texts.get("", "")));
            } else {
                interest2 = Texts.get("", "");
            }
            interestValue1.setText(Res.format(R.string.transfer_interest1, interest1)+Texts.get("", ""));
            interestValue2.setText(Res.format(R.string.transfer_interest2, interest2));
        }
    }

    /**
     * Does nothing if the banner layout is missing. The state is stored even when the banner is
     * hidden. Showing it clears depositTipsClosed and, for an Activity context, calls showReminder
     * with true.
     */
    public void setDepositTipsView(boolean visibility, int state) {
        if (depositTipsLayout != null) {
            depositTipsLayout.setVisibility(visibility ? VISIBLE : GONE);
            depositTipsState = state;
            if (visibility) {
                Settings.getInstance().depositTipsClosed = false;

                if (context instanceof Activity) {
                    AccountManager manager = new AccountManager(context);
                    manager.showReminder((Activity) context, true, null);
                }
            }
        }
    }

    /**
     * This does not refresh the equity text, so the caller must call updateEquityText afterwards,
     * as the tab handlers do.
     */
    public void setWalletType(final Wallet.WalletType walletType) {
        this.walletType = walletType;
        updateWalletTabs();
    }

    /**
     * NORMAL bolds tab1 in color_k, shows the risk gauge and hides the detail link and interest
     * lines. Any other wallet type takes the else branch, which swaps the tab styles and the
     * visibility.
     */
    public final void updateWalletTabs() {
        if (walletType == Wallet.WalletType.NORMAL) {
            tab1.setTextColor(getResources().getColor(R.color.color_k));
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab2.setTextColor(getResources().getColor(R.color.color_c));
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            assetTitle.setText(Res.getString(R.string.user_info_equity_new2));

            tabDetail.setVisibility(GONE);
            levelLayout.setVisibility(VISIBLE);
            interestValue1.setVisibility(GONE);
            interestValue2.setVisibility(GONE);
        } else {
            tab1.setTextColor(getResources().getColor(R.color.color_c));
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab2.setTextColor(getResources().getColor(R.color.color_k));
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            assetTitle.setText(Res.getString(R.string.wallet_ut_title2));

            tabDetail.setVisibility(VISIBLE);
            levelLayout.setVisibility(GONE);
            interestValue1.setVisibility(VISIBLE);
            interestValue2.setVisibility(VISIBLE);
        }
    }
}
