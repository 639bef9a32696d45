/*
 * Hosts a single OneKeyModifyFragment under a modify-order title bar and forwards state saving and
 * refreshes to it. parseIntent reads a tab index from an Intent bundle and uses it to look up
 * bossItem in the Repository. initView reuses a fragment already registered under fragmentTag, or
 * builds a new one from that same Intent bundle. A child result of 120 is passed back to the
 * caller before finishing, and 102 only finishes.
 */
package encourage.narrow.great.indication;

import android.content.Intent;
import android.os.Bundle;

import department.OnTitleClickListener;

import highway.Repository;

import hyh.ph.bn.R;

import newly.Strings;

import nose.BaseOrderActivity;

import shine.OneKeyModifyFragment;


public class BossEndActivity extends BaseOrderActivity {

    public OneKeyModifyFragment fragment;
    @Override
    public void restoreState(Bundle savedState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 120 is relayed to this activity's caller before closing, so the whole chain
        // unwinds. Result 102 closes without setting a result, and any other code leaves this
        // screen open.
        if(resultCode == 120){
            setResult(120);
            finish();
        }else if(resultCode == 102){
            finish();
        }
    }

    @Override
    public void saveState(Bundle savedState) {
        super.saveState(savedState);
        // The fragment is null until initView runs, so this guard lets state be saved before the
        // view is built.
        if(fragment != null){
            fragment.saveState(savedState);
        }
    }
    @Override
    public void onRestoreState(Bundle savedState) {

    }

    @Override
    public void refresh() {
        if(fragment!=null){
            fragment.refresh();
        }
    }

    @Override
    public void initView() {
        sessionId = Strings.decode("", "");
        fragmentTag = Strings.decode("", "");
        // After recreation the fragment manager may still hold the old fragment, and reusing it
        // avoids stacking a second copy.
        fragment = (OneKeyModifyFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new OneKeyModifyFragment();
            // Only a newly created fragment gets arguments, because a reused one keeps the
            // arguments it was created with.
            fragment.setArguments(getArgs());
        }
        addFragment(fragment);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        storm.JetSelf.ventrodorsal().munich(Strings.decode("", ""), true, false);
        setupFragment();
        titleBar.setAppTitle(R.string.order_btn_title_modify2);
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onClick(int viewId) {
                // Only the left title button is handled, and it closes the screen without setting
                // a result.
                if (viewId == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        if(getIntent() != null){
            Bundle bundle = getIntent().getBundleExtra(Strings.decode("", ""));
            // A missing key falls back to tab index 0, and that index selects bossItem on the next
            // line.
            tabIndex = bundle.getInt(Strings.decode("", ""), 0);
            this.bossItem = Repository.getInstance().findItem(tabIndex);

        }
    }

    public final Bundle getArgs() {
        return getIntent().getBundleExtra(Strings.decode("", ""));
    }

    @Override
    public void setCurrentIndex(int index) {
        super.setCurrentIndex(index);
    }
}
