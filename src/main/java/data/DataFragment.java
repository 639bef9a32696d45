package data;

/** The watchlist's quote list page ({@link QuoteSelfFragment}) under the names its tab page uses. */
public class DataFragment extends QuoteSelfFragment {

    public static DataFragment newInstance(String quoteType, boolean needsRefresh) {
        DataFragment fragment = new DataFragment();
        fragment.setArguments(QuoteSelfFragment.newInstance(quoteType, needsRefresh).getArguments());
        return fragment;
    }

    public void reloadQuotes() {
        loadData();
    }

    public void scrollToLatest() {
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    public void onPageSelected() {
        updateContent();
    }
}
