/*
 * A LinearLayout panel that shows the current account's balance, a second wallet balance, profit,
 * a force value and a margin-level gauge, and reacts to taps on its toggle and title views. After
 * inflation, onFinishInflate binds the child views by id and registers this view as their click
 * listener. refreshAssetView then reads the shared AccountManager account and fills the texts,
 * passing the balance texts to updateBalanceDisplay and the gauge to setMarginLevelView.
 * getCnAssetBalance fetches the second balance over the network, stores it through setBalanceUt
 * and redraws the balances. The show/hide choice is a boolean kept in AppSettings and shared by
 * onClick, refreshAssetView and the request callback.
 */
package dramatically.wisdom.target.giant;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import department.OnButtonClickListener;

import father.AccountInfo;

import highly.AppSettings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import org.json.JSONObject;

public class AssetInfoView extends LinearLayout implements View.OnClickListener {
    public String assetText = newly.StringCipher.decrypt("", "");
    public ImageView showToggleView;
    public TextView balanceView;
    public TextView balanceViewUt;
    public TextView balanceUnitView;
    public TextView balanceUnitUtView;
    public TextView balanceTitleView;
    public TextView profitView;
    public TextView forceView;
    public TextView forceTitleView;
    public TextView levelView;
    public TextView levelTitleView;
    /**
     * Set by setAccountType but overwritten from AppSettings on every updateBalanceDisplay call; a
     * value of 0 makes that method do nothing.
     */
    public int accountType = 0;
    public OnButtonClickListener clickListener;
    public Context context;
    /**
     * Taken from the AccountManager singleton when the view is constructed and replaced on each
     * refreshAssetView; showStopLossTips reads this field rather than the singleton, so it sees
     * the account as of the last refresh.
     */
    public AccountInfo account = highway.AccountManager.getInstance().account;
    public ImageView levelImage1;
    public ImageView levelImage2;
    public late.TipDialog stopLossDialog;
    public late.TipDialog levelTipsDialog;
    public View walletUtLayout;
    /**
     * Filled only by setBalanceUt, so the second balance text stays empty until the first
     * successful request.
     */
    public String balanceUtValue = "";
    public String balanceUtRate = "";
    /**
     * Guard against overlapping balance requests; both request callbacks clear it so a later call
     * can request again.
     */
    public boolean balanceRequesting = false;

    /**
     * Reads the balance from the singleton's account, not the account field, and runs it through
     * NumberUtils.formatDecimal with precision 2; if formatting throws, the unformatted string is
     * returned.
     */
    private String getBalance() {
        String balance = highway.AccountManager.getInstance().account.getString(newly.StringCipher.decrypt("", ""));
        try {
            balance = quit.NumberUtils.formatDecimal(balance, 2);
        } catch (Throwable ignored) {
        }
        return balance;
    }

