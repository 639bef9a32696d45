package dirt;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The time chart: a reply that is not for the shown code still ends the load, so the next load can start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeChartFragmentTest {

    @Test
    public void replyForAnotherCodeEndsTheLoad() {
        TimeChartFragment chart = new TimeChartFragment();
        chart.codeId = 5;
        chart.isLoading = true;
        chart.registerEvents();
        boom.JetSelf.ventrodorsal().hula("", new Bundle());
        ShadowLooper.idleMainLooper();
        assertFalse(chart.isLoading);
        for (disposal.Disposable d : chart.disposables) d.dispose();
    }
}
