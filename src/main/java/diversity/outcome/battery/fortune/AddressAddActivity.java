/*
 * A screen for entering an address with a remark and a checkbox, then submitting it either as a
 * new entry or as an edit of an existing one. parseIntent reads initialAddress, initialData and
 * mode. initView binds the views and derives addressPrefix and addressLength from initialAddress.
 * initData then needs all of these to set the button state and prefill the form. A valid submit
 * goes either to submitNew, which fills store and opens the confirm sheet, or to submitEdit, which
 * finishes directly. The scan button asks for a permission first, then launches a scanner whose
 * text result fills the address input.
 */
package diversity.outcome.battery.fortune;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import dramatically.dependent.simple.retirement.EverElectricActivity;

import highly.RequestCallback;

import hyh.ph.bn.R;

import loose.NavigationRequest;
import loose.ResultContract;
import loose.ResultInfo;

import newly.Strings;

import point.BaseActivity;

import palm.ActionSheet;

import father.JetSelf;

import ancient.AddressApi;

import department.PermissionHelper;

import cultural.ScreenUtil;

import valley.ClearBinder;

import way.Guard;


import suffer.StringRes;

import veteran.journalist.sign.politics.ClearableEditText;

import recommendation.ms.OffsetCheckBox;

public class AddressAddActivity extends BaseActivity {

    public TextView titleView2;

    public String placeholder = Strings.text("", "");

    /**
     * 地址的总正确长度
     */
    public int addressLength = 0;

    /**
     * Read in parseIntent and used without a null check by initView and applyInitialData, so the
     * launching intent must supply it.
     */
    public String initialAddress;

    public PermissionHelper permissionHelper;

    public TextView submitButton;
    public ClearableEditText addressInput;
    /**
     * Set in initView from the marker found in initialAddress; validateAddress requires the
     * trimmed input to start with it.
     */
    public String addressPrefix = "";

    public TextView errorView;
    public ClearableEditText remarkInput;
    public TextView titleView1;

    public View addressLayout;
    public View remarkLayout;
    public OffsetCheckBox offsetCheckBox;
    public ProgressBar progressBar;
    /**
     * True between showLoading and hideLoading; submitNew and submitEdit return early while it is
     * set, so a second tap cannot send a duplicate request.
     */
    public boolean loading = false;

    public View contentLayout;
    public View scanButton;
    /**
     * These originals are copied from initialData and compared in onClick to choose submitNew,
     * submitEdit or a no-change toast.
     */
    public String originalAddress = "";
    public String originalRemark = "";
    public boolean originalChecked = false;
    public JetSelf initialData;

    public String mode;
    public AddressApi addressApi;
    /**
     * Stays 0 unless initialData supplies an id; passed to submitEdit to identify the entry.
     */
    public int addressId = 0;
    public ActionSheet actionSheet;

    /**
     * Created in initData and filled by applyInitialData and a successful submitNew; the confirm
     * callback returns it to the caller as an intent extra.
     */
    public JetSelf store;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; replies arrive in onScanResult.
     */
    public final ActivityResultLauncher<NavigationRequest> scanLauncher = registerForActivityResult(new ResultContract(), this::onScanResult);

    /**
     * A non-null message is the scanned text and replaces the address input; when it is null, the
     * input is left unchanged.
     */
    private void onScanResult(ResultInfo data) {
        if (data.getMessage() == null) {
            Intent result = data.getIntent();
            if (result != null) {
                result.hasExtra(Strings.text("", ""));
            }
        } else {
            addressInput.setText(data.getMessage());
        }
    }

    /**
     * 提交完信息后，去弹出弹窗，填写完成与取消的状态处理
     */
    public final void showConfirmSheet() {
        // The sheet receives store and mode; both callbacks toast a non-empty message, but only
        // confirm sets the result and closes the screen.
        actionSheet = new ActionSheet(context, StringRes.get(R.string.depo_ut_draw_btn2), store, mode, new ActionSheet.Listener() {
            @Override
            public void onCancel(String msg) {
                if (!"".equals(msg)) {
                    showToast(msg);
                }
            }

            @Override
            public void onConfirm(String msg) {
                if (!"".equals(msg)) {
                    showToast(msg);
                }
                Intent intent = new Intent();
                intent.putExtra(Strings.text("", ""), store);
                // Result code 213 carries store here, while submitEdit sets the same code without
                // data.
                setResult(213, intent);
                finish();
            }
        });
        actionSheet.show();
    }

    /**
     * Must run after parseIntent and initView: updateButtonState reads the views, and
     * applyInitialData uses initialAddress, mode and the addressLength that initView sets.
     */
    @Override
    public void initData() {
        addressApi = new AddressApi(this);
        store = new JetSelf();
        updateButtonState();
        applyInitialData();
    }

