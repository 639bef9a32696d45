package kyc;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import highly.AccountService;
import highly.RequestCallback;

/**
 * The user-info screen's identity form: real name and ID number for the customer customerUuid. A
 * filled form is sent through the user service, and the state the server answers is handed on (0:
 * under review); a refusal and an empty field are shown as a tip, and an empty field sends nothing.
 */
public class KycFragment extends dry.BaseFragment {
    public String customerUuid = "";
    public dry.ResultCallback callback;
    public EditText nameInput;
    public EditText idInput;

    public void setResultCallback(dry.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_kyc;
    }

    @Override
    public void initView() {
        nameInput = view.findViewById(R.id.kyc_name);
        idInput = view.findViewById(R.id.kyc_id_number);
        view.findViewById(R.id.kyc_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameInput.getText().toString().trim())
                        || TextUtils.isEmpty(idInput.getText().toString().trim())) {
                    activity.showTip(NHJYApp.getResString(R.string.nhjy_open_info_title));
                    return;
                }
                AccountService.getInstance().submitKyc(activity, customerUuid, nameInput.getText().toString().trim(),
                        idInput.getText().toString().trim(), new RequestCallback() {
                            @Override
                            public void onSuccess(Object state) {
                                if (callback != null) {
                                    callback.onResult(state);
                                }
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                activity.showTip(message);
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
    }
}
