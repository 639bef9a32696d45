package highly;

import android.app.Activity;
import android.content.Context;

/** The navigator under another name (see highly.Navigator), with the names only its callers use. */
public class Orders extends Navigator {

    public static void openRecord(Activity activity, int ordindary) {
        JetSelf.openCelebrityReflection((point.JetSelf) activity, ordindary);
    }

    public static void closeOrder(Activity activity, int position, int source) {
        JetSelf.openHelpTaskAndFinish(activity, position, source);
    }

    public static void createOrder(Activity activity, int position, int source) {
        JetSelf.openEndProfitAndFinish(activity, position, source);
    }

    /** A product's order page, as the one-key screen opens it from its title. */
    public static void openOrder(Activity activity, int type, int order, int size, demonstration.RecordList self) {
        JetSelf.polar(activity, type, order, size, self);
    }

    /** The position's detail page. */
    public static void openRecord(Activity activity, father.JetSelf position) {
        JetSelf.elaboration(activity, position);
    }

    /** The one-key modify page of a product's position on one side. */
    public static void modify(Activity activity, int position, int source) {
        JetSelf.openTelevisionCite(activity, "", "", "", position, source);
    }
}
