// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): the connect callback.
package io.rong.imlib;

public class IRongCoreCallback {
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(IRongCoreEnum.ConnectionErrorCode code);

        public abstract void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status);
    }
}
