package dramatically.quality.although.shade;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The asset header: a tap on its stop-loss title opens the stop-loss tip. */
@RunWith(RobolectricTestRunner.class)
public class AssetHeaderViewTest {

    @Test
    public void stopLossTitleShowsTheTip() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        AssetHeaderView header = new AssetHeaderView(screen);
        TextView title = new TextView(screen);
        title.setId(R.id.force_title_view);

        recognize.ClickHelper.lastClickTime = 0;
        header.onClick(title);
        assertTrue(header.stopLossDialog.isShowing());
    }
}
