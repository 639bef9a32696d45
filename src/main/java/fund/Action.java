/*
 * A callback with no argument or result; run may throw checked exceptions.
 */
package fund;

public interface Action {
    void run() throws Exception;
}
