package cancer;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lock dialog shows over the screen it is asked for, also after the screen that showed it first has gone. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void lockDialogAfterTheFirstScreenHasGoneShowsOverTheNewOne() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ApiClient client = new ancient.JetSelf(first.get());
        client.showDialog(first.get());
        // unlocked: the dialog closes, and the screen it showed over is gone
        ApiClient.isDialogShowing = false;
        client.dialog.dismiss();
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        client.showDialog(second);
        try {
            assertTrue(client.dialog.isShowing());
            assertSame(second, ((ContextWrapper) client.dialog.getContext()).getBaseContext());
        } finally {
            ApiClient.isDialogShowing = false;
            client.dialog.dismiss();
        }
    }
}
