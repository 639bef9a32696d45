/*
 * Hosts a bulletin list fragment with the activity's own title bar hidden, and asks that fragment
 * to refresh on every resume.
 */
package dramatically.except;

import android.view.View;

import cook.BulletinListFragment;

import especially.profession.gun.CommonTitleBar;

import hyh.ph.bn.R;

import point.BaseActivity;

public class BulletinListActivity extends BaseActivity {
    public BulletinListFragment bulletinFragment;
    public CommonTitleBar mainTitleBar;

    @Override
    public void initView() {
        mainTitleBar = (CommonTitleBar) findViewById(R.id.main_tab_title_bar);
        mainTitleBar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulletin_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        bulletinFragment = new BulletinListFragment();
        showFragment(bulletinFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check skips the refresh while initData has not yet created the fragment.
        if (bulletinFragment != null) {
            bulletinFragment.refresh();
        }
    }
}
