package highly;

/** Told which bank slot the user picked in the bank list: the slot number reaches onResult. */
public interface BankSlotListener extends RequestCallback<Object> {

    default void onSlotSelected(int slot) {
        onResult(slot);
    }
}
