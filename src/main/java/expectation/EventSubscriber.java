package expectation;

/** Takes app events on the main thread. */
public interface EventSubscriber {
    void onEventMain(fear.AppEvent event);
}
