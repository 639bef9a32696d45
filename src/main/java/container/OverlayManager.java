package container;

/**
 * The floating quote window as the trade tab reaches it: hide() closes it (highway.FloatingBall),
 * setEnabled records whether the tab lets it show.
 */
public class OverlayManager {
    public static final OverlayManager instance = new OverlayManager();
    public boolean enabled = true;

    public static OverlayManager getInstance() {
        return instance;
    }

    public void hide() {
        highway.FloatingBall.getInstance().hide();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
