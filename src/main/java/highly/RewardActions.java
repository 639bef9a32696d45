package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class RewardActions extends Navigator {

    public static void openLevelPage(Context context, int country, int contributionBeneficiariesOrder) {
        JetSelf.openGirlfriendProblem(context, country, contributionBeneficiariesOrder);
    }

    public static void openBonusPage(Context context, int billType) {
        JetSelf.openJointThose(context, billType);
    }

    public static void openSpecialPage(Activity activity, int type) {
        JetSelf.openHoleReligious(activity, type);
    }

    public static void showItemDialog(Activity activity, father.JetSelf item) {
        JetSelf.openRejectCycle(activity, item);
    }
}
