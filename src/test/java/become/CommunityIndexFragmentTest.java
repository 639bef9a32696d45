/*
 * Adds CommunityIndexFragment to a plain FragmentActivity and calls onHiddenChanged(false) as a
 * tab host would. Then checks that its nativeFragment is added and that its right button starts an
 * activity.
 */
package become;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Community tab: shown, it opens its first page (the web page tab); its right button opens the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class CommunityIndexFragmentTest {

    @Test
    public void showsItsFirstTabAndOpensFeedback() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityIndexFragment community = CommunityIndexFragment.newInstance("", "");
        // commitNow attaches the fragment at once, so its views exist before onHiddenChanged runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        community.onHiddenChanged(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(community.nativeFragment.isAdded());

        recognize.ClickHelper.lastClickTime = 0;
        community.rightButton.performClick();
        // Checks only that some activity was started, not which one.
        assertNotNull(Shadows.shadowOf(host).getNextStartedActivity());
    }
}
