/*
 * Lazily creates one UserSession and reloads its userInfo from AppConfig's userInfo on every
 * getInstance(). Login status is not kept on this object; isLoggedIn asks way.TimeUtil each time.
 */
package highway;

import highly.AppConfig;

/**
 * 登录会话在资产头部与划转页处的名字：是否已登录，以及按键取值的用户信息（取自 {@link AppConfig#userInfo}）。
 */
public class UserSession {
    public static UserSession instance;
    public UserInfo userInfo = new UserInfo();

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        // Runs even when the instance already exists, so each caller gets user info matching the
        // current configuration. Because the method is synchronized, creation and reload by
        // different threads do not interleave.
        instance.userInfo.load();
        return instance;
    }

    public boolean isLoggedIn() {
        return way.TimeUtil.isLoggedIn();
    }

    /** 用户信息：一条按键取值的记录。 */
    public static class UserInfo extends father.JetSelf {

        public void load() {
            // Clearing before filling means the record reflects only the current configuration
            // JSON, not values left over from an earlier load.
            clear();
            episode.JsonHelper.fillFromJson(this, AppConfig.getInstance().userInfo);
        }

        /** 实名认证的类型（0 表示未认证）。 */
        public int getVerifyType() {
            return getInt(newly.StringDecoder.decode("", ""));
        }
    }
}
