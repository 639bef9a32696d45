/*
 * Hosts UserInfoInputFragment in a screen set up by two intent extras, an int mode and a read-only
 * flag. initView reads them, picks the title from the mode, makes the left title button finish the
 * activity, and passes both values to the fragment.
 */
package especially.barrel;

import department.TitleClickListener;

import dramatically.wisdom.target.boy.UserInfoInputFragment;

import highly.RequestCallback;

import hyh.ph.bn.R;

public class KycUserInfoInputActivity extends point.BaseActivity {

    public UserInfoInputFragment userInfoFragment;

    /**
     * The default of 1 is replaced in initView, where a missing extra gives 0 and so selects the
     * pre-approval title.
     */
    public int mode = 1;
    public boolean readOnly = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc_userinfo_input;
    }

    @Override
    public void initView() {
        mode = getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 0);
        readOnly = getIntent().getBooleanExtra(newly.StringDecoder.decode("", ""), false);
        titleBar.setDividerView(false);
        if (mode == 1) {
            titleBar.setAppTitle(R.string.kyc_userinfo_title);
        } else {
            titleBar.setAppTitle(R.string.kyc_pre_approval);
        }
        titleBar.setBtnClickListener(new TitleClickListener(){
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.title_left_btn){
                    finish();
                }
            }
        });
        // The cast requires the layout to declare a UserInfoInputFragment under this id; a null
        // result fails on the next line.
        userInfoFragment = (UserInfoInputFragment) fragmentHolder.findFragment(R.id.userInfoInputFragment);
        userInfoFragment.setMode(mode);
        userInfoFragment.setReadOnly(readOnly);
        // Results reported by the fragment are ignored.
        userInfoFragment.setCallback(new RequestCallback() {
            @Override
            public void onResult(Object params) {

            }
        });
    }


    @Override
    public void initData() {

    }
}
