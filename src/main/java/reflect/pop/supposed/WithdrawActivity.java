/*
 * Hosts the withdrawal screen, switching between a history fragment and a result-list fragment
 * under one title bar. initData creates the presenter and then opens the history view. When the
 * history fragment reports a result through its callback, the presenter is asked to request again
 * and the result object is passed to showWithdrawList. Both show methods store their fragment tag
 * in the inherited fragmentTag. The back key and the left title button check that tag to decide
 * between finishing and returning to history. The title bar's right button and the records link
 * are visible only while history is shown.
 */
package reflect.pop.supposed;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import department.TitleClickListener;

import highly.RequestCallback;

import hyh.ph.bn.R;

import whether.post.unknown.proposal.EncodeTextView;

public class WithdrawActivity extends point.BaseActivity {
    public EncodeTextView drawListView;
    public install.DepoDrawFragment historyFragment;
    public sand.DepoDrawResultFragment withdrawListFragment;
    public ancient.WithdrawPresenter presenter;
    public String drawType = newly.StringCipher.decrypt("", "");

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw;
    }

    /**
     * 显示提款历史
     */
    public final void showHistory() {
        fragmentTag = newly.StringCipher.decrypt("", "");
        // Looks the fragment up by tag first so that an instance the fragment manager already
        // holds is reused; only a newly created one gets its arguments and callback.
        historyFragment = (install.DepoDrawFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (historyFragment == null) {
            historyFragment = new install.DepoDrawFragment();
            Bundle bundle = new Bundle();
            bundle.putString(newly.StringCipher.decrypt("", ""), "");
            historyFragment.setArguments(bundle);
            historyFragment.setRegionListener(new RequestCallback() {
                @Override
                public void onResult(Object obj) {
                    if (presenter != null) {
                        // Runs before the switch to the list view, and is skipped while presenter
                        // is still null, as it is before initData has run.
                        presenter.request(15);
                    }
                    // The cast requires the fragment to report a JetSelf; any other object throws
                    // ClassCastException here.
                    father.JetSelf info = (father.JetSelf) obj;
                    showWithdrawList(info);
                }
            });
        }
        // History mode shows the right button and the records link; showWithdrawList hides both
        // again.
        titleBar.setRightButton(true);
        drawListView.setVisibility(View.VISIBLE);
        showFragment(historyFragment);
    }

    /**
     * 显示提款列表
     **/

    public final void showWithdrawList(father.JetSelf info) {
        fragmentTag = newly.StringCipher.decrypt("", "");
        withdrawListFragment = (sand.DepoDrawResultFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // A new fragment receives info through newInstance, while a reused one gets it through
        // bindDrawResult, so a repeated result replaces the data shown in the existing fragment.
        if (withdrawListFragment == null) {
            withdrawListFragment = sand.DepoDrawResultFragment.newInstance(info);
            withdrawListFragment.setResultCallback(new RequestCallback() {
                @Override
                public void onResult(Object obj) {
                }
            });
        } else {
            withdrawListFragment.bindDrawResult(info);
        }
        titleBar.setRightButton(false);
        drawListView.setVisibility(View.GONE);
        showFragment(withdrawListFragment);
    }

    @Override
    public void initData() {
        // Created before showHistory so that the history callback finds a non-null presenter.
        presenter = new ancient.WithdrawPresenter(WithdrawActivity.this);
        setImmersive(false);
        showHistory();
    }


    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.me_top_withdraw);
        titleBar.rightButton.setColorValue(theme.ThemeManager.getInstance().themeColorA, theme.ThemeManager.getInstance().themeColorA);
        titleBar.setRightResource(0, R.string.draw_help);
        titleBar.setBtnClickListener(new TitleClickListener() {
            @Override
            public void onClick(int id) {
                if (id == R.id.title_left_btn) {
                    // Follows the same rule as onKeyDown: finish when the current tag equals this
                    // decrypted tag, otherwise go back to history.
                    if (fragmentTag.equals(newly.StringCipher.decrypt("", ""))) {
                        finish();
                    } else {
                        showHistory();
                    }

                } else if (id == R.id.title_right_btn) {
                    String typeThrough = newly.StringCipher.decrypt("", "");
                    // Builds a key/value JetSelf and hands it to PageRouter.openPage, which opens
                    // another page from this activity.
                    father.JetSelf info = new father.JetSelf();
                    info.put(newly.StringCipher.decrypt("", ""), typeThrough);
                    info.put(newly.StringCipher.decrypt("", ""), newly.StringCipher.decrypt("", ""));
                    highly.PageRouter.openPage(WithdrawActivity.this, info);
                }
            }
        });

        drawListView = findViewById(R.id.tv_draw_list);
        drawListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.PageRouter.openRecords(WithdrawActivity.this,"");
            }
        });
        drawListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 214 result is passed on to this activity's own caller through setResult before
        // finishing; 405 instead reloads the list fragment in place, if one exists.
        if (resultCode == 214) {
            setResult(214);
            finish();
        } else if (resultCode == 405) {
            if (withdrawListFragment != null)
                withdrawListFragment.initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentTag.equals(newly.StringCipher.decrypt("", ""))) {
                finish();
            } else {
                showHistory();
            }
            // Returning true consumes the back key so the superclass does not also handle it;
            // every other key falls through to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