    /**
     * The view fields stay null until this runs, so setAccountType, refreshAssetView and
     * updateBalanceDisplay depend on inflation having finished. Only the two balance texts, profit
     * and force get the digit typeface; the level text keeps its default.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        showToggleView = (ImageView) findViewById(R.id.asset_show_view);
        levelImage1 = (ImageView) findViewById(R.id.leve1_image1);
        levelImage2 = (ImageView) findViewById(R.id.leve1_image2);
        // Only the toggle and the two title views are registered here.
        showToggleView.setOnClickListener(this);
        balanceView = (TextView) findViewById(R.id.asset_balance_view);
        balanceViewUt = (TextView) findViewById(R.id.asset_balance_view_ut);
        balanceUnitView = (TextView) findViewById(R.id.asset_balance_unit);
        balanceUnitUtView = (TextView) findViewById(R.id.asset_balance_unit_ut);
        balanceTitleView = (TextView) findViewById(R.id.asset_balance_title);
        profitView = (TextView) findViewById(R.id.asset_profit_view);
        forceTitleView = (TextView) findViewById(R.id.force_title_view);
        forceView = (TextView) findViewById(R.id.asset_force_view);
        levelView = (TextView) findViewById(R.id.asset_level_view);
        levelTitleView = (TextView) findViewById(R.id.asset_level_title);
        walletUtLayout = findViewById(R.id.ll_wallet_ut);
        forceTitleView.setOnClickListener(this);
        levelTitleView.setOnClickListener(this);

        if (AppSettings.getInstance().digitTypeface != null) {
            balanceView.setTypeface(AppSettings.getInstance().digitTypeface);
            balanceViewUt.setTypeface(AppSettings.getInstance().digitTypeface);
            profitView.setTypeface(AppSettings.getInstance().digitTypeface);
            forceView.setTypeface(AppSettings.getInstance().digitTypeface);
        }
    }

    public void setBtnClick(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Wraps a PrimaryPan in an OnButtonClickListener that forwards the clicked id to ventrodorsal,
     * replacing any listener set before.
     */
    public void setBtnClick(final department.PrimaryPan listener) {
        setBtnClick(new OnButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                listener.ventrodorsal(id);
            }
        });
    }

    public AssetInfoView(Context context) {
        super(context);
        this.context = context;
    }

    public AssetInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AssetInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Type 1 gets the real-assets title and shows the second wallet row; every other value gets
     * the demo title and hides the row entirely with GONE.
     */
    public void setAccountType(int type) {
        accountType = type;
        if (type == 1) {
            balanceTitleView.setText(suffer.ResUtils.getString(R.string.system_my_assets_real));
            walletUtLayout.setVisibility(View.VISIBLE);
        } else {
            balanceTitleView.setText(suffer.ResUtils.getString(R.string.system_my_assets_demo));
            walletUtLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null item leaves both stored values unchanged. For each key, a null or absent value gets a
     * fixed fallback string; otherwise the number goes through optDouble and String.valueOf, so
     * 12.5 becomes "12.5" and an integer 3 becomes "3.0".
     */
    public void setBalanceUt(JSONObject item) {
        if (item != null) {
            if (!item.isNull(newly.StringCipher.decrypt("", ""))) {
                balanceUtValue = String.valueOf(item.optDouble(newly.StringCipher.decrypt("", "")));
            } else {
                balanceUtValue = newly.StringCipher.decrypt("", "");
            }
            if (!item.isNull(newly.StringCipher.decrypt("", ""))) {
                balanceUtRate = String.valueOf(item.optDouble(newly.StringCipher.decrypt("", "")));
            } else {
                balanceUtRate = newly.StringCipher.decrypt("", "");
            }
        }
    }

    /**
     * Requests the UT wallet balance for real accounts and refreshes the balance display when it arrives.
     */
    public void getCnAssetBalance() {
        spiritual.Logger.log(newly.StringCipher.decrypt("", "") + AppSettings.getInstance().getAccountType());
        // Requests only for account type 1, with a context, a non-empty API token and no request
        // already in flight. The context is cast to Activity for the call, so this view must be
        // hosted directly in an Activity context.
        if (AppSettings.getInstance().getAccountType() == 1
                && context != null
                && !TextUtils.isEmpty(ancient.ApiClient.getToken())
                && !balanceRequesting) {
            balanceRequesting = true;
            ancient.ApiClient request = new ancient.ApiClient(context);
            String url = suffer.ResUtils.getString(R.string.deposit_crypto_ut);
            request.get((Activity) context, url, new RequestCallback() {
                @Override
                public void onSuccess(Object item) {
                    balanceRequesting = false;
                    setBalanceUt((JSONObject) item);
                    // Redraws with the stored show/hide preference, defaulting to shown, so new
                    // values appear only if balances are visible.
                    setBalanceVisible(AssetInfoView.this, AppSettings.getInstance().getBoolean(newly.StringCipher.decrypt("", ""), true));
                }

                @Override
                public void onFailure(String code, String message) {
                    // On failure the stored values keep whatever they held before.
                    balanceRequesting = false;
                }
            });
        }
    }

    public void refreshAssetView() {
        // Any exception during the refresh is swallowed, which can leave some views updated and
        // others not.
        try {
            account = highway.AccountManager.getInstance().account;
            // With no account, every text gets a placeholder and the unit labels are cleared.
            if (account == null) {
                balanceView.setText(newly.StringCipher.decrypt("", ""));
                balanceViewUt.setText(newly.StringCipher.decrypt("", ""));
                balanceUnitView.setText("");
                balanceUnitUtView.setText("");
                profitView.setText(newly.StringCipher.decrypt("", ""));
                forceView.setText(newly.StringCipher.decrypt("", ""));
                levelView.setText(newly.StringCipher.decrypt("", ""));
                return;
            }

            if (!account.hasData()) {
                forceView.setText(newly.StringCipher.decrypt("", ""));
            } else {
                if (null == account) {
                    return;
                }
                forceView.setText(account.getString(newly.StringCipher.decrypt("", "")));
            }

            // Balance, profit and level are filled only when the account has data and
            // AccountManager.isEnabled accepts the key; otherwise all of them, units included, get
            // placeholders.
            if (account.hasData() && highway.AccountManager.getInstance().isEnabled(newly.StringCipher.decrypt("", ""))) {
                updateBalanceDisplay(AppSettings.getInstance().getBoolean(newly.StringCipher.decrypt("", ""), true));
                profitView.setText((account.getString(newly.StringCipher.decrypt("", ""))));
                // A zero value gives the theme's flat color; any other value is handed to
                // ThemeManager.setTrendColor to choose the profit color.
                if (account.getInt(newly.StringCipher.decrypt("", "")) == 0) {
                    profitView.setTextColor(theme.ThemeManager.getInstance().flatColor);
                } else {
                    theme.ThemeManager.getInstance().setTrendColor(profitView, account.getInt(newly.StringCipher.decrypt("","")));
                }

                setMarginLevelView(account.getString(newly.StringCipher.decrypt("", "")));
            } else {
                profitView.setText(newly.StringCipher.decrypt("", ""));
                balanceView.setText(newly.StringCipher.decrypt("", ""));
                balanceViewUt.setText(newly.StringCipher.decrypt("", ""));
                balanceUnitView.setText(newly.StringCipher.decrypt("", ""));
                balanceUnitUtView.setText(newly.StringCipher.decrypt("", ""));
                levelView.setText(newly.StringCipher.decrypt("", ""));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Two special level strings skip the gauge: the needle returns to 0 degrees and the text gets
     * a fixed color.
     */
    private void setMarginLevelView(String level) {
        if (level.equals(newly.StringCipher.decrypt("", "")) || level.equals(newly.StringCipher.decrypt("", ""))) {
            levelImage2.animate().rotation(0f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
            levelView.setText(suffer.ResUtils.formatString(R.string.fenxian_title, level));

            return;
        }

        // The gauge needle rotates further the lower the margin level is.
        double value = quit.NumberUtils.parseDouble(level.replace(newly.StringCipher.decrypt("", ""), ""));
        // Six bands, each 45 degrees apart from 247.5 down to 22.5. For example 150 is above 100
        // but at most 200, so the needle goes to 157.5; exactly 100 lands in the 202.5 band, and
        // anything above 1000 gets 22.5.
        if (value <= 60) {
            levelImage2.animate().rotation(247.5f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
        } else if (value <= 100) {
            levelImage2.animate().rotation(202.5f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
        } else if (value <= 200) {
            levelImage2.animate().rotation(157.5f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
        } else if (value <= 300) {
            levelImage2.animate().rotation(112.5f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
        } else if (value <= 1000) {
            levelImage2.animate().rotation(67.5f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
        } else {
            levelImage2.animate().rotation(22.5f);
            levelView.setTextColor(Color.parseColor(newly.StringCipher.decrypt("", "")));
        }
        // The label uses the original level string, not the parsed number.
        levelView.setText(suffer.ResUtils.formatString(R.string.fenxian_title, level));
    }

    /**
     * 显示止损比例提示框
     */
    public void showStopLossTips() {
        // An empty ratio is replaced with a fallback string before building the message.
        String stopLossRatio = account.getString(newly.StringCipher.decrypt("", ""));
        if (stopLossRatio.equals("")) {
            stopLossRatio = newly.StringCipher.decrypt("", "");
        }
        String firstLine = suffer.ResUtils.getString(R.string.user_info_stop_tips_title) + stopLossRatio;
        String secondLine = suffer.ResUtils.getString(R.string.user_info_stop_tips_title2);
        late.TipDialog.Builder builder = new late.TipDialog.Builder();
        builder.setTitle(suffer.ResUtils.getString(R.string.user_info_stop_loss_ratio_new));
        builder.setMessage(firstLine + "\n" + secondLine);
        builder.setButtonText(suffer.ResUtils.getString(R.string.btn_know));
        // This dialog is rebuilt on every call, unlike the level tips. The current activity must
        // be a point.BaseActivity for the cast; if there is none, a dialog built on an earlier
        // call is shown again.
        point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            stopLossDialog = builder.build(activity);
        }
        if (stopLossDialog != null) {
            stopLossDialog.show();
        }
    }

    /**
     * 显示保证金比例提示框
     */
    public void showLevelTips() {
        // Built once and cached; if no activity was current on the first call, the next call tries
        // again.
        if (levelTipsDialog == null) {
            String firstLine = suffer.ResUtils.getString(R.string.user_info_level_tips_title);
            late.TipDialog.Builder builder = new late.TipDialog.Builder();
            builder.setTitle(suffer.ResUtils.getString(R.string.user_info_margin_level_ratio_new));
            builder.setMessage(firstLine);
            builder.setButtonText(suffer.ResUtils.getString(R.string.btn_know));
            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().getCurrentActivity();
            if (activity != null) {
                levelTipsDialog = builder.build(activity);
            }
        }
        if (levelTipsDialog != null) {
            levelTipsDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickHelper judges too quick after the last one are ignored.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.asset_deposit_view) {
            // Account type 2 opens ActivityTradeHelper with mode 1; any other type opens the
            // deposit screen. In both cases the registered listener then gets the view id.
            if (AppSettings.getInstance().getAccountType() == 2) {
                activity.ActivityTradeHelper depositHelper = new activity.ActivityTradeHelper((Activity) context);
                depositHelper.open(1, newly.StringCipher.decrypt("", ""));
            } else {
                highly.Navigator.openDeposit(context, 0);
            }
            if (clickListener != null) {
                clickListener.onButtonClick(v.getId());
            }
        } else if (v.getId() == R.id.asset_show_view) {
            // The toggle does nothing while logged out, so the stored flag cannot change then.
            if (!highway.AccountManager.getInstance().isLoggedIn()) {
                return;
            }
            // Flips the stored flag, defaulting to true, redraws, then saves it, so the next
            // refresh or request callback keeps the same choice.
            boolean show = !AppSettings.getInstance().getBoolean(newly.StringCipher.decrypt("", ""), true);
            updateBalanceDisplay(show);
            AppSettings.getInstance().putBoolean(newly.StringCipher.decrypt("", ""), show);
        } else if (v.getId() == R.id.force_title_view) {
            showStopLossTips();
        } else if (v.getId() == R.id.asset_level_title) {
            showLevelTips();
        }
    }

    /**
     * Static entry point used by the request callback to redraw the balances of the given view.
     */
    public static void setBalanceVisible(AssetInfoView view, boolean show) {
        view.updateBalanceDisplay(show);
    }

    /**
     * Returns early when the views are not bound yet or the account type from AppSettings is 0.
     */
    public final void updateBalanceDisplay(boolean show) {
        accountType = AppSettings.getInstance().getAccountType();
        if (showToggleView == null || balanceView == null || accountType == 0) {
            return;
        }
        if (show) {
            showToggleView.setImageResource(R.mipmap.a_icon_login_eyes);
            // When logged out, placeholders are shown even if showing is on.
            balanceView.setText(highway.AccountManager.getInstance().isLoggedIn() ? getBalance() : newly.StringCipher.decrypt("", ""));
            balanceViewUt.setText(highway.AccountManager.getInstance().isLoggedIn() ? balanceUtValue : newly.StringCipher.decrypt("", ""));
            balanceUnitView.setText(suffer.ResUtils.getString(R.string.deposit_crypto_usd));
            balanceUnitUtView.setText(suffer.ResUtils.getString(R.string.deposit_crypto_ut));
        } else {
            showToggleView.setImageResource(R.mipmap.a_icon_login_uneyes);
            balanceView.setText(highway.AccountManager.getInstance().isLoggedIn() ? newly.StringCipher.decrypt("", "") : newly.StringCipher.decrypt("", ""));
            balanceViewUt.setText(highway.AccountManager.getInstance().isLoggedIn() ? newly.StringCipher.decrypt("", "") : newly.StringCipher.decrypt("", ""));
            balanceUnitView.setText("");
            balanceUnitUtView.setText("");
        }
        // Seeds the shared cachedBalance from the account only while it is empty; later calls
        // leave it alone whether balances are shown or hidden.
        if ("".equals(AppSettings.getInstance().cachedBalance)) {
            AppSettings.getInstance().cachedBalance = highway.AccountManager.getInstance().account.getString(newly.StringCipher.decrypt("", ""));
        }
    }
}
