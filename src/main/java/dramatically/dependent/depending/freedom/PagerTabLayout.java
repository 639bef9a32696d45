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

    public PagerTabLayout(Context context) {
        super(context);
    }

    public PagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
