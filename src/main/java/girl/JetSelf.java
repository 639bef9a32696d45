/*
 * One alias, ventrodorsal, that forwards a dp value to DisplayUtils.dpToPx.
 */
package girl;

import android.content.Context;

/**
 * dp 换算像素：{@link DisplayUtils} 在计算器页处的名字。
 */
public class JetSelf extends DisplayUtils {

    public static int ventrodorsal(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
