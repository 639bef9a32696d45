package sustain;

/** Records a page view as a step of the app's step trail (storm.JetSelf). */
public class PageTracker {

    public static final PageTracker instance = new PageTracker();

    public static PageTracker getInstance() {
        return instance;
    }

    public void trackPage(String pageName) {
        storm.JetSelf.ventrodorsal().munich(pageName, false, false);
    }
}
