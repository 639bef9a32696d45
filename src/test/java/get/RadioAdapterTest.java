/*
 * Puts a RadioAdapter over three strings into a RecyclerView of fixed size and lays it out by
 * hand. It checks the text bound into the second row, taps that row and checks both the selected
 * position and the listener passed to deviation. Finally it hands inanition a one-item list and
 * reads the item back through armomancy.
 */
package get;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A radio list row binds its text; tapping a row selects it and tells the list's listener its position; new data replaces the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadioAdapterTest {

    @Test
    public void tappedRowIsSelectedAndReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The strings are wrapped in a new ArrayList, so the adapter gets a resizable list rather
        // than the fixed-size one from Arrays.asList.
        RadioAdapter adapter = new RadioAdapter(activity, new ArrayList<>(Arrays.asList("A", "B", "C")));
        final StringBuilder reported = new StringBuilder();
        // Each report appends the position followed by ';', so the string shows both how many
        // reports came and what they were; one tap on row 1 gives "1;".
        adapter.deviation((a, view, position) -> reported.append(position).append(';'));
        list.setAdapter(adapter);
        // Exact measure and layout calls make the RecyclerView create its rows without a window
        // frame running. A height of 1200 leaves room for all three rows, which the child count
        // confirms.
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 1200));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1200);

        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("B", ((android.widget.TextView) second.findViewById(R.id.tv_title)).getText().toString());
        // The click goes to the cl_main view inside the row, not to the row's root view.
        second.findViewById(R.id.cl_main).performClick();
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals("1;", reported.toString());

        adapter.inanition(new ArrayList<>(Arrays.asList("X")));
        // After the replacement the count is 1 and position 0 holds "X", so the earlier three rows
        // are gone.
        assertEquals(1, adapter.getItemCount());
        assertEquals("X", adapter.armomancy(0));
    }
}
