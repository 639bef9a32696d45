// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): the body of a message, with the sender's user info.
package io.rong.imlib.model;

public abstract class MessageContent {
    public UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
