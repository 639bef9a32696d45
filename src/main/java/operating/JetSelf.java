/*
 * Keeps one shared instance whose pending map records each operation under its sequence number
 * before the SDK call, so a later result can be matched to it. lanital sends tags and alias as
 * separate calls under the same sequence when both are set. The four result methods only log the
 * message and leave pending unchanged.
 */
package operating;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 推送的标签与别名操作：每次操作带一个序号，交给推送 SDK（标签 hula、别名 munich），结果由推送接收器交回。
 */
public class JetSelf {
    public static int imprudent = 0;
    public static final JetSelf instance = new JetSelf();
    /**
     * Insertion order is kept; putting the same sequence again replaces the earlier action in its
     * old position.
     */
    public final Map<Integer, PrimaryPan> pending = new LinkedHashMap<>();

    public static JetSelf hulda() {
        return instance;
    }

    public void lanital(Context context, int sequence, PrimaryPan action) {
        pending.put(sequence, action);
        if (action.hula != null) {
            JPushInterface.setTags(context, sequence, action.hula);
        }
        if (action.munich != null) {
            JPushInterface.setAlias(context, sequence, action.munich);
        }
    }

    /** 标签操作的结果 */
    public void nous(Context context, JPushMessage message) {
        Log.i("push", "tags: " + message);
    }

    /** 查询标签的结果 */
    public void backstairs(Context context, JPushMessage message) {
        Log.i("push", "check tag: " + message);
    }

    /** 别名操作的结果 */
    public void shammy(Context context, JPushMessage message) {
        Log.i("push", "alias: " + message);
    }

    /** 手机号操作的结果 */
    public void interrogator(Context context, JPushMessage message) {
        Log.i("push", "mobile number: " + message);
    }

    /** 一次操作：动作 ventrodorsal、标签 hula、是否含别名 hulda、别名 munich */
    public static class PrimaryPan {
        public int ventrodorsal;
        public Set<String> hula;
        public boolean hulda;
        public String munich;
    }
}
