// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): a message in a conversation; the object name is the content's class name.
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection {
        SEND, RECEIVE;

        /** 1 sent, 2 received. */
        public int getValue() {
            return ordinal() + 1;
        }
    }

    public String targetId;
    public Conversation.ConversationType conversationType;
    public MessageContent content;
    public int messageId;
    public long sentTime;
    public String senderUserId;
    public MessageDirection messageDirection = MessageDirection.SEND;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getObjectName() {
        return content == null ? "" : content.getClass().getSimpleName();
    }

    public String getTargetId() {
        return targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }
}
