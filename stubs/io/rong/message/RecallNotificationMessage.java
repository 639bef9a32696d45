// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): the notice left where a message was recalled.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallNotificationMessage extends MessageContent {
}
