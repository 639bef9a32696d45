/*
 * Shows one dialog and forces its list through measure and layout so that rows exist. It then taps
 * the first row and checks the listener's record and that the dialog closed. A second dialog with
 * the same listener has its close area tapped, and the record must stay as it was.
 */
package happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The float-digits dialog (a true_.BaseDialog) fills its list from its layout hooks; a pick reaches the listener and closes it, the close area only closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuoteFloatNumDialogTest {

    @Test
    public void pickReachesListenerAndCloseOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends "position:option". Both dialogs share this listener, so any extra
        // call would show up as appended text.
        final StringBuilder picked = new StringBuilder();
        QuoteFloatNumDialog.OnItemSelectedListener listener = new QuoteFloatNumDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, String selectedOption) {
                picked.append(position).append(':').append(selectedOption);
            }
        };
        QuoteFloatNumDialog dialog = new QuoteFloatNumDialog(activity, "", listener);
        dialog.show();
        RecyclerView list = dialog.rootView.findViewById(R.id.pop_list);
        // The RecyclerView gets an exact 600 by 800 size and a layout, so it creates child views;
        // idling the main looper then runs any work it posted.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        ShadowLooper.idleMainLooper();
        String[] options = activity.getResources().getStringArray(R.array.quote_float_num_list);
        assertEquals(options.length, list.getAdapter().getItemCount());

        // lastClickTime is zeroed before each performClick, so no saved click time is left over
        // when this click is made.
        recognize.ClickHelper.lastClickTime = 0;
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertEquals("0:" + options[0], picked.toString());
        assertFalse(dialog.isShowing());

        QuoteFloatNumDialog closed = new QuoteFloatNumDialog(activity, "", listener);
        closed.show();
        assertTrue(closed.isShowing());
        recognize.ClickHelper.lastClickTime = 0;
        closed.rootView.findViewById(R.id.close_view).performClick();
        assertFalse(closed.isShowing());
        // The text still holds only the first pick, which shows the close area did not call the
        // listener.
        assertEquals("0:" + options[0], picked.toString());
    }
}
