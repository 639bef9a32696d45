package appreciate;

/** Builds the tab lists of the paged screens. */
public class TabConfigFactory {

    /** The trade tab's five pages: positions, pending orders, deals, the fourth page and more. */
    public static demonstration.TabConfig createTradeTabs() {
        demonstration.TabConfig config = new demonstration.TabConfig();
        for (int i = 0; i < 5; i++) {
            father.JetSelf tab = new father.JetSelf();
            tab.putInt(newly.StringDecoder.decode("", ""), i);
            config.tabs.add(tab);
        }
        return config;
    }
}
