package search;

/** The flash news page ({@link apple.FlashFragment}) under the name the news tabs use. */
public class SpecialTabFragment extends apple.FlashFragment {

    public static SpecialTabFragment newInstance(String tag, boolean showAnimation) {
        SpecialTabFragment fragment = new SpecialTabFragment();
        fragment.setArguments(apple.FlashFragment.newInstance().getArguments());
        return fragment;
    }
}
