package about;

/**
 * The drag callback's adapter ({@link ItemMoveListener}) under the names presidential.JetSelf calls:
 * hula removes the row at a position, ventrodorsal moves a row.
 */
public interface JetSelf extends ItemMoveListener {

    default void hula(int position) {
        onItemRemove(position);
    }

    default void ventrodorsal(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition);
    }
}
