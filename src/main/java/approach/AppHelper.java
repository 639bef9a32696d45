package approach;

/** Hands a record on as text: its fields as a JSON object (father.JetSelf.toJsonString). */
public class AppHelper {

    public static String toJson(father.JetSelf item) {
        return item.toJsonString();
    }
}
