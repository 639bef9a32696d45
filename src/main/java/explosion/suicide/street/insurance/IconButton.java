/*
 * Adds nothing to TitleButton; both constructors forward, and the one-argument form ends in
 * TitleButton's two-argument constructor.
 */
package explosion.suicide.street.insurance;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏的第三个按钮（IconButton 的名字）：{@link TitleButton} 本身。
 */
public class IconButton extends TitleButton {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
