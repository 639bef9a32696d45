/*
 * Counts the started activities in one shared instance to tell foreground from background, and
 * records the class name of each resumed activity. The instance hooks into the application's
 * lifecycle callbacks when it is first requested. It does so only if the agent's context is an
 * Application; otherwise the count never moves and no listener is told anything.
 */
package com.networkbench.agent.impl.background;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's started activities: the first one started brings the app to the foreground, the last
 * one stopped sends it to the background; the listeners are told of each change.
 */
public class NBSApplicationStateMonitor implements Application.ActivityLifecycleCallbacks {

    private static NBSApplicationStateMonitor instance;
    private final List<ApplicationStateListener> listeners = new CopyOnWriteArrayList<ApplicationStateListener>();
    /**
     * Number of activities started and not yet stopped; it never goes below zero.
     */
    private int started;

    public static synchronized NBSApplicationStateMonitor getInstance() {
        if (instance == null) {
            instance = new NBSApplicationStateMonitor();
            Context context = AgentConfig.getInstance().getContext();
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public void addApplicationStateListener(ApplicationStateListener listener) {
        listeners.add(listener);
    }

    public void removeApplicationStateListener(ApplicationStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 fires: starting A (0→1) tells the listeners, and starting B
        // (1→2) does not.
        if (started++ == 0) {
            // The copy-on-write list lets listeners be added or removed while this loop runs, and
            // each listener gets its own event.
            for (ApplicationStateListener listener : listeners) {
                listener.applicationForegrounded(new ApplicationStateEvent(true));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 guard keeps a stop whose start was missed, such as an activity begun
        // before registration, from driving the count negative. With A and B started, stopping A
        // (2→1) is silent and stopping B (1→0) fires.
        if (started > 0 && --started == 0) {
            for (ApplicationStateListener listener : listeners) {
                listener.applicationBackgrounded(new ApplicationStateEvent(false));
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    // The page on screen, which ANRs and gestures name.
    @Override
    public void onActivityResumed(Activity activity) {
        Harvest.currentActivityOrFragmentName = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
