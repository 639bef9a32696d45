/*
 * Callback receiving a result code together with the order it concerns.
 */
package typical;

public interface OrderCallback {
     void onResult(int resultCode, father.JetSelf order);
}
