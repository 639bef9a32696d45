// Stand-in for the JPush vendor push SDK (needs the vendor's servers): a notification and its extras (JSON text).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
