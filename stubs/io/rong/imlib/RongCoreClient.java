// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): the connection. With no vendor server to reach, connect opens the (empty) local store, reports
// the user as connected and tells the status listeners; disconnect tells them the user signed out.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;

public class RongCoreClient {
    public static RongCoreClient instance = new RongCoreClient();
    public static final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new ArrayList<>();
    public static final List<OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();
    public static String token;

    public static RongCoreClient getInstance() {
        return instance;
    }

    public static void connect(String userToken, IRongCoreCallback.ConnectCallback callback) {
        token = userToken;
        if (callback != null) {
            callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userToken);
        }
    }

    public void disconnect() {
        token = null;
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public static void notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        for (IRongCoreListener.ConnectionStatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onChanged(status);
        }
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }
}
