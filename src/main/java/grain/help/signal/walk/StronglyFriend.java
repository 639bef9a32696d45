package grain.help.signal.walk;

/** A chart whose content can be scrolled and zoomed along with another's: its view port and how it takes a touch matrix. */
public interface StronglyFriend {

    committee.JetSelf getViewPortHandler();

    /** Takes the touch matrix (zoom and scroll) and redraws. */
    void refreshTouch(android.graphics.Matrix m);
}
