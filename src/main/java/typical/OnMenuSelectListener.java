package typical;

/** {@link OnMenuItemClickListener} under the name the quote list uses (onSelect). */
public interface OnMenuSelectListener extends OnMenuItemClickListener {
    void onSelect(int position, father.JetSelf item);

    @Override
    default void onMenuItemClick(int position, father.JetSelf item) {
        onSelect(position, item);
    }
}
