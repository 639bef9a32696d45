/*
 * Custom RelativeLayout that inflates an account summary card and keeps it in step with the shared
 * account held by highway.AccountManager and the app-wide state in AppState. initViews binds the
 * child views, reads a stored visibility flag and calls updateEquity and updateDemoVisibility.
 * updateEquity passes a value read from the account to updateAsset, which turns the gauge needle
 * and tints the level text. One onClick handler serves the registered children, routing by view id
 * to the two lazily built tips dialogs, the visibility toggle, the deposit or withdraw pages, or
 * an order tip action chosen by orderState, which setDepositTipsView sets.
 */
package reflect.citizen.persuade;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import father.AccountInfo;

import highly.AppState;

import highway.DataCenter;

import hyh.ph.bn.R;

import newly.StringDecoder;

import refugee.Flags;

import suffer.ResUtils;

import whether.post.unknown.proposal.TipsTextView;

public class AccountInfoView extends RelativeLayout implements View.OnClickListener {
    /**
     * Built on the first call of showStopTips and reused afterwards; it stays null while no
     * current activity can be found.
     */
    public late.TipsDialog stopDialog;//止损率提示
    public Context context;
    public LayoutInflater inflater;
    public View rootView;

    public TextView equityValue;   //净值
    public ImageView levelImage1;//风险度示意图
    public ImageView levelImage2;
    public ImageView simulationImage;
    public TextView assetLevelView;     //当前风险度
    public View demoTitleView;
    public View realBtnLayout;
    public View assetTipsLayout;
    public View assetTipsLayout2;
    public TextView withdrawView;
    public TextView depositView;
    public TextView assetTitle;
    public ProgressBar signInProgress;

    /**
     * Replaced from AccountManager on every updateEquity call; showStopTips reads its message
     * value from here.
     */
    public AccountInfo session;
    /**
     * Built on the first call of showLevelTips and reused afterwards; it stays null while no
     * current activity can be found.
     */
    public late.TipsDialog levelDialog;   //风险度弹窗
    public View depositLayout;
    public TipsTextView orderTips;
    public View orderLayout;
    public View closeView;
    /**
     * Chooses what tapping orderTips does in onClick: 0 opens the order record, 1 the simulation
     * page and 2 the deposit page, while any other value does nothing. setDepositTipsView sets it.
     */
    public int orderState=0;
    public int subState = 0;

    public AccountInfoView(Context context) {
        super(context);
        this.context = context;
        // Each constructor stores the context and inflates at once, so all view fields are bound
        // before the constructor returns.
        initViews(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * isEye chooses between the account's real value and a decoded fixed text. Account type 0, a
     * missing or invalid account, or a failed isEnabled check shows a decoded fixed text and
     * leaves the gauge as it was; only the valid, enabled case calls updateAsset.
     */
    public void updateEquity(boolean isEye) {
        // Any exception here is caught and dropped, so the previously shown text stays in place.
        try {
            // Read again on every call so the view follows whichever account AccountManager holds
            // now.
            session = highway.AccountManager.getInstance().account;
            if (AppState.getInstance().getAccountType() == 0) {
                equityValue.setText(StringDecoder.decode("", ""));
            } else {
                if (session != null) {
                    if (session.isValid()&&highway.AccountManager.getInstance().isEnabled(StringDecoder.decode("", ""))) {
                        equityValue.setText(isEye ? session.getString(StringDecoder.decode("", "")) : StringDecoder.decode("", ""));
                        updateAsset(session.getString(StringDecoder.decode("", "")), isEye);
                    } else {
                        equityValue.setText(StringDecoder.decode("", ""));
                    }
                } else {
                    equityValue.setText(StringDecoder.decode("", ""));
                }
            }
        }catch (Exception e){}
    }

    /**
     * Does nothing when assetTitle is missing or the account type is 0. Otherwise it swaps the end
     * drawable between the open and closed eye icons and redraws the equity with the same flag.
     */
    public void updateEyeIcon(boolean isEye) {
        int acountType = AppState.getInstance().getAccountType();
        if (assetTitle != null && acountType != 0) {
            if (isEye) {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_eyes, 0);
            } else {
                assetTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_icon_login_uneyes, 0);
            }
            // Fills AppState.equityCache from the current account only while the cache is still
            // empty, so a cached value is never overwritten here.
            if ("".equals(AppState.getInstance().equityCache)) {
                AppState.getInstance().equityCache=highway.AccountManager.getInstance().account.getString(StringDecoder.decode("", ""));
            }
            updateEquity(isEye);
        }
    }

