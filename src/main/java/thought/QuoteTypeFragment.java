/*
 * Hosts one of two child screens, a data fragment or a conflict fragment, in one content container
 * and switches between them by hiding the current child and showing the other. onCreate reads the
 * argument and animation flag from the bundle, and initView then picks the child from a saved
 * boolean preference that defaults to the conflict view. Each show method sets the shared tag
 * field before calling showFragment, which uses it to find or add the child. Resume, unhide,
 * visible-hint and contract-change callbacks forward refresh, reload and selection calls only to
 * children that exist.
 */
package thought;

import android.os.Bundle;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class QuoteTypeFragment extends BaseFragment {

    /**
     * Set from the preference in initView and by switchQuoteType; it decides which child is shown.
     */
    public boolean showConflict = false;

    public data.DataFragment dataFragment;
    public conflict.ConflictFragment conflictFragment;

    /**
     * The child shown last; showFragment hides it before showing another, and dispatchPageSelected
     * compares against it.
     */
    public BaseFragment currentFragment = null;

    /**
     * Overwritten by each show method as a prefix plus argument, so it names the child being shown
     * when showFragment reads it.
     */
    public String tag = newly.StringDecoder.decode("", "");

    public String argument = "";

    public boolean showAnimation = true;

    /**
     * Packs the argument and animation flag into the bundle under the same keys that onCreate
     * reads them back from.
     */
    public static QuoteTypeFragment newInstance(String argument, boolean showAnimation) {
        QuoteTypeFragment instance = new QuoteTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newly.StringDecoder.decode("", ""), argument);
        bundle.putBoolean(newly.StringDecoder.decode("", ""), showAnimation);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_quote_type;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        resumeChildren();
    }

    /**
     * 刷新可见的子界面
     */
    @Override
    public void refreshData() {
        if (dataFragment != null && dataFragment.isVisible()) {
            dataFragment.refreshData();
        }
        if (conflictFragment != null && conflictFragment.isVisible()) {
            conflictFragment.refreshData();
        }
    }

    /**
     * 让可见的子界面重新加载
     */
    public void resumeChildren() {
        if (dataFragment != null && dataFragment.isVisible()) {
            dataFragment.reloadQuotes();
        }
        if (conflictFragment != null && conflictFragment.isVisible()) {
            conflictFragment.reloadQuotes();
        }
    }

    public void showDataFragment(boolean smoothScrollToLastLifeForce) {
        tag = newly.StringDecoder.decode("", "") + argument;

        // A child already registered under this tag is reused; only a reused child is reloaded and
        // scrolled here, since a new one gets the flag through newInstance.
        dataFragment = (data.DataFragment) fragmentManager.findFragmentByTag(tag);
        if (dataFragment == null) {
            dataFragment = data.DataFragment.newInstance(argument, smoothScrollToLastLifeForce);
        } else if (smoothScrollToLastLifeForce) {
            dataFragment.reloadQuotes();
            dataFragment.scrollToLatest();
        }
        showFragment(dataFragment);
    }

    /**
     * 按保存的设置显示冲突界面或数据界面
     */
    @Override
    public void initView() {
        showConflict = defendant.SpUtils.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true);
        if (showConflict) {
            showConflictFragment(showAnimation);
        } else {
            showDataFragment(showAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay: an empty argument and animation on.
        if (getArguments() != null) {
            argument = getArguments().getString(newly.StringDecoder.decode("", ""));
            showAnimation = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, data is refreshed first and the children are reloaded after.
        if (!hidden) {
            refreshData();
            resumeChildren();
        }
    }

    public void showConflictFragment(boolean smoothScrollToLastLifeForce) {
        tag = newly.StringDecoder.decode("", "") + argument;

        conflictFragment = (conflict.ConflictFragment) fragmentManager.findFragmentByTag(tag);
        if (conflictFragment == null) {
            conflictFragment = conflict.ConflictFragment.newInstance(argument, smoothScrollToLastLifeForce);
        } else if (smoothScrollToLastLifeForce) {
            conflictFragment.reloadQuotes();
            conflictFragment.scrollToLatest();
        }
        showFragment(conflictFragment);
    }

    @Override
    public void onContractChanged(int contractId) {
        super.onContractChanged(contractId);
        // After the base handling, the new contract id goes only to children that are currently
        // visible.
        if (dataFragment != null && dataFragment.isVisible()) {
            dataFragment.onContractChanged(contractId);
        }
        if (conflictFragment != null && conflictFragment.isVisible()) {
            conflictFragment.onContractChanged(contractId);
        }
    }

    /**
     * 通知当前显示的子界面已被选中
     */
    public void dispatchPageSelected() {
        // Only the child equal to currentFragment is notified, so at most one receives
        // onPageSelected.
        if (dataFragment != null) {
            if (currentFragment == dataFragment) {
                dataFragment.onPageSelected();
            }
        }
        if (conflictFragment != null) {
            if (currentFragment == conflictFragment) {
                conflictFragment.onPageSelected();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, shared state is updated before the children refresh, get selected
        // and reload.
        if (isVisibleToUser) {
            container.SharedState.getInstance().update();
            refreshData();
            dispatchPageSelected();
            resumeChildren();
        }

        // The conflict child receives the hint for both true and false, not only when this
        // fragment becomes visible.
        if (conflictFragment != null){
            conflictFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void showFragment(BaseFragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // The child is added only when nothing is registered under the current tag and it is not
        // yet added, so repeated calls just hide and show.
        if (fragmentManager.findFragmentByTag(tag) == null && !fragment.isAdded()) {
            try {
                fragmentTransaction.add(R.id.contentFragment, fragment, tag);
            } catch (IllegalStateException e) {
            }
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(fragment);
        // Committing while allowing state loss lets the switch run even after state was saved,
        // though it may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Recorded after the commit so the next call hides this child.
        currentFragment = fragment;
    }

    public void switchQuoteType(boolean showConflict, boolean smoothScrollToLastLifeForce) {
        this.showConflict = showConflict;
        if (this.showConflict) {
            // An existing child is reloaded and scrolled to the latest entry on every switch,
            // since true is passed here.
            showConflictFragment(true);
        } else {
            showDataFragment(true);
        }
    }
}
