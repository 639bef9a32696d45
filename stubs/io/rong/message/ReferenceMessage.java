// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): a reply that quotes another message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ReferenceMessage extends MessageContent {
    public String editSendText;
    public MessageContent referenceContent;

    public String getEditSendText() {
        return editSendText;
    }

    public MessageContent getReferenceContent() {
        return referenceContent;
    }
}
