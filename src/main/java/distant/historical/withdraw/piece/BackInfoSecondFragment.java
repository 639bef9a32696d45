/*
 * A form fragment that collects a login name, a code, a city, a type and an address. It keeps the
 * submit button enabled only while these are filled, then sends them through the presenter
 * together with the groups and kind set from outside. bindViews, run from helix, must come before
 * anything that touches the views, and nous then builds the photo and address helpers. Picker
 * selections land in fields that updateSubmitState checks. A successful submit hides the form and
 * inflates a result view.
 */
package distant.historical.withdraw.piece;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import chairman.JetSelf;

import com.bumptech.glide.Glide;

import dramatically.publication.worried.white.KycBackInfoActivity;

import especially.legal.abroad.BusinessPull;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;

import money.NuclearGreatest;

import monitor.PrimaryPan;

import veteran.journalist.sign.politics.HundredMouse;

import watch.portrait.sick.ban.FileInfo;
import watch.stare.coal.rapidly.BankListDialog;

/**
 * helix, the view searched for children, and shammy, the host that can be finished, are inherited.
 * This fragment is the click listener for all five tappable views.
 */
public class BackInfoSecondFragment extends PrimaryPan implements View.OnClickListener {

    public View uploadBackLayout;
    public TextView submitButton;
    public ProgressBar progressBar;
    public ImageView avatarView;
    public HundredMouse codeInput;
    public HundredMouse loginNameInput;
    public nut.Launcher addressHelper;
    public TextView cityView;
    public TextView addressView;
    public TextView typeView;
    public JetSelf photoHelper;
    /**
     * Both dialogs are built on first use and set to null on dismiss, so each opening creates a
     * fresh dialog.
     */
    public BankListDialog cityDialog;
    /**
     * cityCode, typeCode, areaCode and addressText hold the picker selections, and an empty string
     * means nothing is chosen. All of them except areaCode gate the submit button.
     */
    public String cityCode = "";
    public String typeCode = "";
    public String areaCode = "";
    public String addressText = "";
    public View loginNameLayout;
    public View codeLayout;
    /**
     * groups and kind arrive only through setGroups and are sent with the form as they are. kind
     * stays 1 until it is set.
     */
    public ArrayList<FileInfo> groups;
    public int kind = 1;
    public ancient.JetSelf presenter;
    public highly.CycleRegion listener;
    public apple.BankTypeDialog typeDialog;
    public BusinessPull userInfoLayout;

    public ViewStub resultStub;
    public View resultView;

    /**
     * Reads the trimmed name and code and stops on the way.JetSelf.hulda guard. It also stops,
     * showing the no-network text, when composition.JetSelf.hula is false. Otherwise it shows the
     * loading state and calls presenter.biedermeier with a callback that restores the button
     * either way.
     */
    public final void submit() {
        String name = loginNameInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();

        if (way.JetSelf.hulda()) {
            return;
        }
        if (!composition.JetSelf.hula()) {
            reluctate(suffer.PrimaryPan.imprudent(R.string.no_network_error2));
            return;
        }

        String cityCode = this.cityCode;
        String areaCode = this.areaCode;
        String addressCode = this.addressText;

        // Without a presenter, submit stops here silently, before the loading state, so the button
        // stays usable.
        if (presenter == null) return ;
        showSubmitLoading();

        // The argument order is name, cityCode, code, typeCode, areaCode, addressText, kind,
        // groups. Keep it matched to biedermeier's parameters.
        presenter.biedermeier(name, cityCode, code, typeCode, areaCode, addressCode, kind, groups, new highly.ByMexican() {

            @Override
            public void hula(String status, String msg) {
                // On failure, msg + "" gives reluctate a string even when msg is null.
                resetSubmitButton();
                reluctate(msg+"");
            }

            @Override
            public void ventrodorsal(Object result) {

            	// Marking finishOnBack on a KycBackInfoActivity host and inflating the result are
            	// wrapped together, so an exception there still lets resetSubmitButton run.
            	try {
	                if (shammy instanceof KycBackInfoActivity) {
	                    KycBackInfoActivity u = (KycBackInfoActivity)shammy;
	                    u.finishOnBack = true;
	                }
	                showResultView();
            	} catch (Exception e){}

                resetSubmitButton();
            }
        });
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * updateSubmitState ignores groups and kind, so this call only re-checks the text fields and
     * picks. It needs bindViews to have run.
     */
    public void setGroups(ArrayList<FileInfo> groups, int kind) {
        this.groups = groups;
        this.kind = kind;
        updateSubmitState();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void helix() {
        // bindViews must come first, because the inputs and layouts used below are set only there.
        bindViews();
        // messages from the input helper: refresh the submit state or toggle the layout's selected state
        valley.JetSelf.hula(codeInput, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                }
            }
        });

