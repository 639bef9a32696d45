/*
 * Base screen that creates a StateMonitor in onCreate and calls the subclass's onReload each time
 * the monitor reports onAvailable. Failure reports are ignored.
 */
package formation;

import android.os.Bundle;

public abstract class FormationActivity extends point.BaseActivity {
    public ancient.StateMonitor helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The monitor is created after super.onCreate, so helper is null before onCreate runs.
        helper = new ancient.StateMonitor(this);
        helper.setCallback(new science.StateCallback() {
            @Override
            public void onAvailable(int httpCode) {
                onReload();
            }

            @Override
            public void onFailure(int resultCode, String msg) {

            }
        });
    }

    public abstract void onReload();

}
