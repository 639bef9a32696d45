package typical;

/** Told which saved account was picked: its place in the list and its record. */
public interface AccountSelectListener {
    void onAccountSelected(int index, father.JetSelf account);
}
