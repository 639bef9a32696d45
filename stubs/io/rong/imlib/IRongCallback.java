// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): send callbacks.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
