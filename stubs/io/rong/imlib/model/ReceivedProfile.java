// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): how a received message arrived.
package io.rong.imlib.model;

public class ReceivedProfile {
    public boolean offline;

    public boolean isOffline() {
        return offline;
    }
}
