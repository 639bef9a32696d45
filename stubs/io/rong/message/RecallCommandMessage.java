// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): a command that recalls (or deletes) a message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallCommandMessage extends MessageContent {
    public boolean delete;

    public boolean isDelete() {
        return delete;
    }
}
