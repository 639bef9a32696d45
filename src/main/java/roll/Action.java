/*
 * Callback with no arguments and no result, invoked through run.
 */
package roll;

public interface Action {
    void run();
}
