/*
 * Plain data holder extending WorriedUse: a nested Data carries account fields such as username,
 * token and server time, and Ext carries a single waring string.
 */
package diversity.world.achievement.employ;

import diversity.talent.assistant.local.WorriedUse;

public class LoginResponse extends WorriedUse {

    public Data data;
    public Ext ext;

    public static class Ext {
        public String waring;
    }

    public static class Data {
        public String username;
        public String password;
        public String token;
        public String serverTime;
        public String account;
        public boolean hasDemoCustomer;
    }
}
