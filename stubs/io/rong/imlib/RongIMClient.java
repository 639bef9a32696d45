// Stand-in for the RongCloud IM vendor SDK client: it needs the vendor's servers and native libraries. Here init
// keeps the app key; a message sent while connected (RongCoreClient.connect) is stamped and kept per conversation and
// reported sent, and the history of a conversation answers the messages kept for it.
package io.rong.imlib;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    public static RongIMClient instance = new RongIMClient();
    public static String appKey;
    public static OnRecallMessageListener recallListener;
    public boolean heartBeat = true;
    public int lastMessageId = 0;
    public final Map<String, List<Message>> history = new HashMap<>();

    public enum ErrorCode {
        /**
         * Only two codes exist here; the SDK's enum lists many more.
         */
        RC_NET_UNAVAILABLE(30002, "network unavailable"), NOT_CONNECTED(30001, "not connected");

        public final int value;
        public final String msg;

        ErrorCode(int value, String msg) {
            this.value = value;
            this.msg = msg;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage notification);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public void cancelSDKHeartBeat() {
        // Only clears a flag here, since no heartbeat runs in this stub.
        heartBeat = false;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        callback.onAttached(message);
        if (RongCoreClient.token == null) {
            callback.onError(message, ErrorCode.NOT_CONNECTED);
            return;
        }
        message.messageId = ++lastMessageId;
        message.sentTime = System.currentTimeMillis();
        message.senderUserId = RongCoreClient.token;
        List<Message> list = history.get(message.getTargetId());
        if (list == null) {
            list = new ArrayList<>();
            history.put(message.getTargetId(), list);
        }
        list.add(message);
        callback.onSuccess(message);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            // The SDK uploads the image and sets the remote URI to the uploaded copy; here the
            // local URI is copied over, and progress jumps straight to 100 with no upload.
            image.remoteUri = image.localUri;
        }
        if (RongCoreClient.token != null) {
            callback.onProgress(message, 100);
        }
        sendMessage(message, pushContent, pushData, callback);
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, RemoteHistoryMsgOption option,
                                         ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        List<Message> list = history.get(targetId);
        if (list != null) {
            for (Message message : list) {
                if (option.dataTime <= 0 || message.getSentTime() < option.dataTime) {
                    result.add(message);
                }
            }
        }
        if (option.order == RemoteHistoryMsgOption.PullOrder.DESCEND) {
            java.util.Collections.reverse(result);
        }
        if (option.count > 0 && result.size() > option.count) {
            result = new ArrayList<>(result.subList(0, option.count));
        }
        callback.onSuccess(result);
    }
}
