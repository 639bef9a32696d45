// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): conversation kinds.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM
    }
}
