package highly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import watch.delivery.service.worried.ModestCoffee;

/**
 * The navigator under the names its callers use: each opens the screen of highly.JetSelf that takes the
 * same extras (login, main screen, deposit, withdraw, transfer, KYC, product, order, web and settings screens).
 */
public class Navigator {

    // --- login and the main screen

    /** A page that needs a signed-in user: the login screen, told the mode it was opened for. */
    public static void openLogin(Activity activity, int code, int mode) {
        JetSelf.openCultureSimilarlyDelayed(activity, false, mode);
    }

    public static void openLogin(Activity activity, boolean recordOpen) {
        JetSelf.openCultureSimilarly(activity, recordOpen);
    }

    public static void openLogin(Activity activity, boolean recordOpen, int mode, String code, Object extra) {
        JetSelf.openCultureSimilarlyDelayed(activity, recordOpen, mode);
    }

    public static void open(Activity activity, boolean recordOpen) {
        openLogin(activity, recordOpen);
    }

    public static void navigate(Activity activity, boolean recordOpen, int mode) {
        JetSelf.openCultureSimilarlyDelayed(activity, recordOpen, mode);
    }

    public static void openPage(Activity activity, int code, int mode) {
        openLogin(activity, code, mode);
    }

    public static void showAccessPrompt(Activity activity, int code, int mode) {
        openLogin(activity, code, mode);
    }

    public static void showTip(Activity activity, int code, int mode) {
        openLogin(activity, code, mode);
    }

    public static void openAccount(Activity activity, int code, int mode) {
        openLogin(activity, code, mode);
    }

