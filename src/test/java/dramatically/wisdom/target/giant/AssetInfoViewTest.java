package dramatically.wisdom.target.giant;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The asset tab's view: its stop-loss title, tapped before the view is first refreshed, opens the stop-loss tip. */
@RunWith(RobolectricTestRunner.class)
public class AssetInfoViewTest {

    @Test
    public void stopLossTitleTappedBeforeRefreshShowsTheTip() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        View page = LayoutInflater.from(screen).inflate(R.layout.fragment_asset_tab, null);
        AssetInfoView view = page.findViewById(R.id.asset_tab_view);

        recognize.ClickHelper.lastClickTime = 0;
        view.forceTitleView.performClick();
        assertTrue(view.stopLossDialog.isShowing());
    }
}
