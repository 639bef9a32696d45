package appreciate;

/**
 * The home page's channels: the configured items (venture.ConfigReader); switchPending marks a channel switch asked
 * for while the home page was away.
 */
public class ChannelConfig extends venture.ConfigReader {

    public static boolean switchPending = false;

    public demonstration.RecordList getChannels() {
        return readItems();
    }
}
