package pant;

import hyh.ph.bn.R;

/** The trade tab's fourth page: a plain page in the trade pager. */
public class FourthTabFragment extends monitor.BaseFragment {

    public static FourthTabFragment newInstance() {
        return new FourthTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }
}
