// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): a user's id, name and portrait.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    public String userId;
    public String name;
    public Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }
}