    /**
     * Type 0 leaves both views at whatever visibility they had; type 2 shows demoTitleView and
     * hides realBtnLayout; every other type does the reverse.
     */
    public void updateDemoVisibility() {
        int acountType = AppState.getInstance().getAccountType();
        if (acountType != 0) {
            if (acountType == 2) {
                demoTitleView.setVisibility(VISIBLE);
                realBtnLayout.setVisibility(GONE);
            } else {
                demoTitleView.setVisibility(GONE);
                realBtnLayout.setVisibility(VISIBLE);
            }
        }
    }

    public final void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this view itself, so rootView is this
        // layout and the inflated children become its children.
        rootView = inflater.inflate(R.layout.more_account_info_fix2, this, true);
        equityValue = rootView.findViewById(R.id.equity_value);
        levelImage1 = rootView.findViewById(R.id.leve1_image1);
        levelImage2 = rootView.findViewById(R.id.leve1_image2);
        simulationImage = rootView.findViewById(R.id.ivSimulation);
        assetLevelView = rootView.findViewById(R.id.asset_level_view);
        demoTitleView = rootView.findViewById(R.id.demo_title_view);
        realBtnLayout = rootView.findViewById(R.id.real_btn_layout);
        withdrawView = rootView.findViewById(R.id.tv_me_main_withdraw);
        depositView = rootView.findViewById(R.id.tv_me_main_deposit);
        assetTitle = rootView.findViewById(R.id.tv_asset_title);
        signInProgress = rootView.findViewById(R.id.sign_in_progress);
        assetTipsLayout = rootView.findViewById(R.id.asset_tips_layout);
        assetTipsLayout2 = rootView.findViewById(R.id.asset_tips_layout2);
        depositLayout=rootView.findViewById(R.id.tv_me_deposit_layout);
        orderTips = rootView.findViewById(R.id.tv_order_tips);
        orderLayout = rootView.findViewById(R.id.tv_order_layout);
        closeView = rootView.findViewById(R.id.tv_order_close);

        // The deposit icon goes in the left drawable slot and is loaded through the context from
        // ResUtils rather than this view's context.
        depositView.setCompoundDrawablesWithIntrinsicBounds(ah.DrawableUtils.getDrawable(ResUtils.getContext(), nervous.IconRes.depositIcon), null, null, null);

