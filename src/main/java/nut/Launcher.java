/*
 * Opens a cascading selector over the wrapped activity and reports the user's pick to a listener
 * supplied by the caller. show builds a default-style config, attaches the activity, config and
 * callback to a new Selector, and only then starts it, so each call opens a fresh selector.
 */
package nut;

import android.app.Activity;

import mount.Selector;
import mount.SelectorConfig;

public class Launcher
{
    public Activity activity;

    public Launcher(Activity activity)
    {
        this.activity = activity;
    }

    public void show(final comparison.SelectListener listener)
    {
        Selector launcher = new Selector();
        SelectorConfig config = new SelectorConfig.Builder().build();
        config.setStyle(SelectorConfig.Style.DEFAULT);
        launcher.setActivity(activity);
        launcher.setConfig(config);
        launcher.setCallback(new hell.SelectCallback()
        {
            @Override
            public void onCancel()
            {

            }

            @Override
            public void onSelected(courage.FirstLevel first, courage.SecondLevel second, courage.ThirdLevel third)
            {
                // Only the first and second levels' code and name are forwarded; the third level
                // is ignored, and a cancel does nothing.
                if (listener != null)
                {
                    listener.onSelected(first.getCode(), first.getName(), second.getCode(), second.getName());
                }
            }

        });
        launcher.start();
    }
}
