package so;

import android.view.View;
import android.widget.TextView;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

/**
 * {@link BaseOrderFragment} under the names door.DateWheelFragment uses: the list is pagerView, the empty-state
 * text emptyView, the summary headerLayout, the list key pageName; selectTab shows an empty state, showContent
 * loads the list.
 */
public abstract class BaseTabFragment extends BaseOrderFragment {
    public RefreshRecyclerView pagerView;
    public TextView emptyView;
    public View headerLayout;
    public String pageName;

    @Override
    public void setupHeader() {
        pagerView = recyclerView;
        emptyView = titleView;
        headerLayout = summaryLayout;
        super.setupHeader();
        dateKey = pageName;
    }

    public void selectTab(int state) {
        showState(state);
    }

    public void showContent() {
        refresh();
    }

    @Override
    public void initEmptyView() {
        initEmptyText();
    }

    public void initEmptyText() {
    }
}
