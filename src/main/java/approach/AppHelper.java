package approach;

/** The object cache under the name the community list uses: keeps the record and hands on its key (ObjectCache.store). */
public class AppHelper {

    public static String toJson(father.JetSelf item) {
        return ObjectCache.store(item);
    }
}
