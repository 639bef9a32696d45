package available;

/**
 * A row that is told when a drag of it starts and ends ({@link ActionCallback}), under the names
 * presidential.JetSelf calls: ventrodorsal when it is picked up, hula when it is let go.
 */
public interface JetSelf extends ActionCallback {

    default void ventrodorsal() {
        onStart();
    }

    default void hula() {
        onFinish();
    }
}
