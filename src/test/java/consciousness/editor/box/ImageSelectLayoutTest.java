/*
 * Checks the picture row with a limit of two. A third add is ignored, and the add area stops being
 * clickable once full. Removing the first picture reports its path to the listener, shifts the
 * remaining picture to index 0, and makes the add area clickable again. Only the removal callback
 * records anything here.
 */
package consciousness.editor.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import dramatically.cake.trouble.ImageItemView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback form's picture row: at most its maximum, the add button gone when full, a removed picture reported by path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageSelectLayoutTest {

    @Test
    public void keepsAtMostMaxAndReportsRemoval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built directly on a plain activity, with no layout file, so only the row's own code is
        // exercised.
        ImageSelectLayout row = new ImageSelectLayout(activity);
        row.setMaxCount(2);
        // Collects the paths the removal callback receives. Appending lets the test catch a path
        // reported twice, because the string would then not equal a single path.
        final StringBuilder removed = new StringBuilder();
        row.setOnPickImageListener(new ImageSelectLayout.PickListener() {
            @Override
            public void onAddClick(ImageSelectLayout layout) {
            }

            @Override
            public void onItemClick(ImageSelectLayout layout, int position) {
            }

            @Override
            public void onItemRemoved(ImageSelectLayout layout, ImageItemView draw, String path) {
                removed.append(path);
            }
        });
        row.addImage("/a.jpg");
        // Moves the main looper's clock on by two seconds so delayed work posted by the add runs
        // before the next add.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.addImage("/b.jpg");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This is the third add while two pictures are held and the maximum is 2. The size check
        // below expects it to be dropped.
        row.addImage("/c.jpg");
        assertEquals(2, row.selectedDraws.size());
        assertFalse(row.addLayout.isClickable());

        // Removing index 0 should report "/a.jpg" and leave "/b.jpg" as the only, and now first,
        // item.
        row.selectedDraws.get(0).removeView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("/a.jpg", removed.toString());
        assertEquals(1, row.selectedDraws.size());
        assertEquals("/b.jpg", row.selectedDraws.get(0).path);
        assertTrue(row.addLayout.isClickable());
    }
}
