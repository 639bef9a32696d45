package beside;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The swipe-back drag helper tells which edge zone (of the size the layout sets) a touch went down in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JetSelfTest {

    @Test
    public void touchDownIsMatchedToTheEdgeZone() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.layout(0, 0, 1000, 2000);
        JetSelf helper = JetSelf.shamoy(parent, new JetSelf.NuclearGreatest() {
            @Override
            public boolean shamoy(View child, int pointerId) {
                return true;
            }
        });
        helper.peenge(300);

        helper.quirinus(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 1000, 0));
        assertTrue(helper.counterboy(1, 0));
        assertFalse(helper.counterboy(2 | 8, 0));

        helper.intersexuality(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 800, 1000, 0));
        assertTrue(helper.counterboy(2, 0));
        assertFalse(helper.counterboy(1, 0));
    }
}
