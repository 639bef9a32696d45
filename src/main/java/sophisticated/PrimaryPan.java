package sophisticated;

/**
 * State of a refresh layout: idle, refreshing at the top, or loading more at the bottom.
 */
public enum PrimaryPan {
    None, Refreshing, Loading
}
