package calculate;

/** A news category page ({@link JetSelf}) under the name the news tabs use. */
public class CategoryTabFragment extends JetSelf {

    public static CategoryTabFragment newInstance(String tag, String page, String key, String name) {
        CategoryTabFragment fragment = new CategoryTabFragment();
        fragment.setArguments(JetSelf.newInstance(tag, page, key, name).getArguments());
        return fragment;
    }
}
