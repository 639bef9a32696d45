package highway;

/**
 * The signed-in account for the account panels: its record is the profile the trade core hands over after sign-in
 * (highway.JetSelf's profile), copied into a {@link father.AccountInfo} each time a panel asks.
 */
public class AccountManager {
    public static final AccountManager instance = new AccountManager();

    public father.AccountInfo account = new father.AccountInfo();
    public father.AccountInfo accountInfo = account;

    public static AccountManager getInstance() {
        father.JetSelf profile = JetSelf.aerie().profile;
        instance.account.clear();
        if (profile != null) {
            instance.account.munich(profile);
        }
        return instance;
    }

    public boolean isEnabled(String key) { return JetSelf.aerie().getFlag(key); }

    public boolean isLoggedIn() { return composition.AppState.isLoggedIn(); }
}
