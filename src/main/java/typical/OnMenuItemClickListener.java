package typical;

/** Told which menu item was picked: its place and its record. */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, father.JetSelf item);
}
