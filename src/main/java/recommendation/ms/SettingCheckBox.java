/*
 * Holds only constructors, both forwarding to DecodeCheckBox; the (Context, AttributeSet) one lets
 * the view be declared in XML layouts.
 */
package recommendation.ms;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 设置项的勾选框：{@link DecodeCheckBox} 在划转设置页处的名字。
 */
public class SettingCheckBox extends DecodeCheckBox {

    public SettingCheckBox(Context context) {
        super(context);
    }

    public SettingCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
