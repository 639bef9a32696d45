// Stand-in for the Udesk customer-service vendor SDK (it needs the vendor's servers): the settings a chat is opened with.
package cn.udesk.config;

import java.util.HashMap;
import java.util.Map;

public class UdeskConfig {
    public boolean userForm;
    public Map<String, String> defaultUserInfo = new HashMap<>();

    public static class Builder {
        public final UdeskConfig config = new UdeskConfig();

        public Builder setUserForm(boolean userForm) {
            config.userForm = userForm;
            return this;
        }

        public Builder setDefaultUserInfo(Map<String, String> info) {
            config.defaultUserInfo = info;
            return this;
        }

        public UdeskConfig build() {
            return config;
        }
    }
}
