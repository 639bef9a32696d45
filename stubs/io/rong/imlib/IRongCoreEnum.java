// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): connection error codes and database states.
package io.rong.imlib;

public class IRongCoreEnum {
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_NET_UNAVAILABLE(30002);

        public final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }
}
