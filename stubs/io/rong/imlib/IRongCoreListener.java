// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): the connection status listener.
package io.rong.imlib;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED(0, "connected"), CONNECTING(1, "connecting"), NETWORK_UNAVAILABLE(-1, "network unavailable"),
            SIGN_OUT(12, "signed out"), TOKEN_INCORRECT(31004, "token incorrect");

            public final int value;
            public final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }
}
