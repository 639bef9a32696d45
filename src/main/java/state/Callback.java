/*
 * Listener that receives either an int code with a message, or a data object.
 */
package state;

public interface Callback {
    void onResult(int what, String message);

    void onData(Object obj);
}
