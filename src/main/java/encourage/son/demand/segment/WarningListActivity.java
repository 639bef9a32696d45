/*
 * Screen that hosts a warning-list fragment under the title bar supplied by the base activity.
 * initView sets up the title bar: its left button closes the screen and its right button opens
 * another page through PageNavigator, and fast repeated clicks are dropped. The fragment is
 * created and shown only after a result with request code 11, RESULT_OK and a bind status of 1,
 * which is also the value used when the extra is absent. finish reports RESULT_OK with an empty
 * Intent to whoever started this screen.
 */
package encourage.son.demand.segment;

import android.content.Intent;

import hyh.ph.bn.R;

/**
 * 预警列表页面
 */
public class WarningListActivity extends point.BaseActivity {

    public environment.WarningListFragment warningPresenter;

    @Override public int getLayoutId() {
        return R.layout.activity_warning_list;
    }

    @Override public void initData() {
    }

    @Override public void initView() {
        setupTitleBar();
    }

    public final void setupTitleBar() {
        titleBar.setDividerView(false);
        titleBar.setAppTitleBold(suffer.ResUtils.getString(R.string.warning_list_apptitle));
        titleBar.setRightResource(R.mipmap.a_icon_waring1, 0);
        titleBar.setBtnClickListener(new department.OnTitleClickListener() {
            @Override public void onTitleClick(int id) {
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                if (id == R.id.title_left_btn) {
                    WarningListActivity.this.finish();
                } else if (id == R.id.title_right_btn) {
                    highly.PageNavigator.open(WarningListActivity.this, true, 0, 0, null);
                }
            }
        });
    }

    public final void initPresenter() {
        fragmentTag = newly.StringDecoder.decode("", "");
        // Reuses the existing fragment on later results, so repeated bind results don't stack new
        // instances.
        if (warningPresenter == null) {
            warningPresenter = environment.WarningListFragment.newInstance();
        }
        showFragment(warningPresenter);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 11){
            if (resultCode == RESULT_OK) {
                int bindStatus = data.getIntExtra(newly.StringDecoder.decode("", ""), 1);
                if(bindStatus == 1){
                    titleBar.tabTitle.selectTab(R.id.rl_main_top_left_tab);
                    initPresenter();
                }
            }
        }
    }

    /**
     * Asks the fragment to refresh its data; does nothing until initPresenter has created the
     * fragment.
     */
    public void releasePresenter() {
        if (warningPresenter != null) {
            warningPresenter.refreshData();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void finish() {
        setResult(RESULT_OK, new Intent());
        super.finish();
    }
}
