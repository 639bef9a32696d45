package rarely;

import static org.junit.Assert.assertFalse;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/** The risk notice confirmed while no main screen is open closes without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    public static class Host extends point.BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_plain_page;
        }
    }

    @Test
    public void riskNoticeConfirmedWithoutMainScreenCloses() {
        approach.ObjectCache.hulda("SafetyAccompanyActivity" + PossibilityIdentification.mainNum);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ActionDialog dialog = ActionDialog.createRiskDialog(host);
        dialog.show();
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.action_btn_pos).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
