/*
 * Callback interface that reports either a bare result code or a code with a message.
 */
package science;

public interface ResultListener {
    void onCode(int code);

    void onMessage(int code, String message);
}
