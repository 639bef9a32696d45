package highly;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import org.json.JSONObject;

/**
 * The app's settings and session in one object (its callers also name it AppSettings, UserSession, AppState,
 * Settings, Preferences, ConfigStore and the other highly classes that extend it): the config JSON
 * (highly.ResistPrivate loads it) and the switches read from it, the typefaces, the values kept in the
 * default SharedPreferences, and the login, account and screen states of the running app.
 */
public class AppConfig {

    public static volatile AppConfig instance;
    public static int emailState;
    public static String appName = "";

    public Context context;
    public SharedPreferences preferences;

    public JSONObject config = new JSONObject();
    public JSONObject configJson = config;
    public JSONObject data = config;
    public JSONObject messages = new JSONObject();
    public JSONObject strings = messages;
    public JSONObject userInfo = new JSONObject();
    public Object connectionConfig;
    public int connectionMode;

    public Typeface typeface;
    public Typeface numberTypeface;
    public Typeface priceTypeface;
    public Typeface digitTypeface;
    public Typeface moneyTypeface;
    public Typeface titleTypeface;
    public Typeface textTypeface;
    public Typeface customTypeface;
    public Typeface customFont;
    public Typeface chineseDigits;
    public Typeface numberDigits;

    public String text = "";
    public String errorTip = "";
    public String errorMessage = "";
    public String netErrorText = "";
    public String netErrorTip = "";
    public String networkErrorText = "";
    public String NET_ERROR_TIPS = "";
    public String networkText = "";
    public String errorText = "";
    public String reconnectText = "";
    public String retryText = "";
    public String alternateText = "";
    public String buttonText = "";
    public String retryButtonText = "";
    public String retryButtonTextAlt = "";
    public String recordErrorText = "";
    public String communityErrorText = "";
    public String defaultText = "";
    public String refreshText = "";

    public int loginState;
    public int loginMode;
    public int loginStep;
    public int accountType;
    public int userType;
    public int mode;
    public long clockOffset;
    public boolean loggedIn;
    public boolean verified;
    public String role = "";
    public String token = "";
    public String userId = "";
    public String account = "";
    public String accountId = "";
    public String userName = "";
    public String phone = "";
    public String email = "";
    public String areaCode = "";
    public String curAccount = "";
    public String cachedValue = "";
    public String cachedBalance = "";
    public String equityCache = "";
    public Object cachedData;
    public JSONObject profile = new JSONObject();
    public JSONObject texts = messages;
    public String recordKey = "";
    public String keySuffix = "";
    public String prefix = "";
    public String keyPrefix = "";
    public String currentAccount = "";
    public String password = "";
    public String nickname = "";
    public String avatar = "";
    public String defaultName = "";
    public String retry = "";
    public String loginText = "";
    public String styleOneText = "";
    public String errorIcon = "";
    public String userCode = "";
    public int userLevel;
    public int accountStatus;
    public int status;
    public int groupFilter = -1;
    public int selectedIndex;
    public int selectedId;

    public boolean needRefresh;
    public boolean limitedMode;
    public boolean depositTipsClosed;
    public boolean orderTipsClosed;
    public boolean orderPending;
    public boolean loginPending;
    public boolean fromRegister;
    public boolean linkHandled;
    public boolean refreshHome;
    public boolean refreshQuote;
    public boolean refreshTrade;
    public boolean refreshAccount;
    public boolean lockEnabled;
    public boolean lockShowing;
    public boolean promptEnabled;
    public boolean promptShown;
    public boolean suppressDialogs;
    public boolean skipExitPrompt;
    public boolean confirming;
    public boolean compactMenu;
    public boolean chatVisible;
    public boolean chatEnabled;
    public boolean loggedOut;
    public boolean loginShowing;
    public boolean noticeClosed;
    public boolean showTips;
    public boolean showRedDot;
    public boolean hasNewTips;
    public boolean showFeedbackOnExit;
    public boolean restricted;
    public boolean bound;
    public boolean online;
    public boolean guestLogin;
    public boolean phoneBound;
    public boolean realNameVerified;
    public boolean adultVerified;
    public boolean quickLogin;
    public boolean darkMode;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public static AppConfig instance() {
        return getInstance();
    }

    public static AppConfig getInstance(android.content.Context context) {
        return getInstance();
    }

