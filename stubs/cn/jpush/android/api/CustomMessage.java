// Stand-in for the JPush vendor push SDK (needs the vendor's servers): a pass-through (custom) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
