/*
 * Hosts one DepoDrawFragment under a themed title bar whose left button closes the screen and
 * whose right button opens page 1 through PageRouter. initData builds the fragment with a single
 * string argument and shows it. onActivityResult finishes with result 214, asks the fragment to
 * reload on 405, and forwards every other result to the fragment.
 */
package app.ui.main.deposit;

import android.content.Intent;
import android.os.Bundle;

import point.BaseActivity;
import highly.PageRouter;
import theme.ThemeManager;
import install.DepoDrawFragment;
import ancient.ActivityHelper;
import department.TitleClickListener;

import hyh.ph.bn.R;

public class DepoDrawActivity extends BaseActivity {

    public DepoDrawFragment drawFragment;
    public String pageType = newly.JetSelf.ventrodorsal("", "");
    public ActivityHelper activityHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.depo_draw_index_title4);
        titleBar.rightButton.setColorValue(ThemeManager.getInstance().themeColorA,
                ThemeManager.getInstance().themeColorA);
        titleBar.setRightResource(0,R.string.depo_draw_index_title3);
        titleBar.rightButton.setTextBold(true);
        titleBar.setBtnClickListener(new TitleClickListener(){

            @Override
            public void onClick(int v) {
                if (v == R.id.title_left_btn) {
                    finish();
                }else if (v == R.id.title_right_btn){
                    PageRouter.openPage(DepoDrawActivity.this , 1);
                }
            }
        });
    }


    @Override
    public void initData() {
        activityHelper = new ActivityHelper(this);
        setAutoLoad(false);

        initFragment();
    }

    public final void initFragment() {
        drawFragment = new DepoDrawFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newly.JetSelf.ventrodorsal("", ""),"");
        drawFragment.setArguments(bundle);
        showFragment(drawFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 214 result is handed on to whoever started this activity before it finishes.
        if (resultCode==214){
            setResult(214);
            finish();
        }else if (resultCode==405){
            // drawFragment is only assigned in initFragment, so these null checks cover results
            // that arrive before initData has run.
            if (drawFragment != null) drawFragment.loadData();
        }else {
            if (drawFragment != null) drawFragment.onActivityResult(requestCode,resultCode, data);
        }
    }
}
