/*
 * Turns TitleButton's horizontal icon-then-text row into a centred vertical stack.
 */
package explosion.suicide.street.insurance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 底部菜单的一项：图标在上、文字在下；选中时文字换成选中色。
 */
public class AwayAircraft extends TitleButton {

    public AwayAircraft(Context context) {
        this(context, null);
    }

    public AwayAircraft(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after TitleButton's constructor and overrides its horizontal orientation and
        // vertical-centre gravity.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setTextColorValue(int normal, int selected) {
        // The selected state comes first because the first matching state set wins; the empty set
        // matches everything else.
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selected, normal}));
    }
}
