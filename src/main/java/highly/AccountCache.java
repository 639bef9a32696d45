package highly;

/**
 * The signed-in account's credentials as the password screens reach them; saving hands them to
 * highly.AppConfig, which keeps the session.
 */
public class AccountCache {
    private static final AccountCache instance = new AccountCache();

    public String loginToken = "";
    public String loginPassword = "";
    public boolean needRelogin;

    public static AccountCache getInstance() {
        return instance;
    }

    public void saveAccount(String account, String password) {
        AppConfig config = AppConfig.getInstance();
        config.token = loginToken;
        config.saveLogin(account, password);
    }
}
