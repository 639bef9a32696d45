package milk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A side panel's window is wrapped in the swipe-back layout once it is created, with the panel's content inside. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JetSelfTest {

    public static class Panel extends JetSelf {
        public TextView content;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            content = new TextView(this);
            setContentView(content);
        }
    }

    @Test
    public void windowContentSitsInTheSwipeLayout() {
        Panel panel = Robolectric.buildActivity(Panel.class).setup().get();
        ViewGroup decor = (ViewGroup) panel.getWindow().getDecorView();
        assertSame(panel.imprudent(), decor.getChildAt(decor.getChildCount() - 1));
        assertTrue(isInside(panel.content, panel.imprudent()));
    }

    private static boolean isInside(android.view.View view, android.view.View parent) {
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }
}
