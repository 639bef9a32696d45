/*
 * setRegistrationId stores null as an empty string.
 */
package deputy;

/**
 * 推送注册号。
 */
public class PushRegistry {
    public static String registrationId = "";

    public static void setRegistrationId(String id) {
        registrationId = id == null ? "" : id;
    }
}
