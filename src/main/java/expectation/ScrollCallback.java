package expectation;

/**
 * Told whether the content's start and end may be pulled now (an app bar above it may be partly scrolled away).
 */
public interface ScrollCallback {
    void setEdgesEnabled(boolean enableStart, boolean enableEnd);
}
