package profile;

import android.os.Bundle;

/** The community's tabbed page ({@link ImportantTabFragment}) under the names the community page uses. */
public class ProfileIndexFragment extends ImportantTabFragment {

    public static ProfileIndexFragment newInstance() {
        ProfileIndexFragment fragment = new ProfileIndexFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** Shows the tab at this index. */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        setCurrentPage(index);
    }
}
