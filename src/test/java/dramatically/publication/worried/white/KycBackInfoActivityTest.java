package dramatically.publication.worried.white;

import static org.junit.Assert.assertEquals;

import android.view.View;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bank info: the title bar's right button of the first page is back when the user returns to it from the second page. */
@RunWith(RobolectricTestRunner.class)
public class KycBackInfoActivityTest {

    @Test
    public void firstPageShowsItsRightButtonAgainAfterTheSecondPage() {
        KycBackInfoActivity activity = Robolectric.buildActivity(KycBackInfoActivity.class).setup().get();
        activity.findViewById(R.id.backinfo_add).performClick();
        recognize.ClickHelper.lastClickTime = 0;
        activity.findViewById(R.id.title_right_btn).performClick();
        recognize.ClickHelper.lastClickTime = 0;
        activity.findViewById(R.id.title_left_btn).performClick();

        assertEquals(activity.firstInfoFragment, activity.currentFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_right_btn).getVisibility());
    }
}
