package thought;

/** A watchlist tab's page ({@link QuoteTypeFragment}) under the names the watchlist tabs use. */
public class SelfPageFragment extends QuoteTypeFragment {

    /** Whether the quote changes are shown. */
    public boolean changesVisible = true;

    public static SelfPageFragment newInstance(String argument, boolean showAnimation) {
        SelfPageFragment fragment = new SelfPageFragment();
        fragment.setArguments(QuoteTypeFragment.newInstance(argument, showAnimation).getArguments());
        return fragment;
    }

    public void prepareContent() {
        dispatchPageSelected();
    }

    public void resumeContent() {
        resumeChildren();
    }

    public void reloadContent() {
        refreshData();
    }

    /** A product's quote changed: the shown list takes it. */
    public void updateContent(String productId) {
        try {
            onContractChanged(Integer.parseInt(productId.trim()));
        } catch (NumberFormatException e) {
            refreshData();
        }
    }

    /** Shows or hides the changes; the current tab refreshes at once. */
    public void updateVisibility(boolean visible, boolean isCurrentTab) {
        changesVisible = visible;
        if (isCurrentTab) {
            refreshData();
        }
    }
}
