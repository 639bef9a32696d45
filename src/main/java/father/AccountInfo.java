package father;

/**
 * The signed-in trading account's record (balance, equity, margin, profit and the rest, by key), as the account
 * panels read it: a {@link JetSelf} that is valid once it holds the account's fields.
 */
public class AccountInfo extends JetSelf {

    public boolean isValid() {
        return lanital() > 0;
    }

    public boolean hasData() {
        return isValid();
    }
}
