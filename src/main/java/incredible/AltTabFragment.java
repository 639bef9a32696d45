package incredible;

/** The calendar page ({@link NuclearGreatest}) under the name the news tabs use. */
public class AltTabFragment extends NuclearGreatest {

    public static AltTabFragment newInstance(boolean showStatusBar) {
        AltTabFragment fragment = new AltTabFragment();
        fragment.setArguments(NuclearGreatest.newInstance(showStatusBar).getArguments());
        return fragment;
    }
}
