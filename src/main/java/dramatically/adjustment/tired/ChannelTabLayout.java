package dramatically.adjustment.tired;

import android.content.Context;
import android.util.AttributeSet;

/** The home page's channel tabs ({@link OperatorExpression}) under the names the home page uses. */
public class ChannelTabLayout extends OperatorExpression {

    public ChannelTabLayout(Context context) {
        super(context);
    }

    public ChannelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectTab(int position) {
        shammy(position);
    }
}
