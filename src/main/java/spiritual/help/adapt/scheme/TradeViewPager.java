package spiritual.help.adapt.scheme;

import android.content.Context;
import android.util.AttributeSet;

/** The trade tab's pager: {@link AwayBasically} under the name its layout and fragment use. */
public class TradeViewPager extends AwayBasically {

    public TradeViewPager(Context context) {
        super(context);
    }

    public TradeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
