/*
 * Binder interface for a one-argument callback that carries a Payload across processes.
 */
package worker;

import android.os.IInterface;

public interface Callback extends IInterface {
    void call(Payload payload);
}
