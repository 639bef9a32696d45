package consciousness.abuse.discovery.galaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pending order detail: the order kept by the repository shows; cancel is pressed. With the hidden keys every record
 * id reads 0 (father.JetSelf gives 0 for the empty key), so the screen's "a cancel for this order is still pending"
 * check (curSeq == the order's id) holds from the start: the screen shows its alert and sends no cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderDetailActivityTest {

    static class Engine extends sustain.JetSelf {
        int cancels;

        @Override
        public int cancelOrder(int orderId, int seq) {
            cancels++;
            return super.cancelOrder(orderId, seq);
        }
    }

    @Test
    public void cancelStopsAtPendingCancelAlert() throws Exception {
        Engine engine = new Engine();
        sustain.JetSelf.instance = engine;
        highly.ChairHand.concentrical = null; // a new process: the settings store is made anew
        highway.JetSelf.aerie().intort("{\"\":7}");
        container.JetSelf.shammy().helix(); // the trade connection signs in, and the server accepts it
        container.JetSelf.shammy().interrogator(true);
        // as the navigator starts it (openThanDramaticForResult): the order's id (it reads 0) under the screen's key
        father.JetSelf order = highway.JetSelf.aerie().toluate(0);
        assertNotNull(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingOrderDetailActivity.class).putExtra("", order.getInt(""));
        PendingOrderDetailActivity activity = Robolectric.buildActivity(PendingOrderDetailActivity.class, intent).setup().get();
        assertSame(order, activity.order);

        recognize.ClickHelper.lastClickTime = 0;
        activity.findViewById(R.id.cancel_btn).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof bridge.MessageDialog);
        assertTrue(alert.isShowing());
        assertEquals(0, activity.curSeq);
        assertEquals(0, engine.cancels);
    }
}
