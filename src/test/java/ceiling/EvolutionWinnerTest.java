package ceiling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import distant.lay.coverage.wooden.StartSuddenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web page fragment with its own title bar, shown in a screen that shows its head bar (the calculator): it opens with
 * its title bar, and a secure page's plain-HTTP scripts are blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class EvolutionWinnerTest {

    static EvolutionWinner open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartSuddenActivity.class).putExtra("", new father.JetSelf());
        StartSuddenActivity screen = Robolectric.buildActivity(StartSuddenActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.hulda.getVisibility());
        EvolutionWinner web = new EvolutionWinner();
        web.useTitleBar = true;
        web.entryType = "";
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    @Test
    public void opensWithItsTitleBarUnderTheHeadBar() {
        EvolutionWinner web = open();
        assertEquals(View.VISIBLE, web.titleBar.getVisibility());
    }

    @Test
    public void securePageRunsNoPlainHttpScripts() {
        EvolutionWinner web = open();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.webView.getSettings().getMixedContentMode());
    }
}
