/*
 * Gives the chat page and login code the RongConnectionManager singleton through lanital().
 * ResistPrivate lets a listener implement short-named methods only: each ChatCallback method has a
 * default body that forwards to its short-named counterpart. The arguments are passed on
 * unchanged.
 */
package traditional;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 客服聊天连接 {@link RongConnectionManager} 在聊天页与登录处的名字：lanital() 是它的单例；
 * ResistPrivate 是它的回调，各方法转成 ChatCallback 的名字。
 */
public class JetSelf {

    /**
     * Returns the same shared manager that RongConnectionManager.getInstance() gives.
     */
    public static RongConnectionManager lanital() {
        return RongConnectionManager.getInstance();
    }

    public interface ResistPrivate extends RongConnectionManager.ChatCallback {
        /** 收到消息。 */
        void helix(Message message);

        /** 消息已发出。 */
        void munich(Message message);

        /** 已连上。 */
        void lanital();

        /** 发送失败。 */
        void ventrodorsal(String errorString, RongIMClient.ErrorCode errorCode);

        /** 出错（取令牌或连接）。 */
        void imprudent(int type);

        /** 离线消息已同步。 */
        void hulda();

        /** 消息被撤回。 */
        void hula(Message message);

        /**
         * Default forwards like this one mean implementers override only helix, munich and the
         * other short names. Overriding the ChatCallback method directly bypasses its short-named
         * counterpart.
         */
        @Override
        default void onMessageReceived(Message message) {
            helix(message);
        }

        @Override
        default void onMessageSent(Message message) {
            munich(message);
        }

        @Override
        default void onConnected() {
            lanital();
        }

        @Override
        default void onSendFailed(String errorString, RongIMClient.ErrorCode errorCode) {
            ventrodorsal(errorString, errorCode);
        }

        @Override
        default void onError(int type) {
            imprudent(type);
        }

        @Override
        default void onOfflineSynced() {
            hulda();
        }

        @Override
        default void onMessageRecalled(Message message) {
            hula(message);
        }
    }
}
