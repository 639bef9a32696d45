package container;

/** Whether the watchlist tabs are in front (set as they show). */
public class VisibilityTracker {

    public static final VisibilityTracker instance = new VisibilityTracker();

    public boolean visible = false;

    public static VisibilityTracker getInstance() {
        return instance;
    }

    public void onUserVisible() {
        visible = true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
