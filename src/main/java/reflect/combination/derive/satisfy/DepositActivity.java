/*
 * Hosts the deposit flow, switching between a deposit fragment and an error/detail fragment
 * through the base activity's showFragment and fragmentTag. parseIntent reads the wallet type from
 * the launching intent, and initData then shows the deposit fragment created with that type, so
 * the deposit fragment sees NONE unless parseIntent ran first. Back presses go through onKeyDown:
 * when fragmentTag matches one decoded tag it reloads the deposit fragment, otherwise
 * showExitDialog either finishes at once or asks with a single cached ConfirmDialog. A child
 * result code of 213 also closes the activity.
 */
package reflect.combination.derive.satisfy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;

import corporate.DepositFragment;

import highly.AppState;

import hyh.ph.bn.R;

import minor.ConfirmDialog;

import newly.StringDecoder;

import suffer.ResUtils;

import watch.delivery.service.worried.ModestCoffee;

public class DepositActivity extends point.BaseActivity {

    /**
     * Both fragment fields are reassigned on every load, taken from the fragment manager by tag or
     * newly created; showExitDialog compares currentFragment with depositFragment.
     */
    public DepositFragment depositFragment = null;
    public german.DepositErrorFragment detail = null;
    public intervention.DepositModel depositModel= null ;
    /**
     * Built lazily in showExitDialog and set back to null after a button click or a dismissal, so
     * the next exit attempt builds a fresh dialog.
     */
    public ConfirmDialog dialog ;

    public ModestCoffee.WalletType walletType = ModestCoffee.WalletType.NONE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            // The cast result is assigned without a check, so walletType becomes null, not NONE,
            // when the intent has no such extra.
            walletType =(ModestCoffee.WalletType) getIntent().getSerializableExtra(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initData() {
        loadDepositFragment();
    }

    /**
     * Only the negative button finishes the activity; either button then dismisses the dialog and
     * clears the field.
     */
    private void onDialogButtonClick(int which) {
        if (which == R.id.action_btn_neg) {
            super.finish();
        }
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Handles dismissals that do not come through a button: cancels and clears the cached dialog
     * if the field is still set.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        if (null != this.dialog) {
            this.dialog.cancel();
            this.dialog = null;
        }

    }

    public void showExitDialog() {

        // Leaves without asking when the app-wide skip flag is set or the deposit fragment is not
        // the one currently shown.
        if (AppState.getInstance().skipExitPrompt || currentFragment != depositFragment) {
            super.finish();
        } else {
            if (null == dialog) {
                SpannableString spannableString;
                // With user settings disabled and accountType 2, one phrase in the title is
                // coloured red; for example, a key found at index 12 with length 6 colours
                // characters 12 to 17.
                if(!highly.UserSettings.getInstance().isEnabled()&&AppState.getInstance().accountType ==2) {
                    String showTipStr = ResUtils.getString(R.string.deposit_index_retrun_title_for_bsize);
                    String redTip = ResUtils.getString(R.string.deposit_index_retrun_key_for_bsize);
                    spannableString = new SpannableString(showTipStr);
                    int start = showTipStr.indexOf(redTip);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), start, start + redTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }else {
                    spannableString = new SpannableString(ResUtils.getString(R.string.deposit_index_retrun_title));
                }
                String yesStr = ResUtils.getString(R.string.deposit_index_retrun_btn_1);
                String noStr = ResUtils.getString(R.string.deposit_index_retrun_btn_2);
                dialog = new ConfirmDialog(this, spannableString, yesStr, noStr);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnButtonClickListener((which) -> onDialogButtonClick(which));
            }
            if (null != dialog) {
                dialog.show();
            }
            // The dismiss listener is set again on each call, replacing the earlier one on the
            // same dialog.
            dialog.setOnDismissListener((dialog) -> {
                onDialogDismiss(dialog);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 213 finishes this activity; any other result leaves it open.
        if (resultCode == 213) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the system never finishes the activity directly; it either
        // swaps fragments or goes through showExitDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentTag.equals(StringDecoder.decode("", ""))) {
                loadDepositFragment();
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 返回：与返回键相同（详情页回到充值页，否则问是否离开）。 */
    public void goBack() {
        // Passes a null KeyEvent, which onKeyDown does not read for the back key.
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    /**
     * fragmentTag is set before the lookup so showFragment and later back presses see it; an
     * existing fragment under that tag is reused and then the service argument is ignored.
     */
    public void loadDetail(String service) {
        fragmentTag = StringDecoder.decode("", "");
        detail = (german.DepositErrorFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (null == detail) {
            detail = german.DepositErrorFragment.newInstance(service);
        }
        showFragment(detail);
    }

    /**
     * Same reuse rule: an existing deposit fragment keeps the wallet type it was first created
     * with.
     */
    public void loadDepositFragment() {
        fragmentTag = StringDecoder.decode("", "");
        depositFragment = (DepositFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (null == depositFragment) {
            depositFragment = DepositFragment.newInstance(walletType);
        }
        showFragment(depositFragment);
    }
}
