// Stand-in for the Udesk customer-service vendor SDK: it needs the vendor's servers. Here it keeps the keys it is
// given; entering the chat keeps the customer and the settings and the new-message listener (no agent can answer).
package cn.udesk;

import android.content.Context;

import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

public class UdeskSDKManager {
    public static UdeskSDKManager instance = new UdeskSDKManager();
    public String domain;
    public String appKey;
    public String appId;
    public NewMessageListener newMessageListener;
    public UdeskConfig config;
    public String customerId;

    public interface NewMessageListener {
        void onNewMessage(MsgNotice notice);
    }

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public void setNewMessage(NewMessageListener listener) {
        this.newMessageListener = listener;
    }

    public void entryChat(Context context, UdeskConfig config, String customerId) {
        this.config = config;
        this.customerId = customerId;
    }

}
