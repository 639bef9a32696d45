package external;

/** The watchlist tabs page ({@link SelfTabFragment}) under the quote page's names. */
public class JetSelf extends SelfTabFragment {

    /** Told which tab was picked. */
    public interface ChairHand extends OnTabSelectedListener {
        void ventrodorsal(int position);

        @Override
        default void onTabSelected(int index) {
            ventrodorsal(index);
        }
    }

    public static JetSelf peenge() {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(new android.os.Bundle());
        return fragment;
    }

    public void telecon(int index) {
        selectTab(index);
    }

    public void inebriate(ChairHand listener) {
        setListener(listener);
    }

    /** Shows or hides the quote changes on every tab. */
    public void laparotome(boolean visible) {
        updateTabsVisibility(visible);
    }
}
