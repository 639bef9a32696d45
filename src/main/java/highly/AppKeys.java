/*
 * Reads the Umeng app key from the manifest meta-data that AppProperties holds.
 */
package highly;

/**
 * 第三方服务的应用密钥，取自清单 meta-data。
 */
public class AppKeys {

    public static String getUmengKey() {
        return AppProperties.getInstance().getString("UMENG_APPKEY");
    }
}
