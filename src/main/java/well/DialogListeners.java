package well;

/** The listeners a bottom sheet dialog hands on (true_.BaseBottomDialog). */
public class DialogListeners {

    /** Told when the sheet has been dragged down out of sight. */
    public interface OnSheetHiddenListener {
        void onSheetHidden();
    }
}
