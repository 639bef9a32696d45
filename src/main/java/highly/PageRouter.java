/*
 * Routes the app's screens under many caller-facing names, most methods just handing their
 * arguments to one JetSelf call or to an inherited Navigator overload. Several names share one
 * target: openLogin and startLogin with a boolean, the three methods taking a leadership and a
 * title, openAddressEdit and openAddAccount, and openGoodsDetail and openChart. Some methods cast
 * the Activity or Context they are given to a narrower type, so callers must pass an instance of
 * that type or get a ClassCastException.
 */
package highly;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class PageRouter extends Navigator {

    public static void openLogin(Activity activity, boolean recordOpen, int mode) {
        JetSelf.openCultureSimilarlyDelayed(activity, recordOpen, mode);
    }

    /**
     * Identical to the openLogin(Activity, boolean, int) above.
     */
    public static void startLogin(Activity activity, boolean recordOpen, int mode) {
        JetSelf.openCultureSimilarlyDelayed(activity, recordOpen, mode);
    }

    public static void openAccount(Activity activity, boolean recordOpen) {
        JetSelf.openCultureSimilarly(activity, recordOpen);
    }

    public static void openAskQuestion(Activity activity, int code, int mode) {
        // No local openLogin takes (Activity, int, int), since they take a boolean or a String, so
        // this resolves to the inherited Navigator overload.
        openLogin(activity, code, mode);
    }

    /** The screen of one item type. */
    public static void openPage(Activity activity, int type) {
        JetSelf.openHoleReligious(activity, type);
    }

    public static void openPage(Activity activity, String guided, android.os.Bundle bundle) {
        JetSelf.openSafetyAccompanyWithBundle(activity, guided, bundle);
    }

    public static void openPageWithFlags(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyWithFlag(activity, guided, leadership);
    }

    public static void openDetail(Activity activity, String setid) {
        JetSelf.openFloatPc(activity, setid);
    }

    public static void openQuestion(Activity activity, int leadership, String title) {
        JetSelf.openQuiteProteinForResult(activity, leadership, title);
    }

    /**
     * This openLogin overload opens the same for-result screen as openQuestion and
     * startQuestionPage, not the screen the boolean openLogin opens.
     */
    public static void openLogin(Activity activity, int leadership, String title) {
        JetSelf.openQuiteProteinForResult(activity, leadership, title);
    }

    public static void startQuestionPage(Activity activity, int leadership, String title) {
        JetSelf.openQuiteProteinForResult(activity, leadership, title);
    }

    public static void open(Activity activity, int leadership) {
        JetSelf.openMotorVoteForResult(activity, leadership);
    }

    public static void openDeposit(Context context, double amount, String bankCardId) {
        JetSelf.startCashFlowWithAmountDesc(context, amount, bankCardId);
    }

    public static void openTrade(Context context, double amount) {
        JetSelf.startCashFlowWithAmount(context, amount);
    }

    public static void openWithdraw(Activity activity, TextView txt, ProgressBar progres) {
        // Hands the text view and progress bar to the default balance check so that call can
        // update them.
        JetSelf.checkBalanceDefault(activity, txt, progres);
    }

    public static void openRecords(Context context, String kycStatus) {
        JetSelf.openAppointResource(context);
    }

    public static void openOrderRecord(Activity activity, String title) {
        JetSelf.openDozenTemperature(activity, title);
    }

    public static void showDrawNotice(Activity activity, String message) {
        JetSelf.showMessage(activity, message);
    }

    public static void openAddOptional(Activity activity) {
        JetSelf.openRoleTrade(activity);
    }

    public static void openAddressEdit(Activity activity, String url, father.JetSelf item, String title) {
        JetSelf.openKillChickenForResult(activity, url, item, title);
    }

    public static void openAddAccount(Activity activity, String url, father.JetSelf item, String title) {
        // Same call as openAddressEdit.
        JetSelf.openKillChickenForResult(activity, url, item, title);
    }

    public static void openAccountManage(Activity activity, String id, String lang) {
        JetSelf.openPlanTobacco(activity, id, lang);
    }

    public static void openFeedback(Context context) {
        JetSelf.openContainerHighly(context);
    }

    public static void openLearnAdult(Activity activity) {
        JetSelf.openLearnAdult(activity);
    }

    public static void openGuide(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    public static void openMessages(Activity activity) {
        // Both string arguments are passed empty, and the activity is cast to point.JetSelf, so
        // any other activity type throws ClassCastException.
        JetSelf.openCoffeePartly("", "", (point.JetSelf) activity);
    }

    public static void openGoodsDetail(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openChart(Activity activity, int type, int order, int size, demonstration.RecordList list) {
        // Same call as openGoodsDetail.
        JetSelf.openIncreasingKindWithSelf(activity, type, order, size, list);
    }

    public static void openQuickOrder(Activity activity, int type, int order, int size, String title, int titleType, boolean needBinding) {
        JetSelf.openIncreasingKindWithExtras(activity, type, order, size, title, titleType, needBinding);
    }

    public static void openOrder(Activity activity, father.JetSelf item, int cachedChannel, int correctRate) {
        JetSelf.openVeteranTogetherWithBundle(activity, item, cachedChannel, correctRate);
    }

    public static void openProperty(Activity activity, int type, int order, String cdkey, String number) {
        JetSelf.openMetalLeather(activity, type, order, cdkey, number);
    }

    public static void openModify(Activity activity, father.JetSelf position, int cachedChannel) {
        JetSelf.openCooperationTechnique(activity, position, cachedChannel);
    }

    public static void openClose(Activity activity, father.JetSelf position, int cachedChannel) {
        JetSelf.openFeelFinger(activity, position, cachedChannel);
    }

    public static void openCreate(Activity activity, int cachedChannel, boolean isCache) {
        // The activity must be a point.JetSelf, as in openMessages.
        JetSelf.openMedicalAnticipate((point.JetSelf) activity, cachedChannel, isCache);
    }

    /** Leaving the risk test goes back to its guide, the agreement already ticked. */
    public static void notifyRiskAssessmentClosed(Activity activity, boolean agreed) {
        JetSelf.openShallButter(activity, agreed);
    }

    /** The risk test's score goes to its result screen. */
    public static void submitRiskScore(Activity activity, int score) {
        JetSelf.openCareMaster(activity, score);
    }

    /** After a crypto deposit is confirmed: its funding records of that bill type. */
    public static void reportStep(Context context, int billType) {
        // billType is an int, so this reaches an inherited openRecords overload, not the local one
        // that takes a String.
        openRecords(context, billType);
    }

    public static void openGuide(Context context, String url) {
        // The context must be an Activity or the cast throws. No local openPage takes (Activity,
        // String), so this reaches the inherited overload.
        openPage((Activity) context, url);
    }

    public static void open(Context context, father.JetSelf item) {
        // Also needs an Activity. openPage with an item is the inherited overload that
        // PayLauncher.openChannel reaches too.
        openPage((Activity) context, item);
    }

    /** The detail page of one item of a content list (the transfer screens' lists). */
    public static void openDetail(Context context, String title, father.JetSelf item, String id) {
        // Same target as PageNavigator.openNewsDetail, but it takes a Context and casts it, so it
        // fails on anything that is not an Activity.
        JetSelf.openCompeteRecovery((Activity) context, title, item, id);
    }
}
