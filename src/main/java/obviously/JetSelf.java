/*
 * Passes context and rule text straight to RuleDialog; adds no behavior.
 */
package obviously;

import android.content.Context;

/**
 * 活动规则框：{@link RuleDialog} 在签到页处的名字。
 */
public class JetSelf extends RuleDialog {

    public JetSelf(Context context, String content) {
        super(context, content);
    }
}
