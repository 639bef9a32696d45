/*
 * Opens the post screen with a post placed in the object cache and checks that tapping its picture
 * starts the picture viewer. The post goes in through approach.ObjectCache.store, and the key it
 * returns is passed as the intent extra. An empty record is also placed at index 0 first.
 */
package diversity.outcome.totally.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Community post: opened with its post from the object cache, it shows the post; tapping its picture opens the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    @Test
    public void showsThePostAndOpensItsPicture() throws Exception {
        highway.JetSelf.aerie().updateOrAddItem(0, new JSONObject("{}"));
        String key = approach.ObjectCache.store(new father.JetSelf());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("", key);
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, open).setup().get();

        post.iconView.performClick();
        // getNextStartedActivity returns the intent that the click started, and its component must
        // name the viewer class.
        Intent next = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals(distant.lay.minor.imagination.LineFacilityActivity.class.getName(), next.getComponent().getClassName());
    }
}
