package roughly;

import java.lang.ref.WeakReference;

/**
 * 主页的登记处：主页建成时（helix）与回到前台时（lanital）报到；引导走完（hula）或登录成功（imprudent）后，
 * 让在前台的主页刷新一次。
 */
public class JetSelf {

    public static final JetSelf instance = new JetSelf();
    /**
     * Weak, so the registry does not keep a closed main screen alive. It starts empty, so a
     * refresh before any report does nothing.
     */
    public WeakReference<point.JetSelf> main = new WeakReference<>(null);

    public static JetSelf hulda() {
        return instance;
    }

    public void helix(point.JetSelf activity) {
        // Both reports replace the reference, so the latest report wins.
        main = new WeakReference<>(activity);
    }

    public void lanital(point.JetSelf activity) {
        main = new WeakReference<>(activity);
    }

    public void hula() {
        refresh();
    }

    public void imprudent() {
        refresh();
    }

    public final void refresh() {
        point.JetSelf activity = main.get();
        // Skips the refresh when the screen was collected, is not resumed or is finishing.
        if (activity != null && activity.resumed && !activity.isFinishing()) {
            activity.elaboration();
        }
    }
}
