/*
 * Builds on the tab strip with a listener that is told the index of the clicked tab, plus several
 * selection methods that each just call shammy. setViewPager lets the parent build the tabs, then
 * replaces each tab's click handler with one that moves the pager and then notifies the listener.
 */
package dramatically.dependent.depending.freedom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager tab strip (dramatically.adjustment.tired.OperatorExpression) under its screens' names: selecting a
 * tab under several names, and a listener told which tab was clicked.
 */
public class MsHeavy extends dramatically.adjustment.tired.OperatorExpression {

    public interface EvolutionWinner {
        void ventrodorsal(int index);
    }

    /**
     * Read at click time, so it may be set before or after setViewPager; while it is null, a click
     * only moves the pager.
     */
    public EvolutionWinner clickListener;

    public MsHeavy(Context context) {
        super(context);
    }

    public MsHeavy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickChangeListener(EvolutionWinner listener) {
        clickListener = listener;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        // The handlers must be replaced after super.setViewPager, because the parent's handlers
        // only move the pager and would not notify clickListener.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            final int position = i;
            tabContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    if (clickListener != null) {
                        clickListener.ventrodorsal(position);
                    }
                }
            });
        }
    }

    /** The quote tabs take the width of their titles. */
    public void setOnQuoteTabWidth() {
        // Only affects tabs built by a later setViewPager call.
        setOnIsAverageWeight(false);
    }

    public void interrogator(int position) {
        shammy(position);
    }

    public void setCurrentTab(int position) {
        shammy(position);
    }

    public void setSelectedTab(int position) {
        shammy(position);
    }

    public void updateSelection(int position) {
        shammy(position);
    }
}