    /**
     * Opens the kept values of the app the context belongs to and reads the session from them, once per app: each
     * screen calls it again, and the session that log in, log out and account cancel keep in memory stands.
     */
    public void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == this.context) return;
        this.context = app;
        preferences = new SharedKeyPreferences(PreferenceManager.getDefaultSharedPreferences(this.context));
        appName = this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString();
        refresh();
    }

    /** Takes the config JSON that highly.ResistPrivate has read. */
    public void load(JSONObject json) {
        config = json;
        configJson = json;
        data = json;
    }

    // --- the config JSON and its switches

    public JSONObject getConfig() {
        return config;
    }

    public JSONObject getErrorMessages() {
        return messages;
    }

    public JSONObject getMessages() {
        return messages;
    }

    public JSONObject getTexts() {
        return messages;
    }

    public boolean isSwitchOn(String key) {
        return config.optBoolean(key) || config.optInt(key) == 1;
    }

    public boolean isCodeLoginEnabled() {
        return isSwitchOn("code_login");
    }

    public boolean isRegisterEnabled() {
        return isSwitchOn("register");
    }

    public boolean isRegisterCheckEnabled() {
        return isSwitchOn("register_check");
    }

    public boolean isAccountSwitchEnabled() {
        return isSwitchOn("account_switch");
    }

    public boolean isDepositEnabled() {
        return isSwitchOn("deposit");
    }

    public boolean isEnabled() {
        return isDepositEnabled();
    }

    public boolean isDeviceCheckEnabled() {
        return isSwitchOn("device_check");
    }

    public boolean isKycUser() {
        return isSwitchOn("kyc");
    }

    public boolean isStatusCheckEnabled() {
        return isSwitchOn("status_check");
    }

    public boolean isVerifyEnabled() {
        return isSwitchOn("verify");
    }

    public boolean isBackupWarningEnabled() {
        return isSwitchOn("backup_warning");
    }

    public boolean isImEnabled() {
        return isSwitchOn("im");
    }

    public boolean isKlineEnabled() {
        return isSwitchOn("kline");
    }

    public boolean isMenuEnabled() {
        return isSwitchOn("menu");
    }

    public boolean isShareEnabled() {
        return isSwitchOn("share");
    }

    public boolean isLoginRequired() {
        return isSwitchOn("login_required");
    }

    /** Whether the login went through: the login screen leaves once the session is signed in (as the register screen checks). */
    public boolean isLaunchAfterLogin() {
        return isLoggedIn();
    }

    public boolean isExitDirect() {
        return isSwitchOn("exit_direct");
    }

    public boolean isRestricted() {
        return isSwitchOn("restricted");
    }

    public int getAdSwitch() {
        return config.optInt("ad");
    }

    public String getBaseUrl() {
        return ServerConfig.getInstance().baseUrl;
    }

    // --- values kept in SharedPreferences

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        if (preferences != null) preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        if (preferences != null) preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        if (preferences != null) preferences.edit().putLong(key, value).apply();
    }

    public String getConfig(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        if (preferences != null) preferences.edit().putString(key, value).apply();
    }

    public boolean isPrivacyAgreed() {
        return getBoolean("privacy_agreed", false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        putBoolean("privacy_agreed", agreed);
    }

    /** The colour mode (rise in red or in green) is kept where ChairHand keeps it; ThemeManager reads it there. */
    public String getColorMode() {
        return ChairHand.laparotome().intersexuality();
    }

    public String getColorScheme() {
        return getColorMode();
    }

    public String getPriceColorMode() {
        return getColorMode();
    }

    public String getDisplayMode() {
        return getColorMode();
    }

    public void setColorMode(String colorMode) {
        ChairHand.laparotome().needlestone(colorMode);
    }

    /** The language is kept where ChairHand keeps it and puts it on the resources at start. */
    public String getLanguage() {
        return ChairHand.laparotome().elaboration();
    }

    public String getLocale() {
        return getLanguage();
    }

    public void setLanguage(String language) {
        ChairHand.laparotome().quirkily(language);
    }

    /** Puts the kept language on the context's resources. */
    public void applyLanguage(Context context) {
        ChairHand.laparotome().munich(context);
    }

    public String getRegistrationId() {
        return getConfig("registration_id");
    }

    public long getClockOffset() {
        return clockOffset;
    }

    /** Reads the session's kept values again (after a login, or when the server renewed them). */
    public void refresh() {
        token = getConfig("token");
        userId = getConfig("user_id");
        account = getConfig("account");
    }

    public void refreshToken() {
        token = getConfig("token");
    }

    // --- per-symbol order lots and recent symbols

    public String getDefaultLot(int symbolId, String defaultLot) {
        String lot = getConfig("lot_" + symbolId);
        return lot.isEmpty() ? defaultLot : lot;
    }

    public String getLotHint(int symbolId, String minLot) {
        return getDefaultLot(symbolId, minLot);
    }

    public void saveLot(int symbolId, String lot) {
        putString("lot_" + symbolId, lot);
    }

    /** Keeps the symbol first in the comma-separated list of recent symbols. */
    public void addRecentSymbol(int symbolId) {
        StringBuilder recent = new StringBuilder().append(symbolId);
        for (String id : getConfig("recent_symbols").split(",")) {
            if (!id.isEmpty() && !id.equals("" + symbolId)) recent.append(',').append(id);
        }
        putString("recent_symbols", recent.toString());
    }

    public void setCachedData(Object cachedData) {
        this.cachedData = cachedData;
    }

    // --- folders

    public String getDataDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    public String getConfigDir() {
        return getDataDir();
    }

    /** The app's external download folder when storage is mounted, else its cache folder. */
    public String getDownloadDir() {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // --- login, account and screen states (highly.ChairHand hands its account type here: 0 signed out, 1 demo, 2 real)

    public int getLoginState() {
        return loginState;
    }

    public void setLoginStatus(int loginState) {
        this.loginState = loginState;
    }

    public int getStatus() {
        return loginState;
    }

    public int getState() {
        return loginState;
    }

    public int getTraderStatus() {
        return loginState;
    }

    public int getUserLevel() {
        return loginState;
    }

    public int getAccountStatus() {
        return loginState;
    }

    /** Signed in: log in sets loggedIn, log out and account cancel clear it. */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isActive() {
        return loggedIn;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public boolean isDirectLogin() {
        return loginMode == 1;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAccountMode() {
        return accountType;
    }

    public int getTradeMode() {
        return accountType;
    }

    public void setAccountMode(int accountType) {
        this.accountType = accountType;
    }

    public int getUserType() {
        return accountType;
    }

    public String getUserId() {
        return userId;
    }

    public String userId() {
        return userId;
    }

    public int getMode() {
        return mode;
    }

    /** The icon a list shows where it has none of its own (a calendar entry of no known country). */
    public int getDefaultIcon() {
        return hyh.ph.bn.R.drawable.calendar_flag_default;
    }

    public int getLanguageType() {
        return mode;
    }

    public int getStyle() {
        return mode;
    }

    public int getTitleStyle() {
        return mode;
    }

    public int getSubNameStyle() {
        return mode;
    }

    public int getPromptMode() {
        return mode;
    }

    /** A kept on/off flag under its key. */
    public boolean getFlag(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public int getFlag() {
        return mode;
    }

    public boolean isAlternateMode() {
        return mode == 1;
    }

    // --- the same under the names the other callers use

    public JSONObject messages() {
        return messages;
    }

    public JSONObject getLangJson() {
        return messages;
    }

    public JSONObject config() {
        return config;
    }

    public JSONObject getServiceConfig() {
        return config;
    }

    public JSONObject getPreferences() {
        return config;
    }

    public boolean useAlternateList() {
        return isSwitchOn("alternate_list");
    }

    public boolean isTrackingEnabled() {
        return isSwitchOn("tracking");
    }

    public boolean isEnvironmentEnabled() {
        return isSwitchOn("environment");
    }

    public boolean isWebMode() {
        return isSwitchOn("web_mode");
    }

    public String getName() {
        return util.BuildInfo.environment;
    }

    public String getChannel() {
        return "" + util.BuildInfo.channelCode;
    }

    public String getString(String key) {
        return getConfig(key);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getCount(String key) {
        return getInt(key, 0);
    }

    public void putFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean isPending(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public void markShown(String key, boolean shown) {
        putBoolean(key, shown);
    }

    public java.util.Set<String> getKeys() {
        return preferences == null ? new java.util.HashSet<String>() : preferences.getAll().keySet();
    }

    public String getSizeType() {
        return getConfig("size_type");
    }

    public String getDisplayType() {
        return getConfig("display_type");
    }

    public String getOffset(int symbolId, String defaultOffset) {
        String offset = getConfig("offset_" + symbolId);
        return offset.isEmpty() ? defaultOffset : offset;
    }

    /** The accounts signed in on this device, kept comma-separated. */
    public java.util.ArrayList<String> getAccounts() {
        java.util.ArrayList<String> accounts = new java.util.ArrayList<>();
        for (String a : getConfig("accounts").split(",")) {
            if (!a.isEmpty()) accounts.add(a);
        }
        return accounts;
    }

    public String getNickname(String account) {
        return getConfig("nickname_" + account);
    }

    public void setCurrentAccount(String account) {
        currentAccount = account;
    }

    public String getAccount() {
        return account;
    }

    public String getUserToken() {
        return token;
    }

    public String accountId() {
        return accountId;
    }

    /**
     * Keeps the signed-in account (first in the device's account list), its password, and the session's token and
     * user id where refresh() reads them; the account and the password kept for the next sign-in are ChairHand's
     * (deviation), which the login helper reads.
     */
    public void saveLogin(String account, String password) {
        this.account = account;
        this.password = password;
        ChairHand.laparotome().deviation(account, password);
        java.util.ArrayList<String> accounts = getAccounts();
        accounts.remove(account);
        accounts.add(0, account);
        putString("account", account);
        putString("token", token);
        putString("user_id", userId);
        putString("accounts", android.text.TextUtils.join(",", accounts));
    }

    public void saveUserInfo(String account, String password) {
        saveLogin(account, password);
    }

    public boolean hasKey(String key) {
        return preferences != null && preferences.contains(key);
    }

    public void setUserInfo(JSONObject info) {
        userInfo = info == null ? new JSONObject() : info;
    }

    public int getAccountState() {
        return loginState;
    }

    public int getUserState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setState(int loginState) {
        this.loginState = loginState;
    }

    /** The user type under the log-out's name (0 signed out); it is the account type getUserType reads. */
    public void setLevel(int userType) {
        this.userType = userType;
        this.accountType = userType;
    }

    public int getAppType() {
        return accountType;
    }

    public int getDepositType() {
        return accountType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getEntryMode() {
        return mode;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedId() {
        return selectedId;
    }
}
