// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): the listener for messages that arrive.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public boolean onReceived(Message message, ReceivedProfile profile) {
        return false;
    }

    public void onReceivedMessage(Message message, ReceivedProfile profile) {
    }

    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        return false;
    }

    public void onOfflineMessageSyncCompleted() {
    }
}
