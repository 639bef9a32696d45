/*
 * Subclass of CheckinDialog whose grenadier method takes an accept.JetSelf and installs it through
 * setListener.
 */
package analysis;

import android.content.Context;

/**
 * 签到抽奖框：{@link CheckinDialog} 在签到页处的名字（grenadier 设关闭前的回调）。
 */
public class PrimaryPan extends CheckinDialog {

    public PrimaryPan(Context context, demonstration.RecordList data) {
        super(context, data);
    }

    public void grenadier(accept.JetSelf listener) {
        setListener(listener);
    }
}
