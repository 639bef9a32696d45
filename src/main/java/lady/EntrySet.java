package lady;

/** How an entry is looked up by x index when none stands exactly there: the next one up, down, or the closest. */
public class EntrySet {
    public enum SearchMode {
        UP, DOWN, CLOSEST
    }
}
