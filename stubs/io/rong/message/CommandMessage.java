// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): a command message carrying data.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class CommandMessage extends MessageContent {
    public String name;
    public String data;

    public String getData() {
        return data;
    }
}
