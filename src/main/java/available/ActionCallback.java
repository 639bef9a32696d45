/*
 * Callback pair that signals when an action starts and when it finishes.
 */
package available;

public interface ActionCallback {
    public void onStart();
    public void onFinish();
}