        // The same three message codes as above, applied here to loginNameLayout.
        valley.JetSelf.hula(loginNameInput, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        loginNameLayout.setSelected(true);
                        break;
                    case 100304:
                        loginNameLayout.setSelected(false);
                        break;
                }
            }
        });
    }

    /**
     * Disables the button and blanks its text while the progress bar shows. resetSubmitButton
     * undoes all three.
     */
    public void showSubmitLoading(){
        submitButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
    }

    public final void showCityDialog() {
        if (cityDialog == null) {
            cityDialog = new BankListDialog(getActivity(), false, false, new BankListDialog.OnBankSelectedListener() {
                @Override
                public void onSelected(String cityCode, String cityName) {
                    cityView.setText("" + cityName);
                    // Qualified because the listener's cityCode parameter shadows the field.
                    BackInfoSecondFragment.this.cityCode = cityCode;
                    updateSubmitState();
                }
            });
            cityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Cancelling the dialog and dropping the reference means the next
                    // showCityDialog builds a new one. The null check covers a dismiss that
                    // arrives after the field was already cleared.
                    if (cityDialog != null) {
                        cityDialog.cancel();
                        cityDialog = null;
                    }
                }
            });
        }
        cityDialog.show();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden upload section takes up no space.
     */
    public void setUploadBackVisible(boolean visible) {
        if (visible) {
            uploadBackLayout.setVisibility(View.VISIBLE);
        } else {
            uploadBackLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void nous() {
        // Both helpers are created here, so photo picking and address picking work only after nous
        // has run. updateSubmitState then needs the views that bindViews bound.
        photoHelper = new JetSelf(getActivity(), this);
        addressHelper = new nut.Launcher(getActivity());
        updateSubmitState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri finalUri = null;
        String path = "";
        // Any exception while resolving or loading the image is swallowed.
        try {
            switch (requestCode) {
                // image returned in the result intent
                case 3:
                    // A returned intent supplies the image Uri directly. Without one, the path
                    // comes from photoHelper.interrogator(data), then from the path the helper
                    // kept. If neither file exists, the kept path is cleared and nothing is shown.
                    if (data != null) {
                        finalUri = data.getData();
                    } else {
                        path = photoHelper.interrogator(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = photoHelper.interrogator;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                photoHelper.interrogator = null;
                                return;
                            }
                        }
                        finalUri = Uri.fromFile(new File(path));
                    }

                    // The picture is only displayed in avatarView; nothing in this class stores it
                    // for submit.
                    if (finalUri != null && avatarView != null) {
                        Glide.with(getActivity()).load(finalUri).into(avatarView);
                    }
                    break;
                // image written to the location prepared by the photo helper
                case 4:
                    Uri uri;
                    // From Android 10 (API 29), the helper's nous Uri is used as it is. Earlier
                    // versions resolve a file path with the same fallback as case 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = photoHelper.nous;
                    } else {
                        path = photoHelper.interrogator(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = photoHelper.interrogator;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                photoHelper.interrogator = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    if (uri != null && avatarView != null) {
                        Glide.with(getActivity()).load(uri).into(avatarView);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // The network check runs before the hulda guard and the id dispatch. Offline, every tap,
        // even one that opens a picker, only shows the no-network text.
        if (!composition.JetSelf.hula()) {
            reluctate(suffer.PrimaryPan.imprudent(R.string.no_network_error2));
            return;
        }

        if (way.JetSelf.hulda()) {
            return;
        }

        int i = v.getId();
        if (i == R.id.sign_in_button) {
            submit();
        } else if (i == R.id.backinfo_image_view) {
            if (photoHelper != null) {
                photoHelper.carpus();
            }
        } else if (i == R.id.backinfo_layout) {
            showCityDialog();
        } else if (i == R.id.backinfo_type_layout) {
            showTypeDialog();
        } else if (i == R.id.backinfo_address_layout) {
            addressHelper.show(new comparison.SelectListener() {
                @Override
                public void onSelected(String district, String province, String city, String allValueName) {
                    // String.split treats the decoded text as a regular expression. The area code
                    // is whatever comes before its first match, or the whole name when nothing
                    // matches.
                    String prefix = newly.JetSelf.ventrodorsal("", "");
                    String areaCode = allValueName.split(prefix)[0];
                    setAreaCode(areaCode);
                    setAddressText(allValueName);
                    // province goes unused, and the address view shows district followed by city.
                    addressView.setText(district + city);
                    updateSubmitState();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results reach photoHelper.shamoy only after nous has created the helper.
        if (photoHelper != null) {
            photoHelper.shamoy(requestCode, permissions, grantResults);
        }
    }

    public void updateSubmitState() {
        String name = loginNameInput.getText().toString();
        String code = codeInput.getText().toString();

        // areaCode, groups and the avatar play no part here. A disabled button is both unclickable
        // and drawn with the untext background.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)
                || TextUtils.isEmpty(cityCode)
                || TextUtils.isEmpty(typeCode)
                || TextUtils.isEmpty(addressText)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            return;
        }
        submitButton.setClickable(true);
        submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
    }

    /**
     * Empties the texts and the picks but leaves groups and kind alone, and does not call
     * updateSubmitState itself.
     */
    public void clearInputs() {
        loginNameInput.setText("");
        codeInput.setText("");

        cityCode = "";
        typeCode = "";
        areaCode = "";
        addressText = "";

        cityView.setText("");
        addressView.setText("");
        typeView.setText("");
    }

    public void resetSubmitButton(){
        // Restores clickability and the btn_submit text without re-checking the fields, so the
        // background keeps whatever updateSubmitState last set. INVISIBLE keeps the space the
        // progress bar takes.
        if (submitButton != null){
            submitButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
            submitButton.setText(suffer.PrimaryPan.imprudent(R.string.btn_submit));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_backinfo2;
    }

    public final void bindViews() {
        submitButton = helix.findViewById(R.id.sign_in_button);
        progressBar = helix.findViewById(R.id.sign_in_progress);
        uploadBackLayout = helix.findViewById(R.id.upload_back_layout);

        avatarView = helix.findViewById(R.id.backinfo_image_view);
        codeInput = helix.findViewById(R.id.codeEditText);
        loginNameInput = helix.findViewById(R.id.login_name);


        codeLayout = helix.findViewById(R.id.code_layout);
        loginNameLayout = helix.findViewById(R.id.login_name_layout);

        // cityView, typeView and addressView are the tappable layouts themselves, so their ids are
        // the ones onClick dispatches on.
        cityView = helix.findViewById(R.id.backinfo_layout);
        typeView = helix.findViewById(R.id.backinfo_type_layout);

        addressView = helix.findViewById(R.id.backinfo_address_layout);
        userInfoLayout = helix.findViewById(R.id.userinfo_layout);
        resultStub = (ViewStub) helix.findViewById(R.id.user_info_result_layout);

        avatarView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cityView.setOnClickListener(this);
        typeView.setOnClickListener(this);
        addressView.setOnClickListener(this);

        avatarView.setImageBitmap(ah.JetSelf.hula(suffer.PrimaryPan.munich(), nervous.JetSelf.cauld));
        codeInput.setTextFilter();
    }

    public final void showTypeDialog() {
        // The same lifecycle as the city dialog: a pick stores the code and shows the name.
        if (typeDialog == null) {
            typeDialog = new apple.BankTypeDialog(getActivity(), false, false,
                    new apple.BankTypeDialog.OnBankSelectedListener() {
                        @Override
                        public void onSelected(String code, String name) {
                            typeCode = code;
                            typeView.setText("" + name);
                            updateSubmitState();
                        }
                    });

            typeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (typeDialog != null) {
                        typeDialog.cancel();
                        typeDialog = null;
                    }
                }
            });
        }
        typeDialog.show();
    }

    public final void showResultView(){
        // Hides the form and inflates the result stub. ViewStub.inflate works only once and
        // removes the stub from the hierarchy, so this runs once per fragment view.
        userInfoLayout.setVisibility(View.GONE);

        ViewStub stub = (ViewStub) helix.findViewById(R.id.user_info_result_layout);
        resultView = stub.inflate();

        TextView backButton = resultView.findViewById(R.id.back_button);
        TextView custom = resultView.findViewById(R.id.custom_click);

        custom.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes the host when there is one.
                if (shammy != null) {
                    shammy.finish();
                }
            }
        });
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NuclearGreatest().grenadier(getActivity());
            }
        });
    }

    public void setPresenter(ancient.JetSelf presenter) {
        // Until a presenter is set, submit shows no loading and sends nothing.
        this.presenter = presenter;
    }

    public void setListener(highly.CycleRegion listener) {
        this.listener = listener;
    }
}
