package monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import especially.barrel.knock.SafetyAccompanyActivity;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The quote tab's pages, the recommended list and the watch-list tabs, subscribe to the app's events once their
 * views are made: a true Boolean builds the watch-list tab pages (one per configured product group), a Bundle makes
 * the shown recommended list load its quotes again. The events share the hidden name "".
 */
@RunWith(RobolectricTestRunner.class)
public class PageEventsTest {

    @After
    public void forgetTheEvents() throws Exception {
        conflict.QuoteSelfFragmentTest.forgetRecommended("71");
        highly.AppConfig.getInstance().config.remove("");
        clearBus(); // these pages outlive the test: later tests' events must not reach them
    }

    /** Clears the bus's observers (the pages of earlier tests outlive them and share the hidden event name ""). */
    public static void clearBus() throws Exception {
        java.lang.reflect.Field observers = boom.JetSelf.class.getDeclaredField("observers");
        observers.setAccessible(true);
        ((java.util.Map<?, ?>) observers.get(boom.JetSelf.ventrodorsal())).clear();
    }

    static void waitForRows(professor.JetSelf page, Object old) throws Exception {
        for (int i = 0; i < 100 && (page.adapter.getItemCount() == 0 || page.adapter.data == old); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void quotePagesFollowTheAppsEvents() throws Exception {
        SafetyAccompanyActivity main = conflict.QuoteSelfFragmentTest.openMainWithRecommended(71);
        clearBus(); // earlier tests' pages still observe the shared name
        // one configured product group (its fields pass hidden, so its key reads "")
        highly.AppConfig.getInstance().config.put("", new JSONArray().put(new JSONObject().put("", true)));

        // the quote tab's two pages, made as it makes them
        professor.JetSelf recommended = professor.JetSelf.inebriate("", false);
        external.JetSelf watchList = external.JetSelf.peenge();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommended)
                .add(android.R.id.content, watchList).commitNow();
        assertEquals(6, recommended.disposables.size());
        assertEquals(7, watchList.disposables.size());
        // a tab page's list gets its type and flag under one hidden argument name, so it is handed its type directly
        watchList.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                if (fragment instanceof conflict.QuoteSelfFragment) {
                    ((conflict.QuoteSelfFragment) fragment).tabType = "16";
                }
            }
        }, true);

        recommended.setUserVisibleHint(true); // shown, it lists the recommended product
        waitForRows(recommended, null);
        demonstration.RecordList shown = recommended.adapter.data;
        boom.JetSelf.ventrodorsal().hula("", new Bundle());
        waitForRows(recommended, shown);
        assertNotSame(shown, recommended.adapter.data);
        assertEquals(1, recommended.adapter.getItemCount());

        boom.JetSelf.ventrodorsal().hula("", Boolean.TRUE);
        ShadowLooper.idleMainLooper();
        assertEquals(1, watchList.viewPager.getAdapter().getCount());
        assertTrue(watchList.fragments.get("").isAdded());
    }
}
