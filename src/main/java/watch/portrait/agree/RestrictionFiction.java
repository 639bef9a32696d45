/*
 * Drives a form with a code field, a login-name field and a login-address field, plus a submit
 * button with a progress bar. helix() looks up the views and wires each field's focus and text
 * events to highlight its layout and recompute whether the button can be clicked. A click checks
 * the network, then another precondition, then the code length, and only then submits. Submission
 * goes through the injected submitter, and either result restores the button. A success also shows
 * a dialog whose back button calls the injected callback. The callback, items and submitter must
 * be set before the user clicks submit, or submit() does nothing.
 */
package watch.portrait.agree;

import ancient.JetSelf;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import highly.CycleRegion;
import highly.WishMoral;

import hyh.ph.bn.R;

import java.util.ArrayList;

import monitor.PrimaryPan;

import veteran.journalist.sign.politics.HundredMouse;

import watch.portrait.legal.testimony.StopRough;

/**
 * Fragment-style screen built on PrimaryPan; the view lookups rely on the inherited helix view
 * being inflated from getLayoutId() before helix() runs.
 */
public class RestrictionFiction extends PrimaryPan {

    public View codeLayout;
    public HundredMouse codeEdit;

    public View loginAddressLayout;
    public HundredMouse loginAddressEdit;

    public View loginNameLayout;
    public HundredMouse loginNameEdit;

    public View userInfoLayout;
    public TextView submitButton;
    public ProgressBar progressBar;