    public final void applyInitialData() {
        if (initialAddress.contains(Strings.text("", ""))) {
            // Text before the first separator goes to titleView1 and text after it goes to
            // titleView2; the +1 drops one character at the separator's index.
            titleView1.setText(initialAddress.substring(0, initialAddress.indexOf(Strings.text("", ""))));
            titleView2.setText(initialAddress.substring(initialAddress.indexOf(Strings.text("", "")) + 1));
        }

        if (initialAddress.contains(Strings.text("", ""))) {
            // Hint and error view show the same formatted text, so with addressLength 34 both show
            // the hint4 string formatted with 34.
            addressInput.setHint(StringRes.format(R.string.depo_ut_draw_hint4, addressLength));
            errorView.setText(StringRes.format(R.string.depo_ut_draw_hint4, addressLength));
        } else {
            if (initialAddress.contains(Strings.text("", ""))) {
                addressInput.setHint(StringRes.format(R.string.depo_ut_draw_hint5, addressLength));
                errorView.setText(StringRes.format(R.string.depo_ut_draw_hint5, addressLength));
            } else {
                addressInput.setHint(StringRes.format(R.string.depo_ut_draw_hint4, addressLength));
                errorView.setText(StringRes.format(R.string.depo_ut_draw_hint4, addressLength));
            }
        }

        // The form is prefilled and titled btn5 only when mode matches and initialData exists;
        // every other case is titled btn1.
        if (mode.equals(Strings.text("", ""))) {
            if (initialData != null) {
                originalAddress = initialData.getString(Strings.text("", ""));
                originalRemark = initialData.getString(Strings.text("", ""));
                originalChecked = initialData.getBoolean(Strings.text("", ""));
                addressId = initialData.getInt(Strings.text("", ""));
                // The id is also written into store, so the record handed back on confirm carries
                // it.
                store.putInt(Strings.text("", ""), addressId);
                addressInput.setText(originalAddress);
                remarkInput.setText(originalRemark);
                offsetCheckBox.setChecked(originalChecked);
                titleBar.setAppTitle(R.string.depo_ut_draw_btn5);
            } else {
                titleBar.setAppTitle(R.string.depo_ut_draw_btn1);
            }
        } else {
            titleBar.setAppTitle(R.string.depo_ut_draw_btn1);
        }
    }

    /**
     * TextUtils.isEmpty only checks for zero length, so whitespace-only input still enables the
     * button even though validateAddress trims it and fails.
     */
    public final void updateButtonState() {
        if (!TextUtils.isEmpty(addressInput.getText().toString())) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }


    @Override
    public void onClick(View v) {
        // Returns early when Guard.isFastClick reports true, for both the submit and the scan
        // button.
        if (Guard.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.sign_in_button) {
            // On failure, validateAddress has already made the error view visible, so nothing is
            // sent.
            if (!validateAddress()) {
                return;
            }
            // In the matching mode every submit uses submitNew. Otherwise a changed address also
            // uses submitNew, while an unchanged address uses submitEdit only if the remark or
            // checkbox changed. For example, same address with remark "a" changed to "b" calls
            // submitEdit, and nothing changed shows the tips5 toast.
            if (mode.equals(Strings.text("", ""))) {
                submitNew();
            } else {
                String address = addressInput.getText().toString();
                String remark = remarkInput.getText().toString();
                boolean issue = offsetCheckBox.isChecked();
                if (!originalAddress.equals(address)) {
                    submitNew();
                } else {
                    if (remark.equals(originalRemark) && issue == originalChecked) {
                        showToast(StringRes.get(R.string.depo_ut_draw_tips5));
                    } else {
                        submitEdit();
                    }
                }
            }
        } else if (v.getId() == R.id.input_address_scan) {
            startScan();
        }
    }

