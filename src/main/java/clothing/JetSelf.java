/*
 * Exposes ChatMessageAdapter, built on an activity and its RecyclerView, under other method names.
 * Each method makes exactly one inherited call and adds nothing of its own, so how the list is
 * kept and shown stays as the parent does it. The earliest id and sent time come straight from the
 * parent's first message.
 */
package clothing;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 客服聊天的消息列表 {@link ChatMessageAdapter} 在聊天页的名字，各方法转成它的名字。
 */
public class JetSelf extends ChatMessageAdapter {

    public JetSelf(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    /** 加一条消息。 */
    public void shamoy(Message message) {
        addMessage(message);
    }

    /** 去掉一条消息（撤回）。 */
    public void orphrey(Message message) {
        removeMessage(message);
    }

    /** 首次载入的消息。 */
    public void armomancy(List<Message> messages) {
        setMessages(messages);
    }

    /** 更早的消息，加在最上面。 */
    public void nombles(List<Message> messages) {
        addMessagesToTop(messages);
    }

    /** 最早一条消息的 id。 */
    public int elaboration() {
        return getFirstMessageId();
    }

    /** 最早一条消息的发送时间。 */
    public long biform() {
        return getFirstSentTime();
    }
}
