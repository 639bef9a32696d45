package watch.delivery.middle.constitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import child.ChartSettings;

import hyh.ph.bn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The chart's indicator panel, opened over a screen: hiding the second chart on its switch is kept for the next start;
 * it offers each indicator, the chosen one stands out from the rest, and the one picked opens its settings page at its own entry. */
@RunWith(RobolectricTestRunner.class)
public class LanguageInActivityTest {

    @Before
    public void freshSettings() {
        wound.ChartConfig.reset();
        ChartSettings.instance = null;
    }

    @Test
    public void hidingTheSecondChartIsKept() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openLanguageIn(screen);
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        LanguageInActivity panel = Robolectric.buildActivity(LanguageInActivity.class, opened).setup().get();
        assertTrue(new ChartSettings().isSecondShown());

        panel.findViewById(R.id.second_switch).findViewById(R.id.btn_left).performClick();

        assertFalse(new ChartSettings().isSecondShown());
    }

    @Test
    public void pickedIndicatorOpensItsSettings() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openLanguageIn(screen);
        LanguageInActivity panel = Robolectric.buildActivity(LanguageInActivity.class, Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(4, panel.firstAdapter.getItemCount());
        assertEquals(10, panel.secondAdapter.getItemCount());

        panel.secondList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_title).performClick();
        assertEquals(panel.secondItems[2], new ChartSettings().getViceIndicator());

        highly.JetSelf.needlestone(screen, ChartSettings.getInstance().getViceIndicator());
        distant.historical.running.combination.ChartSetActivity settings = Robolectric.buildActivity(
                distant.historical.running.combination.ChartSetActivity.class, Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(14, settings.indicatorNames.size());
        assertEquals(4 + 2, settings.selectedIndex);
    }

    @Test
    public void chosenIndicatorStandsOut() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openLanguageIn(screen);
        LanguageInActivity panel = Robolectric.buildActivity(LanguageInActivity.class, Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView chosen = panel.firstList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title);
        TextView other = panel.firstList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_title);

        assertTrue(chosen.isSelected());
        assertFalse(other.isSelected());
        assertNotEquals(((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) other.getBackground().getCurrent()).getColor().getDefaultColor());
        assertNotEquals(chosen.getCurrentTextColor(), other.getCurrentTextColor());
    }
}
