/*
 * Declares two callbacks: one reports an action name, the other reports that action with a
 * Payload.
 */
package stuff;

import worker.Payload;

public interface ResultCallback {
     void onAction(String action);
     void onActionResult(String action, Payload resultPayload);
}
