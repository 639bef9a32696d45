package profile;

/** The news tabs page ({@link ImportantTabFragment}) under the news screen's names. */
public class JetSelf extends ImportantTabFragment {

    public static JetSelf superego() {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(ImportantTabFragment.newInstance().getArguments());
        return fragment;
    }

    /** Goes to the preferred tab. */
    public void laparotome() {
        markPreferred();
    }

    public void telecon(int index) {
        setCurrentPage(index);
    }
}
