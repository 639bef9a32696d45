package encourage.son.describe.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * App settings: the list shows its groups, and the app's text keeps its own size whatever the system's font scale;
 * the menu's settings and profile entries open the page on a page id that has rows; the title bar's back control
 * shows and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {

    @Test
    public void listShowsAndTextSizeIgnoresSystemFontScale() {
        RuntimeEnvironment.setFontScale(1.5f);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class).putExtra("", "");
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, open).setup().get();

        assertTrue(settings.presenter.listView.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(1f, settings.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void backControlShowsAndClosesThePage() {
        recognize.ClickHelper.lastClickTime = 0;
        util.ActivityStack.instance = null;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class).putExtra("", "");
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, open).setup().visible().get();
        View back = settings.findViewById(R.id.title_left_btn);

        assertTrue(back.getWidth() > 0 && settings.titleBar.leftButton.getImageView().isShown()
                && settings.titleBar.leftButton.getImageView().getWidth() > 0);
        assertTrue(settings.titleBar.rightButton.textView.getText().length() > 0);
        back.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void menuSettingsAndProfileOpenAPageWithRows() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        highly.Navigator.openSettings(host);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        highly.Navigator.openProfile(host, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();

        for (int i = 0; i < 2; i++) {
            Intent open = Shadows.shadowOf(host).getNextStartedActivity();
            AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, open).setup().get();
            assertTrue(settings.presenter.listView.getExpandableListAdapter().getGroupCount() > 0);
        }
    }
}