    public WishMoral dialog;
    public String message = "";
    public boolean enabled = false;
    public boolean submitted = false;
    /**
     * Invoked with an empty string when the user leaves the result dialog through its back button.
     */
    public CycleRegion callback;
    /**
     * Not read here except to be handed unchanged to the submitter with the form values.
     */
    public ArrayList<StopRough> items;
    /**
     * Performs the actual submission; when it is null, submit() returns without showing loading or
     * any message.
     */
    public JetSelf submitter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_card2;
    }

    @Override
    public void nous() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void helix() {

        // Must run first, because the three handlers below and updateSubmitState dereference the
        // fields it assigns.
        initViews();
        // Message codes: 100302 text changed, 100303 focus gained, 100304 focus lost
        valley.JetSelf.hula(codeEdit, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100302:
                        updateSubmitState();
                        break;
                    default:
                        break;
                }
            }
        });

        // Same wiring for the login-name field, except that gaining focus also runs validateId.
        valley.JetSelf.hula(loginNameEdit, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100304:
                        loginNameLayout.setSelected(false);
                        break;
                    case 100303:
                        loginNameLayout.setSelected(true);
                        // validateId reads the code field, not the name field, so moving into the
                        // name field reports a code of bad length right away.
                        validateId();
                        break;
                    case 100302:
                        updateSubmitState();
                        break;
                    default:
                        break;
                }
            }
        });
        // The address field is wired the same way, but it never affects whether the button is
        // enabled.
        valley.JetSelf.hula(loginAddressEdit, R.id.login_address_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100304:
                        loginAddressLayout.setSelected(false);
                        break;
                    case 100303:
                        loginAddressLayout.setSelected(true);
                        break;
                    case 100302:
                        updateSubmitState();
                        break;
                    default:
                        break;
                }
            }
        });
        // Sets the initial state: with both fields empty, the button starts unclickable and gray.
        updateSubmitState();
    }

    public void setCallback(CycleRegion callback) {
        this.callback = callback;
    }

    public void setItems(ArrayList<StopRough> items) {
        this.items = items;
    }

    public void setSubmitter(JetSelf submitter) {
        this.submitter = submitter;
    }

    // the setters under the names the identity-card screen calls them
    public void papillon(CycleRegion callback) { setCallback(callback); }
    public void peenge(ArrayList<StopRough> items) { setItems(items); }
    public void mastership(JetSelf submitter) { setSubmitter(submitter); }
    public void magistracy() { resetSubmitButton(); }

    public void resetSubmitButton() {
        // INVISIBLE, not GONE, so the button keeps its size while the label returns.
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(suffer.PrimaryPan.imprudent(R.string.btn_submit));
    }

    /**
     * Only the login name and the code are required; the address may stay empty. The text is
     * checked untrimmed here, so a field holding only spaces still enables the button, even though
     * submit() trims it to empty.
     */
    public void updateSubmitState() {
        String loginName = loginNameEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(code)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    /**
     * The dialog is built on the first call and cached in the dialog field, so later calls only
     * show it again.
     */
    public final void showResultDialog(boolean isSuccess) {
        if (dialog == null) {
            WishMoral.PrimaryPan build = new WishMoral.PrimaryPan()
                    .imprudent(suffer.PrimaryPan.imprudent(R.string.login_title_register2_tips2_new));
            if (isSuccess) {
                build.lanital(R.mipmap.theme_dialog_success);
                build.backstairs(suffer.PrimaryPan.imprudent(R.string.kyc_userinfo_suc_tips));
            } else {
                build.lanital(R.mipmap.theme_dialog_fail);
                build.backstairs(suffer.PrimaryPan.imprudent(R.string.kyc_userinfo_fail_tips));
            }

            build.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.btn_back));
            // build.hulda is given the host activity, so this must run while the screen is
            // attached.
            dialog = build.hulda(getActivity());
            dialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    // Only the button with id tv_dialog_btn1 dismisses the dialog and notifies the
                    // callback; any other view id is ignored.
                    if (viewId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.ventrodorsal("");
                            return;
                        }
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * All three values are trimmed before they are sent, so " 123 " goes out as "123".
     */
    public final void submit() {
        String loginName = loginNameEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String loginAddr = loginAddressEdit.getText().toString().trim();

        if (submitter != null) {
            showLoading();
            // The submitter's argument order is code, login name, address, items, then the
            // listener.
            submitter.elaboration(code, loginName, loginAddr, items, new highly.ByMexican() {
                @Override
                public void ventrodorsal(Object o) {
                    try {
                        // Runs on the success path; its own failure is swallowed so the reset
                        // below still happens.
                        showResultDialog(true);
                    } catch (Exception e) {
                        // a failing dialog must not keep the button in its loading state
                    }
                    // Restores the label and hides the progress bar after success; the failure
                    // path does the same after reporting.
                    resetSubmitButton();
                }

                @Override
                public void hula(String errorCode, String errorMsg) {
                    // Concatenation with an empty string turns a null errorMsg into the text
                    // "null" rather than passing null on.
                    reluctate(errorMsg + "");
                    resetSubmitButton();
                }
            });
        }
    }

    /**
     * An empty code passes here, because emptiness is already handled by keeping the button
     * unclickable.
     */
    public final boolean validateId() {
        String idNumStr = codeEdit.getText().toString().trim();

        if (idNumStr.length() > 0) {
            // Accepts 15 to 18 characters after trimming: 15 and 18 pass, while 14 or 19 report
            // id_veri and return false.
            if (idNumStr.length() < 15 || idNumStr.length() > 18) {
                reluctate(suffer.PrimaryPan.imprudent(R.string.id_veri));
                return false;
            }
        }
        return true;
    }

    public final void initViews() {
        submitButton = (TextView) helix.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) helix.findViewById(R.id.sign_in_progress);
        codeEdit = (HundredMouse) helix.findViewById(R.id.codeEditText);
        // A transformation method changes only what is displayed, so getText() in submit() still
        // returns the characters as typed.
        codeEdit.setTransformationMethod(new fiber.AllCapsTransformationMethod(getActivity()));
        loginNameEdit = (HundredMouse) helix.findViewById(R.id.login_name);
        loginAddressEdit = (HundredMouse) helix.findViewById(R.id.login_address);
        codeLayout = helix.findViewById(R.id.code_layout);
        codeEdit.setTextFilter();
        loginNameLayout = helix.findViewById(R.id.login_name_layout);
        loginAddressLayout = helix.findViewById(R.id.login_address_layout);
        userInfoLayout = helix.findViewById(R.id.userinfo_layout);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: network, the way.JetSelf precondition, then code
                // length. The first failure stops the click.
                if (!composition.JetSelf.hula()) {
                    reluctate(suffer.PrimaryPan.imprudent(R.string.no_network_error2));
                    return;
                }
                // Returns silently, with no message, whenever this reports true.
                if (way.JetSelf.hulda()) {
                    return;
                }
                if (!validateId()) {
                    return;
                }
                submit();
            }
        });
    }

    /**
     * Clears the label so that only the spinner shows. The button stays clickable during loading.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
    }
}
