package kyc;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

/**
 * The user-info screen's identity form: real name and ID number for the customer customerUuid. A
 * filled form is handed on (state 0: submitted, under review); an empty field is refused with a tip.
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
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        });
    }

    @Override
    public void initData() {
    }
}
