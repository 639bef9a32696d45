package conflict;

/** The watchlist's quote list page with its sort ({@link QuoteSelfFragment}) under the names its tab page uses. */
public class ConflictFragment extends QuoteSelfFragment {

    public static ConflictFragment newInstance(String key, boolean autoSelect) {
        ConflictFragment fragment = new ConflictFragment();
        fragment.setArguments(QuoteSelfFragment.newInstance(key, autoSelect).getArguments());
        return fragment;
    }

    public void reloadQuotes() {
        onUpdateTabs();
        refreshState();
    }

    public void scrollToLatest() {
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    public void onPageSelected() {
        onUpdateTabs();
    }
}
