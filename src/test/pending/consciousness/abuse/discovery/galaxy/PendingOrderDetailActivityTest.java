package consciousness.abuse.discovery.galaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pending order detail: the order kept by the repository shows; cancel asks first and then sends the cancel.
 * Pending: with the hidden keys every record id reads 0 (father.JetSelf gives 0 for the empty key), so the screen's
 * "cancel still pending" check (curSeq == order id) holds from the start and the cancel stops at its alert.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderDetailActivityTest {

    @Test
    public void cancelIsConfirmedThenSent() throws Exception {
        highly.ChairHand.concentrical = null; // a new process: the settings store is made anew
        highway.JetSelf.aerie().intort("{\"\":7}");
        container.JetSelf.shammy().helix(); // the trade connection signs in, and the server accepts it
        container.JetSelf.shammy().interrogator(true);
        // as the navigator starts it (openThanDramaticForResult): the order id under the screen's key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingOrderDetailActivity.class).putExtra("", 7);
        PendingOrderDetailActivity activity = Robolectric.buildActivity(PendingOrderDetailActivity.class, intent).setup().get();
        assertEquals(7, activity.oid);

        recognize.ClickHelper.lastClickTime = 0;
        activity.findViewById(R.id.cancel_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.action_btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, activity.curSeq);
    }
}
