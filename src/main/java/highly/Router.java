package highly;

import android.app.Activity;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class Router extends Navigator {

    public static void openDetail(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openDetail(Activity activity, String id, String lang) {
        JetSelf.arrondissement(activity, id, lang);
    }

    /** The risk assessment's result page. */
    public static void openShare(Activity activity, int result) {
        openRiskResult(activity, result);
    }

    /** The risk assessment itself. */
    public static void openDefault(Activity activity, boolean fromBank) {
        JetSelf.dolour(activity, fromBank);
    }

    public static void openMessageDetail(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openWeb(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }

    public static void openWebPage(Activity activity, String url) {
        JetSelf.openProposedFeed(activity, url);
    }

    public static void openNoticeList(Activity activity) {
        JetSelf.openPotSophisticated(activity);
    }

    public static void openMain(Activity activity, String guided, int leadership) {
        JetSelf.openSafetyAccompanyTask(activity, guided, leadership);
    }

    public static void openHomePage(Activity activity, boolean recordOpen) {
        openHome(activity);
    }

    public static void openSymbolPage(Activity activity, father.JetSelf item) {
        JetSelf.openStartSudden(activity, item);
    }

    public static void openFeedback(android.content.Context context) {
        JetSelf.openContainerHighly(context);
    }

    public static void openRecordList(Activity activity, int certifyType, int requestCode) {
        JetSelf.openBeltHeightWithResult(activity, certifyType, requestCode);
    }

    public static void openWallet(Activity activity, watch.delivery.service.worried.ModestCoffee.WalletType walletType) {
        JetSelf.openTownSell(activity, walletType);
    }

    /** The user guide (its pages of help). */
    public static void openGuide(Activity activity) {
        activity.startActivity(new android.content.Intent(activity, app.ui.module.guide.UserHelpActivity.class));
    }

    /** The rules: the help centre's pages (the code has no rules screen of its own). */
    public static void openRules(Activity activity) {
        openHelpPage(activity);
    }

    public static void openWallet(Activity activity) {
        JetSelf.openTownSell(activity, watch.delivery.service.worried.ModestCoffee.WalletType.UT);
    }

    public static void openInvite(Activity activity) {
        JetSelf.shareInvite(activity, true);
    }

    public static void openTask(Activity activity) {
        JetSelf.openInstallDistrictForResult(activity);
    }
}
