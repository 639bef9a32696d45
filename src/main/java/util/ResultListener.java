/*
 * Single-method callback that passes an int result code to a listener.
 */
package util;

public interface ResultListener {
    void onResult(int code);
}