    /**
     * Sends initialAddress and the current address only; the remark and checkbox are not sent but
     * are saved into store on success for the confirm sheet.
     */
    public final void submitNew() {
        if (loading) {
            return;
        }
        showLoading();
        // Address and remark are captured at submit time, but the checkbox is read when the
        // success callback runs.
        final String address = addressInput.getText().toString();
        final String remark = remarkInput.getText().toString();
        addressApi.submitNew(context, initialAddress, address, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                store.putString(Strings.text("", ""), initialAddress);
                store.putString(Strings.text("", ""), address);
                store.putString(Strings.text("", ""), remark);
                store.putBoolean(Strings.text("", ""), offsetCheckBox.isChecked());
                store.putString(Strings.text("", ""), mode);
                showConfirmSheet();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                if (!"".equals(msg)) {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Sends addressId, address, checkbox state, remark and two empty strings. On success it passes
     * an empty Bundle to boom.JetSelf, toasts tips4, sets result 213 without data and closes.
     */
    public final void submitEdit() {
        if (loading) {
            return;
        }
        showLoading();
        final String address = addressInput.getText().toString();
        final String remark = remarkInput.getText().toString();
        final boolean issue = offsetCheckBox.isChecked();
        addressApi.submitEdit(this, addressId, address, issue, "", "", remark, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                boom.JetSelf.ventrodorsal().hula(Strings.text("", ""), new Bundle());
                // Both callbacks call hideLoading, so loading is cleared whichever way the request
                // ends.
                hideLoading();
                showToast(StringRes.get(R.string.depo_ut_draw_tips4));
                setResult(213);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                if (!"".equals(msg)) {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Fixes the content height at the screen height minus 132 dp, truncated to int; on a 1920 px
     * screen at density 3.0 that is 1920 − 396 = 1524 px.
     */
    public final void resizeContent() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.instance().screenHeight(context) - (int) (ScreenUtil.instance().density(context) * 132F);
        contentLayout.setLayoutParams(params);
    }

    @Override
    public void initView() {
        addressInput = (ClearableEditText) findViewById(R.id.input_address);
        remarkInput = (ClearableEditText) findViewById(R.id.input_remark);
        titleView1 = (TextView) findViewById(R.id.title_view1);
        titleView2 = (TextView) findViewById(R.id.title_view2);
        addressLayout = findViewById(R.id.input_address_layout);
        remarkLayout = findViewById(R.id.input_remark_layout);
        offsetCheckBox = (OffsetCheckBox) findViewById(R.id.offset_checkbox);
        errorView = (TextView) findViewById(R.id.error_address);
        contentLayout = findViewById(R.id.layout_content);
        scanButton = findViewById(R.id.input_address_scan);
        submitButton = (TextView) findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);

        submitButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        // For the remark field, 100302 only refreshes the button, and 100303/100304 set and clear
        // the remark row's selected state.
        ClearBinder.bind(remarkInput, R.id.input_remark_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateButtonState();
                        break;
                    case 100303:
                        remarkLayout.setSelected(true);
                        break;
                    case 100304:
                        remarkLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // The address field also revalidates on 100302, so the error view tracks the text as it
        // changes, not only on submit.
        ClearBinder.bind(addressInput, R.id.input_address_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        validateAddress();
                        updateButtonState();
                        break;
                    case 100303:
                        addressLayout.setSelected(true);
                        break;
                    case 100304:
                        addressLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
        offsetCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // The first marker found picks prefix and length: the first branch gives 34, the second 42
        // and the fallback 34. This must run before initData, whose hints are formatted with
        // addressLength.
        if (initialAddress.contains(Strings.text("", ""))) {
            addressPrefix = Strings.text("", "");
            addressLength = 34;
        } else if (initialAddress.contains(Strings.text("", ""))) {
            addressPrefix = Strings.text("", "");
            addressLength = 42;
        } else {
            addressPrefix = Strings.text("", "");
            addressLength = 34;
        }

        resizeContent();
    }

    /**
     * Trims, then requires the prefix and exactly addressLength characters, toggling errorView as
     * a side effect; with length 42, a 41-character input returns false and shows the error.
     */
    public final boolean validateAddress() {
        String address = addressInput.getText().toString().trim();
        if (address.length() > 0 && address.startsWith(addressPrefix) && address.length() == addressLength) {
            errorView.setVisibility(View.GONE);
            return true;
        } else {
            errorView.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Clears the button label while the spinner shows; hideLoading restores the btn_confirm2 label
     * and clears loading.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
        loading = true;
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(StringRes.get(R.string.btn_confirm2));
        loading = false;
    }

    @Override
    public void parseIntent() {
        // getStringExtra gives null for a missing extra; initialAddress and mode are later
        // dereferenced unchecked, so both extras must be present.
        initialAddress = getIntent().getStringExtra(Strings.text("", ""));
        initialData = (JetSelf) getIntent().getParcelableExtra(Strings.text("", ""));
        mode = getIntent().getStringExtra(Strings.text("", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_ut_address_add;
    }


    /**
     * The helper is kept in a field so onRequestPermissionsResult can forward the system reply to
     * it; on grant the scanner opens, and on denial nothing happens.
     */
    public final void startScan() {
        permissionHelper = new PermissionHelper();
        permissionHelper.request(AddressAddActivity.this, Strings.text("", ""), 5, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                launchScan();
            }

            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is null until startScan runs, so a permission result that arrives earlier is
        // not forwarded.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens EverElectricActivity without animation through scanLauncher; its reply is handled in
     * onScanResult.
     */
    public final void launchScan() {
        final NavigationRequest request = new NavigationRequest();
        request.setAnimated(false);
        request.setTarget(EverElectricActivity.class);
        scanLauncher.launch(request);
    }

}
