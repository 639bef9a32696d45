package happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The floating window's size dialog lists the sizes, hands the picked one to its listener and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuoteFloatNumDialogTest {

    @Test
    public void pickedSizeReachesListenerAndDialogCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder picked = new StringBuilder();
        QuoteFloatNumDialog dialog = new QuoteFloatNumDialog(activity, "5", new QuoteFloatNumDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, String selectedOption) {
                picked.append(position).append(':').append(selectedOption);
            }
        });
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.pop_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getItemCount());

        recognize.ClickHelper.lastClickTime = 0;
        list.getChildAt(2).findViewById(R.id.item_layout).performClick();
        assertEquals("2:10", picked.toString());
        assertFalse(dialog.isShowing());
    }
}
