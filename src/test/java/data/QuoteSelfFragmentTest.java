package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import especially.barrel.knock.SafetyAccompanyActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import thought.SelfPageFragment;

/**
 * With the floating window switched off (the kept switch false, as FloatSettingActivity keeps it), the watch list's
 * tab page shows {@link DataFragment}, which builds its list and lists the products the server recommends.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSelfFragmentTest {

    @After
    public void forgetTheAnswer() {
        conflict.QuoteSelfFragmentTest.forgetRecommended("71", "52");
        defendant.SpUtils.getInstance().putBoolean("", true);
    }

    @Test
    public void switchedOffTabPageListsTheRecommendedProducts() throws Exception {
        SafetyAccompanyActivity main = conflict.QuoteSelfFragmentTest.openMainWithRecommended(71, 52);
        defendant.SpUtils.getInstance().putBoolean("", false);
        // its type and flag share the hidden argument name "", so the list gets its type directly once created
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof DataFragment) {
                    ((DataFragment) f).quoteType = "16";
                }
            }
        }, true);

        SelfPageFragment page = SelfPageFragment.newInstance("16", true);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        DataFragment list = page.dataFragment;
        for (int i = 0; i < 100 && list.listView.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertSame(list, page.currentFragment);
        assertTrue(list.isVisible());
        assertEquals(2, list.listView.getChildCount());
        assertSame(highway.JetSelf.aerie().needlestone(71), list.listView.getChildAt(0).getTag());
        assertSame(highway.JetSelf.aerie().needlestone(52), list.listView.getChildAt(1).getTag());
    }
}
