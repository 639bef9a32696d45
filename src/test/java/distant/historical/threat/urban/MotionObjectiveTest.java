package distant.historical.threat.urban;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account upgrade view: a bar shows the progress as its share of the target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MotionObjectiveTest {

    @Test
    public void partialProgressShowsItsShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekBar bar = new SeekBar(activity);
        new MotionObjective(activity).updateSeek(bar, 25, 100);
        assertEquals(25, bar.getProgress());
    }
}
