// Stand-in for the Udesk customer-service vendor SDK: it needs the vendor's servers; here it keeps the keys it is given.
package cn.udesk;

import android.content.Context;

public class UdeskSDKManager {
    public static UdeskSDKManager instance = new UdeskSDKManager();
    public String domain;
    public String appKey;
    public String appId;

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }
}
