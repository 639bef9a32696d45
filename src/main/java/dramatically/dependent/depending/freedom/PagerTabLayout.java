package dramatically.dependent.depending.freedom;

import android.content.Context;
import android.util.AttributeSet;

/** The pager tab strip {@link MsHeavy} under the name this screen's layout uses. */
public class PagerTabLayout extends MsHeavy {

    public interface OnTabClickListener extends EvolutionWinner {
        void onTabClick(int position);

        @Override
        default void ventrodorsal(int index) {
            onTabClick(index);
        }
    }

    /** Set once the strip follows its pager. */
    public boolean pagerLinked = false;

    public PagerTabLayout(Context context) {
        super(context);
    }

    public PagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