        if (AppState.getInstance().numberTypeface != null) {
            equityValue.setTypeface(AppState.getInstance().numberTypeface);
        }
        // The stored visibility flag defaults to true, so the real value is shown until the user
        // turns it off.
        boolean checked = AppState.getInstance().getBoolean(StringDecoder.decode("", ""), true);
        updateEquity(checked);
        updateDemoVisibility();
        // All five listeners lead to onClick, which dispatches by view id.
        withdrawView.setOnClickListener(this);
        assetTitle.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        orderTips.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Builds the dialog once, against whichever activity is on top of util.ActivityStack at that
     * moment, then shows it. If no activity is found, nothing is shown and the next call tries to
     * build it again.
     */
    public void showLevelTips() {
        if (levelDialog == null) {
            String levelTitle = ResUtils.getString(R.string.user_info_level_tips_title);
            late.TipsDialog.Builder dlgBuilder = new late.TipsDialog.Builder();
            dlgBuilder.setTitle(ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            dlgBuilder.setMessage(levelTitle);
            dlgBuilder.setButtonText(ResUtils.getString(R.string.btn_know));
            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().currentActivity();
            if (activity != null)
                levelDialog = dlgBuilder.build(activity);
        }
        if (levelDialog != null) levelDialog.show();
    }

    /**
     * 显示止损率工具
     */
    public void showStopTips() {
        // The message is fixed when the dialog is first built. It joins a tips title with a value
        // read from session, which is replaced by a decoded fallback when empty, and adds a second
        // line. Later account changes do not reach a dialog that is already built.
        if (stopDialog == null) {
            String empty = session.getString(StringDecoder.decode("", ""));
            if (empty.equals("")) {
                empty = StringDecoder.decode("", "");
            }
            String levelTitle = ResUtils.getString(R.string.user_info_stop_tips_title) + empty;
            String levelTitle2 = ResUtils.getString(R.string.user_info_stop_tips_title2);
            late.TipsDialog.Builder dlgBuilder = new late.TipsDialog.Builder();
            dlgBuilder.setTitle(ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
            dlgBuilder.setMessage(levelTitle + "\n" + levelTitle2);
            dlgBuilder.setButtonText(ResUtils.getString(R.string.btn_know));
            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().currentActivity();
            if (activity != null)
                stopDialog = dlgBuilder.build(activity);
        }
        if (stopDialog != null) stopDialog.show();
    }

    /**
     * Picks one of two fixed item codes by Flags.isSecondVariant() and looks that item up in
     * DataCenter. It opens the item's detail page with an int field read from the item; a missing
     * item or a zero field shows a toast instead. context is cast to point.BaseActivity and to
     * Activity here.
     */
    public final void openSimulation(){
        int code = Flags.isSecondVariant()?12850:3617588;
        final father.JetSelf mIndex = DataCenter.getInstance().getItem(code);
        if (mIndex==null||mIndex.getInt(StringDecoder.decode("", ""))==0){
            ((point.BaseActivity) context).showToast(ResUtils.getString(R.string.bulletin_quote_tips));
        }else {
            highly.PageRouter.openGoodsDetail((Activity) context,code, mIndex.getInt(StringDecoder.decode("", "")), 0,null);
        }
    }

    /**
     * When UserHelper.getKycId() is null or empty, a prompt is shown through
     * rarely.JetSelf.elaboration, but only if the context is a point.BaseActivity. Otherwise the
     * source is set to 3 on a new UserHelper before the order record page opens.
     */
    public final void openOrderRecord(){
        if (TextUtils.isEmpty(ancient.UserHelper.getKycId())) {
            if (context instanceof point.BaseActivity) {
                rarely.JetSelf.elaboration((point.BaseActivity) context, ResUtils.getString(R.string.dialog_kyc_tips_loading));
            }
        } else {
            new ancient.UserHelper(context).setSource(3);
            highly.PageRouter.openOrderRecord((Activity) context,"");
        }
    }
    /**
     * Type 2 goes through PageLauncher with code 1 and a decoded argument; every other type opens
     * the deposit page with 0.
     */
    public final void openDepositPage() {
        int acountType = AppState.getInstance().getAccountType();
        if (acountType == 2) {
            new activity.PageLauncher((Activity) context).launch(1, StringDecoder.decode("", ""));
        } else {
            highly.PageRouter.openDeposit(context,0);
        }
    }

    /**
     * When equity matches either of two decoded texts, the needle resets to 0 degrees and a fixed
     * colour is used. Otherwise the value, with a decoded substring removed, is parsed and placed
     * in one of six bands, with upper bounds of 60, 100, 200, 300 and 1000. Each higher band turns
     * the needle 45 degrees less, from 247.5 down to 22.5; for example, 150 falls in the band
     * above 100 and gets 157.5 degrees.
     */
    public final void updateAsset(String equity, boolean isEye) {
        if (equity.equals(StringDecoder.decode("", "")) ||
                equity.equals(StringDecoder.decode("", ""))) {
            levelImage2.animate().rotation(0);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            assetLevelView.setText(isEye ? ResUtils.formatString(R.string.fenxian_title, equity) :
                    ResUtils.formatString(R.string.fenxian_title, StringDecoder.decode("", "")));
            // Returning here keeps these texts away from the numeric parse below.
            return;
        }
        double assetLevel = quit.NumberUtil.parseDouble(equity.replace(StringDecoder.decode("", ""), ""));
        if (assetLevel <= 60f) {
            levelImage2.animate().rotation(247.5f);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else if (assetLevel <= 100f) {
            levelImage2.animate().rotation(202.5f);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else if (assetLevel <= 200f) {
            levelImage2.animate().rotation(157.5f);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else if (assetLevel <= 300f) {
            levelImage2.animate().rotation(112.5f);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else if (assetLevel <= 1000f) {
            levelImage2.animate().rotation(67.5f);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            levelImage2.animate().rotation(22.5f);
            assetLevelView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        }

        // With isEye set, the raw equity text goes into the formatted label; otherwise a decoded
        // fixed text takes its place.
        assetLevelView.setText(isEye ? ResUtils.formatString(R.string.fenxian_title, equity) :
                ResUtils.formatString(R.string.fenxian_title, StringDecoder.decode("", "")));
    }

    /**
     * When orderLayout is null, nothing happens, and orderState is not stored either. Showing the
     * tip clears AppState.orderTipsClosed and, for an Activity context, asks UserHelper to update
     * the deposit tips with true; hiding only changes visibility.
     */
    public void setDepositTipsView(boolean isShow,int orderState){
        if (orderLayout!=null){
            orderLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
            this.orderState=orderState;
            if (isShow){
                AppState.getInstance().orderTipsClosed=false;
                if (context instanceof Activity){
                    new ancient.UserHelper(context).updateDepositTips((Activity) context,true,null );
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickHelper reports as too fast are dropped before any dispatch.
        if (recognize.ClickHelper.isFastClick()) return;
        int vId = v.getId();
        if (vId == R.id.stop_title) {
            showStopTips();
        } else if (vId == R.id.level_title) {
            showLevelTips();
        } else if (vId == R.id.tv_asset_title) {
            //我的资产眼睛点击
            if (!highway.AccountManager.getInstance().isLoggedIn()) return;
            // Reads the stored flag, redraws with its opposite, then stores the opposite, so each
            // tap by a logged-in user toggles it.
            boolean checked = AppState.getInstance().getBoolean(StringDecoder.decode("", ""), true);
            updateEyeIcon(!checked);
            AppState.getInstance().putBoolean(StringDecoder.decode("", ""), !checked);
        } else if (vId == R.id.tv_me_deposit_layout||vId == R.id.tv_me_main_withdraw) {
            //用户信息提取和存入点击
            int acountType = AppState.getInstance().getAccountType();
            // Type 2 sends both deposit and withdraw taps through PageLauncher with code 1. Other
            // types open the withdraw page, which also receives withdrawView and signInProgress,
            // or the deposit page.
            if (acountType == 2) {
                activity.PageLauncher launcher = new activity.PageLauncher((Activity) context);
                if (vId== R.id.tv_me_main_withdraw)
                    launcher.launch(1,StringDecoder.decode("",""));
                else
                    launcher.launch(1,StringDecoder.decode("",""));
            } else {
                if (vId== R.id.tv_me_main_withdraw){
                    highly.PageRouter.openWithdraw((Activity) context,withdrawView,signInProgress);
                }else {
                    highly.PageRouter.openDeposit(context,0);
                }
            }
        } else if (vId==R.id.tv_order_tips){
            if (orderState==0){
                openOrderRecord();
            }else if (orderState==1){
                openSimulation();
            }else if (orderState==2){
                openDepositPage();
            }
        }else if (vId==R.id.tv_order_close){
            // Closing marks the tip as closed in AppState and hides it. Only in state 0 with an
            // Activity context is UserHelper told to update the deposit tips with false.
            AppState.getInstance().orderTipsClosed=true;
            orderLayout.setVisibility(View.GONE);
            if (orderState==0&&context instanceof Activity){
                new ancient.UserHelper(context).updateDepositTips((Activity) context,false,null );
            }
        }
    }
}
