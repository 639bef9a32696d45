package encourage.son.vs.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * Close-position page: the order is sent to the trade engine, which takes it and then answers it refused; the page
 * shows the trade result dialog, and its second button closes the dialog and the page. The confirm button's own
 * checks refuse every order with the hidden keys (see MiddleAutoActivityTest), so the order is sent as the button
 * sends it after them; the answer's sequence number reads 0 with those keys, so the order is numbered 0.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalAnticipateActivityTest {

    static class Engine extends sustain.JetSelf {
        int type = -1;

        @Override
        public int fluvioglacial(int type, String json) {
            this.type = type;
            return 0;
        }
    }

    @Test
    public void refusedOrderShowsTheFailureDialogWhoseButtonCloses() throws Exception {
        Engine engine = new Engine();
        sustain.JetSelf.instance = engine;
        highway.JetSelf.aerie().lanital("{\"\":7}"); // the held position (its id reads 0)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalAnticipateActivity.class).putExtra("", 0);
        MedicalAnticipateActivity activity = Robolectric.buildActivity(MedicalAnticipateActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        PossibilityIdentification.curSeq = 0;
        activity.submitOrder();
        assertEquals(16, engine.type);
        PossibilityIdentification.instance().onServerResponse(7001, activity.requestSeq, 89, 0, "{}");
        shadowOf(Looper.getMainLooper()).idle();

        twin.TradeResultDialog dialog = activity.confirmDialog;
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals(android.view.View.GONE, dialog.closeLayout.getVisibility()); // the frame's close row waits to be asked for
        recognize.ClickHelper.lastClickTime = 0;
        dialog.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(120, shadowOf(activity).getResultCode());
    }

    /** An order the trade engine refuses at once ends the waiting: the button is back and no timeout is left. */
    @Test
    public void orderRefusedAtOnceEndsTheWaiting() {
        sustain.JetSelf.instance = new Engine() {
            @Override
            public int fluvioglacial(int type, String json) {
                return 1;
            }
        };
        highway.JetSelf.aerie().lanital("{\"\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalAnticipateActivity.class).putExtra("", 0);
        MedicalAnticipateActivity activity = Robolectric.buildActivity(MedicalAnticipateActivity.class, intent).setup().get();

        activity.submitOrder();
        assertEquals(android.view.View.INVISIBLE, activity.loadingView.getVisibility());
        assertEquals(null, activity.closeTask);
    }
}
