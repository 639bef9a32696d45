// Stand-in for the region-picker library's picker (not served by Maven Central; the library ships its own
// region file, which this build does not have): reads the regions from the app's asset regions.json
// ([{code, name, children: [{code, name, children: [{code, name}]}]}]) and shows one list per level over the
// activity; the last pick reports all three levels (the third is null where a city has none). Without the
// file, or with an empty list, it reports a cancel.
package mount;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import courage.FirstLevel;
import courage.SecondLevel;
import courage.ThirdLevel;

import hell.SelectCallback;

import java.io.InputStreamReader;
import java.util.List;

public class Selector {
    public static final String REGIONS = "regions.json";

    public Activity activity;
    public SelectorConfig config;
    public SelectCallback callback;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(SelectorConfig config) {
        this.config = config;
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public void start() {
        List<FirstLevel> regions = null;
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open(REGIONS), "UTF-8")) {
            regions = new Gson().fromJson(reader, new TypeToken<List<FirstLevel>>() {}.getType());
        } catch (Exception e) {
            // no region file: nothing to pick
        }
        if (regions == null || regions.isEmpty()) {
            cancel();
            return;
        }
        final List<FirstLevel> firsts = regions;
        show(names(firsts), new Pick() {
            public void on(int i) {
                final FirstLevel first = firsts.get(i);
                final List<SecondLevel> seconds = first.children;
                if (seconds == null || seconds.isEmpty()) {
                    cancel();
                    return;
                }
                show(names(seconds), new Pick() {
                    public void on(int j) {
                        final SecondLevel second = seconds.get(j);
                        final List<ThirdLevel> thirds = second.children;
                        if (thirds == null || thirds.isEmpty()) {
                            if (callback != null) callback.onSelected(first, second, null);
                            return;
                        }
                        show(names(thirds), new Pick() {
                            public void on(int k) {
                                if (callback != null) callback.onSelected(first, second, thirds.get(k));
                            }
                        });
                    }
                });
            }
        });
    }

    interface Pick {
        void on(int index);
    }

    void show(String[] items, final Pick pick) {
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> pick.on(which))
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    void cancel() {
        if (callback != null) callback.onCancel();
    }

    static String[] names(List<?> levels) {
        String[] names = new String[levels.size()];
        for (int i = 0; i < names.length; i++) {
            Object level = levels.get(i);
            names[i] = level instanceof FirstLevel ? ((FirstLevel) level).getName()
                    : level instanceof SecondLevel ? ((SecondLevel) level).getName() : ((ThirdLevel) level).getName();
        }
        return names;
    }
}