    public static void open(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void openPage(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void openMainPage(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void openLoginPage(Activity activity, boolean recordOpen) {
        openLogin(activity, recordOpen);
    }

    public static void startHome(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void openRoute(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void openHome(Activity activity) {
        JetSelf.openSafetyAccompanyTask(activity, "", 0);
    }

    public static void openMainPage(Activity activity) {
        openHome(activity);
    }

    public static void finishToHome(Activity activity) {
        openHome(activity);
    }

    public static void openDefaultPage(Activity activity) {
        openHome(activity);
    }

    public static void openWithExtras(Activity activity, String guided, Bundle bundle) {
        JetSelf.openSafetyAccompanyWithBundle(activity, guided, bundle);
    }

    public static void openWithFlag(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyWithFlag(activity, guided, leadership);
    }

    /** The register screen, told the action it was opened for. */
    public static void openRegister(Activity activity, String action) {
        activity.startActivity(new android.content.Intent(activity, app.module.user.register.RegisterActivity.class)
                .putExtra(newly.StringDecoder.decode("", ""), action));
    }

    public static void openForgotPassword(Activity activity, boolean placeItem) {
        JetSelf.openJewDrawing(activity, placeItem);
    }

    /** A locked account is opened again with a new password: the forgot-password page. */
    public static void openLockPage(Activity activity, boolean placeItem) {
        openForgotPassword(activity, placeItem);
    }

    public static void openPasswordPage(Activity activity) {
        JetSelf.openGatherPartner(activity, "");
    }

    // --- money: deposit, withdraw, transfer, records

    public static void openDeposit(Activity activity) {
        JetSelf.startCashFlowWithAmount(activity, 0);
    }

    public static void openDeposit(Context context, double amount) {
        JetSelf.startCashFlowWithAmount(context, amount);
    }

    public static void openDeposit(Context context, double amount, boolean shareOnline) {
        JetSelf.startCashFlowFlagged(context, amount, shareOnline);
    }

    public static void deposit(Context context, double amount) {
        JetSelf.startCashFlowWithAmount(context, amount);
    }

    public static void deposit(Context context, ModestCoffee.WalletType walletType, String kycStatus) {
        JetSelf.startTransfer(context, 0, false, kycStatus, walletType);
    }

    public static void openPayPage(Context context, double amount) {
        JetSelf.startCashFlowWithAmount(context, amount);
    }

    public static void openDepositPage(Context context, double amount) {
        JetSelf.startCashFlowWithAmount(context, amount);
    }

    public static void openAmountPage(Context context, double amount) {
        JetSelf.startCashFlowWithAmount(context, amount);
    }

    public static void openAmountPage(Context context, double amount, boolean shareOnline) {
        JetSelf.startCashFlowFlagged(context, amount, shareOnline);
    }

    public static void withdraw(Activity activity, TextView txt, ProgressBar progres) {
        JetSelf.checkBalanceDefault(activity, txt, progres);
    }

    public static void withdraw(Activity activity, TextView txt, ProgressBar progres, ModestCoffee.WalletType walletType, String kycStatus) {
        JetSelf.checkBalanceAndOpen(activity, txt, progres, walletType, kycStatus);
    }

    public static void openWithdraw(Activity activity, double amount) {
        JetSelf.startWithdraw(activity, ModestCoffee.WalletType.NORMAL, "");
    }

    public static void openTransfer(Activity activity, ModestCoffee.WalletType kind) {
        JetSelf.openShrugSuffer(activity, kind);
    }

    public static void openTransferDetail(Activity activity) {
        JetSelf.openNodTalk(activity);
    }

    /** The funding details of one bill type. */
    public static void openRecords(Context context, int billType) {
        JetSelf.openIgnoreCentury(context, billType);
    }

    public static void openRecords(Activity activity, ModestCoffee.WalletType walletType, String kycStatus) {
        JetSelf.openAppointResource(activity);
    }

    public static void openFlowPage(Context context) {
        JetSelf.openIgnoreCentury(context, 0);
    }

    public static void openAssets(Context context) {
        JetSelf.openIgnoreCentury(context, 0);
    }

    public static void openHistoryPage(Activity activity, int position) {
        JetSelf.openPowerfulLose(activity, position);
    }

    /** The menu's trade tracking: the trade history from its first page. */
    public static void openTracking(Activity activity) {
        openHistoryPage(activity, 0);
    }

    /** The menu's trade entry: the main screen, whose trade tab the user picks. */
    public static void openTrade(Activity activity, boolean demo) {
        openHome(activity);
    }

    public static void openBankCard(Activity activity, String id, String lang) {
        JetSelf.openPlanTobacco(activity, id, lang);
    }

    public static void openCardPage(Activity activity) {
        JetSelf.openPlanTobacco(activity, null, null);
    }

    public static void openCoupon(Activity activity, int esid, int outLoaderType) {
        JetSelf.openVitalBread(activity, esid, outLoaderType);
    }

    public static void navigate(Activity activity) {
        JetSelf.openAudienceIndependence(activity);
    }

    // --- identity check (KYC)

    public static void openVerification(Activity activity) {
        JetSelf.startKycFlow(activity);
    }

    public static void openVerify(Activity activity, String from) {
        JetSelf.startKycFlow(activity);
    }

    public static void openKyc(Activity activity, String from) {
        JetSelf.startKycFlow(activity);
    }

    public static void closeTo(Activity activity) {
        JetSelf.startKycFlow(activity);
    }

    /** The identity form of one certify type, for a result. */
    public static void openKyc(Activity activity, int certifyType, int requestCode) {
        JetSelf.openBeltHeightWithResult(activity, certifyType, requestCode);
    }

    public static void openTrade(Activity activity, int certifyType, int requestCode) {
        JetSelf.openBeltHeightWithResult(activity, certifyType, requestCode);
    }

    public static void openRangePage(Activity activity, int certifyType, int requestCode) {
        JetSelf.openBeltHeightWithResult(activity, certifyType, requestCode);
    }

    public static void openTradeTab(Activity activity, int certifyType, int requestCode, boolean outRecodeList) {
        JetSelf.openBeltHeightForResult(activity, certifyType, requestCode, outRecodeList);
    }

    // --- risk assessment

    public static void openRiskAssessment(Activity activity, boolean fromBank) {
        JetSelf.openShallButter(activity, fromBank);
    }

    public static void showRiskCheck(Activity activity, boolean fromBank) {
        JetSelf.openShallButter(activity, fromBank);
    }

    public static void startRiskTest(Activity activity, boolean fromBank) {
        JetSelf.openShallButter(activity, fromBank);
    }

    public static void startRiskTest(Context context, boolean fromBank) {
        JetSelf.openShallButter((Activity) context, fromBank);
    }

    public static void openRiskResult(Context context, int result) {
        JetSelf.openCareMaster(context, result);
    }

    public static void showRiskResult(Context context, int result) {
        JetSelf.openCareMaster(context, result);
    }

    // --- products, quotes and orders

    /** A product's quote screen. */
    public static void openQuote(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openQuoteDetail(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openMenuPage(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openDetail(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openProduct(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    /** The same, the order given as the text the product record holds. */
    public static void openProduct(Context context, int type, String order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf((Activity) context, type, Integer.parseInt(order), size, list);
    }

    public static void openTopic(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openTrade(Activity activity, int type, int order, int size, String title, int titleType, boolean needBinding) {
        JetSelf.openIncreasingKindWithExtras(activity, type, order, size, title, titleType, needBinding);
    }

    /** The new-order screen for a product item. */
    public static void openTrade(Activity activity, father.JetSelf item, int cachedChannel, int correctRate) {
        JetSelf.openVeteranTogetherWithBundle(activity, item, cachedChannel, correctRate);
    }

    public static void openTradeWithCode(Activity activity, father.JetSelf item, String token, int cachedChannel, int correctRate) {
        JetSelf.openVeteranTogetherWithString(activity, item, token, cachedChannel, correctRate);
    }

    public static void openProduct(Activity activity, father.JetSelf item, int cachedChannel, int correctRate) {
        JetSelf.openMiddleAutoWithBundle(activity, item, cachedChannel, correctRate);
    }

    public static void showPositionDetail(Activity activity, int ordindary) {
        JetSelf.openCelebrityReflection((point.JetSelf) activity, ordindary);
    }

    public static void showCloseOrder(Activity activity, father.JetSelf position, int cachedChannel) {
        JetSelf.openFeelFinger(activity, position, cachedChannel);
    }

    public static void showModifyOrder(Activity activity, father.JetSelf position, int cachedChannel) {
        JetSelf.openCooperationTechnique(activity, position, cachedChannel);
    }

    public static void showNewOrder(Activity activity, int cachedChannel, boolean isCache) {
        JetSelf.openMedicalAnticipate((point.JetSelf) activity, cachedChannel, isCache);
    }

    public static void showChart(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openAddProduct(Activity activity) {
        JetSelf.openCollectiveScenarioForResult(activity);
    }

    public static void openAddPage(Activity activity) {
        JetSelf.openCollectiveScenarioForResult(activity);
    }

    public static void openProductPicker(Activity activity, String key, int id, int category) {
        JetSelf.openUseLink(activity, key, id, category);
    }

    public static void openProductPicker(Context context, String key, int id, int category) {
        JetSelf.openUseLink((Activity) context, key, id, category);
    }

    public static void openWarningList(Activity activity) {
        JetSelf.openWhereasRemote(activity);
    }

    public static void openWarningList(Context context) {
        JetSelf.openWhereasRemote((Activity) context);
    }

    public static void openSignals(Activity activity) {
        JetSelf.openWhereasRemote(activity);
    }

    public static void openDetail(Activity activity, String key, int id, int mode) {
        JetSelf.openVariousHoliday(activity, key);
    }

    /** A product's trade detail (id, direction, name, symbol). */
    public static void openProductDetail(Activity activity, String id, String type, String order, String customerId) {
        JetSelf.openStuffCultural(activity, id, type, order, customerId);
    }

    public static void openCalendar(Activity activity) {
        JetSelf.openLearnAdult(activity);
    }

    // --- web pages and items

    public static void openItem(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openDetail(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openWebItem(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openPage(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openPage(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    public static void open(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    public static void openSubPage(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    /** The deposit result page of this payment. */
    public static void openDataPage(Activity activity, reflect.citizen.map.PaymentResult.Data data, String poolId, String userId) {
        JetSelf.openHearRelation(activity, data, poolId, userId);
    }

    /** The web page of a page record (its url and title in the record). */
    public static void openWebPage(Activity activity, father.JetSelf page, boolean shareable, boolean newold) {
        JetSelf.openRejectCycleWithFlags(activity, page, shareable, newold);
    }

    public static void openSubPage(Activity activity, father.JetSelf page) {
        JetSelf.openRejectCycle(activity, page);
    }

    public static void openWebPage(Activity activity, String url, boolean shareable, boolean newold) {
        JetSelf.openProposedFeed(activity, url);
    }

    public static void openUrl(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    public static void openLink(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    /** A question of the community. */
    public static void openLink(Activity activity, int leadership, String title) {
        JetSelf.openQuiteProteinForResult(activity, leadership, title);
    }

    public static void openTypedPage(Activity activity, String type, String url, int viewId) {
        JetSelf.openIndependenceFamily(activity, type, url, viewId);
    }

    public static void openSubPage(Activity activity, String type, String url) {
        JetSelf.openIndependenceFamily(activity, type, url, 0);
    }

    public static void openListPage(Activity activity, String type) {
        JetSelf.openReactAssessment(activity, type, "");
    }

    public static void openDownloadPage(Activity activity) {
        JetSelf.handleUrlRedirect(activity);
    }

    public static void openAboutPage(Activity activity) {
        JetSelf.handleUrlRedirect(activity);
    }

    // --- account and app settings

    /** The profile page of the settings screen (page id, back text, title). */
    public static void openProfile(Activity activity, String nickname) {
        JetSelf.checkPermissionAndOpen(activity, newly.StringDecoder.decode("", ""), nickname, newly.StringDecoder.decode("", ""));
    }

    /** The settings screen on its settings page (page id, back text, title). */
    public static void openSettings(Activity activity) {
        JetSelf.checkPermissionAndOpen(activity, newly.StringDecoder.decode("", ""), null, newly.StringDecoder.decode("", ""));
    }

    public static void checkPermissionAndOpen(Activity activity, String nickname, String header, String gender) {
        JetSelf.checkPermissionAndOpen(activity, nickname, header, gender);
    }

    public static void openService(Context context) {
        JetSelf.openContainerHighly(context);
    }

    public static void openFeedbackRecord(Context context, int billType) {
        JetSelf.openTomorrowFriendship(context, billType);
    }

    public static void openMember(Context context, boolean fromRegister) {
        JetSelf.openSeriesScriptIfNeeded(context);
    }

    public static void openAccountCancelPage(Activity activity) {
        JetSelf.openConcentrationConcept(activity);
    }

    public static void openDevicePage(Activity activity, Object device) {
        JetSelf.openChickenBoard(activity);
    }

    public static void openAdPage(Context context) {
        JetSelf.openCookiePay(context);
    }

    public static void openHelpPage(Activity activity) {
        JetSelf.openPotSophisticated(activity);
    }

    public static void openScreenPage(Context context) {
        JetSelf.openRequireRepeat(context);
    }

    // The settings menu's pages (money.SettingsActionHandler.handleSubAction). The menu's categories come from
    // the server's config, so these targets are read from the pages' own checks: the three that ask for a real
    // account (prompt 202/8) are the funds pages, the rest are the pages the trade helper's actions open.

    /** Clearing the cache (asks first). */
    public static void openCachePage(Activity activity) {
        rarely.ActionDialog.createClearCacheDialog((point.BaseActivity) activity).show();
    }

    /** The identity documents (KYC) page. */
    public static void openUploadPage(Activity activity) {
        JetSelf.hula(activity);
    }

    /** The account grade page. */
    public static void openStartupPage(Activity activity) {
        JetSelf.mastership(activity);
    }

    /** Deposit. */
    public static void openConfigUploadPage(Activity activity) {
        openDeposit(activity);
    }

    /** Withdrawal. */
    public static void openConfigDeliveryPage(Activity activity) {
        openWithdraw(activity, 0);
    }

    /** The funding details of one bill type (0: all). */
    public static void openConfigEditPage(Activity activity, int billType) {
        openRecords(activity, billType);
    }

    /** The deposit list. */
    public static void openWebTypePage(Activity activity) {
        JetSelf.tutelar(activity, "");
    }

    /** A product's order page (new order on a position's product), as the order detail pages open it. */
    public static void openOrderPage(Activity activity, int type, int order, int size, demonstration.RecordList self) {
        JetSelf.polar(activity, type, order, size, self);
    }
}
