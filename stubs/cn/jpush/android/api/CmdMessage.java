// Stand-in for the JPush vendor push SDK (needs the vendor's servers): a command result the push service reports.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
}
