package expectation;

/** Takes app events where they are posted. */
public interface EventReceiver {
    void onEvent(fear.AppEvent event);
}
