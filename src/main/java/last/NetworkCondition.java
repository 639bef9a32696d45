package last;

/**
 * The network that a job needs before it runs.
 */
public enum NetworkCondition {
    CONNECTED;
}
