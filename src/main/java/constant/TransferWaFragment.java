/*
 * Shows a wallet's asset balance and, when enabled, interest figures, with buttons to transfer or
 * withdraw. initData creates an AssetPresenter, and loadData shows a loading dialog before
 * requestData asks the presenter for the asset data. The callback dismisses the dialog and passes
 * the JSON result through handleResult to parseData. parseData stores the rates, the optional
 * sections and the asset text in fields, then calls updateView, which reads them together with a
 * stored visibility preference. Fields persist between responses, so a refresh started by the
 * Boolean subscription in registerEvents only overwrites what the new JSON contains.
 */
package constant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.LoadingDialog;

import fund.SpinWell;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import org.json.JSONObject;

import watch.delivery.service.worried.ModestCoffee;

public class TransferWaFragment extends BaseFragment implements View.OnClickListener {
    public TextView transferButton;
    public TextView withdrawButton;
    public ProgressBar withdrawProgress;
    public TextView interestValue1;
    public TextView interestValue2;
    public TextView interestValue3;
    public TextView assetValue;

    /**
     * Filled from optional sections of the response; they stay null until a response carries them
     * and keep their old values when a later one lacks them.
     */
    public father.JetSelf interestInfo = null;
    public father.JetSelf otherInfo = null;
    public double interestRate1 = 0.0;
    public double interestRate2 = 0.0;
    /**
     * Taken from interestInfo; only the value 1 shows the interest layout, and the initial 0 hides
     * it.
     */
    public int status = 0;
    /**
     * Empty until parsed; updateView treats an empty value as having no asset to show.
     */
    public String assetText = "";
    public String interestText = "";
    public ancient.AssetPresenter presenter;
    public TextView assetTitle;
    public ImageView interImage;
    public TextView div1;
    public TextView interBtn;
    public View interLayout;

    /**
     * Builds the fragment with the wallet type stored as a serializable argument under a key
     * produced by StringCipher.decrypt.
     */
    public static TransferWaFragment newInstance(ModestCoffee.WalletType type) {
        TransferWaFragment fragment = new TransferWaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(newly.StringCipher.decrypt("", ""), type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void registerEvents() {
        // Registers a SpinWell callback through the boom.JetSelf chain, keyed by a decrypted
        // string and typed to Boolean. Whenever it fires, requestData fetches the data again
        // without showing the loading dialog, and the received value is ignored.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decrypt("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean a) throws Exception {
                requestData();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_wa;
    }

    @Override
    public void initView() {
        assetTitle = (TextView) rootView.findViewById(R.id.tv_asset_title);
        assetValue = (TextView) rootView.findViewById(R.id.tv_asset_value);
        interestValue1 = (TextView) rootView.findViewById(R.id.tv_interest_value1);
        interestValue2 = (TextView) rootView.findViewById(R.id.tv_interest_value2);
        interestValue3 = (TextView) rootView.findViewById(R.id.tv_interest_value3);
        div1 = (TextView) rootView.findViewById(R.id.tv_div1);
        interBtn = (TextView) rootView.findViewById(R.id.inter_btn);

        interLayout = rootView.findViewById(R.id.inter_layout1);
        transferButton = (TextView) rootView.findViewById(R.id.tv_go_transfer);
        transferButton.setOnClickListener(this);
        withdrawButton = (TextView) rootView.findViewById(R.id.tv_go_withdraw);
        withdrawButton.setOnClickListener(this);
        withdrawProgress = (ProgressBar) rootView.findViewById(R.id.tv_withdraw_progress);
        interImage = (ImageView) rootView.findViewById(R.id.inter_image);
        // The interest image is set from a bitmap taken from the shared image set rather than from
        // a layout resource.
        interImage.setImageBitmap(ah.DrawableUtils.getBitmap(getContext(), nervous.Images.interestImage));
    }

    @Override
    public void initData() {
        // The presenter is created here, so requestData cannot run before initData; its type is
        // set before loadData sends the first request.
        presenter = new ancient.AssetPresenter(activity);
        presenter.setType(21);
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any navigation starts.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Transfer and withdraw both use the UT wallet type; withdraw is also handed the button
        // and the progress bar.
        if (id == R.id.tv_go_transfer) {
            highly.Navigator.openTransfer(activity, ModestCoffee.WalletType.UT);
        } else if (id == R.id.tv_go_withdraw) {
            highly.Navigator.withdraw(activity, withdrawButton, withdrawProgress, ModestCoffee.WalletType.UT, newly.StringCipher.decrypt("", ""));
        } else if (id == R.id.inter_btn) {
            // Builds a page description holding two decrypted string entries, a name read from
            // configJson (optString gives an empty string if that key is absent) and a true flag,
            // then opens it.
            father.JetSelf self = new father.JetSelf();
            String name = highly.AppSettings.getInstance().configJson.optString(newly.StringCipher.decrypt("", ""));
            self.putString(newly.StringCipher.decrypt("", ""), newly.StringCipher.decrypt("", ""));
            self.putString(newly.StringCipher.decrypt("", ""), name);
            self.putBoolean(newly.StringCipher.decrypt("", ""), Boolean.TRUE);
            highly.Navigator.openPage(activity, self);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public final void updateView(Boolean eyeOpen) {
        // With no asset text, a fixed decrypted string is shown whatever eyeOpen is; otherwise
        // eyeOpen true shows the real value and false shows the fixed string.
        if (TextUtils.isEmpty(assetText)) {
            assetValue.setText(newly.StringCipher.decrypt("", ""));
        } else {
            assetValue.setText(eyeOpen ? assetText : newly.StringCipher.decrypt("", ""));
        }
        // Interest rows show only when status is 1, and interestValue3 also needs interestInfo.
        // The rates print as Java doubles, so 3.5 appears as "3.5" and 2 as "2.0".
        if (status == 1) {
            if (interestInfo != null) {
                // The rate string resource is a format pattern filled with a string taken from
                // interestInfo.
                interestValue3.setText(String.format((suffer.ResUtils.getString(R.string.transfer_interest_rate)), interestInfo.getString(newly.StringCipher.decrypt("", ""))));
                is.Logger.debug(interestInfo.getString(newly.StringCipher.decrypt("", "")));
                is.Logger.debug(assetText);
            }
            interestValue1.setText(interestRate1 + "");
            interestValue2.setText(interestRate2 + "");
            interLayout.setVisibility(View.VISIBLE);
            div1.setVisibility(View.VISIBLE);
        } else {
            interLayout.setVisibility(View.GONE);
            div1.setVisibility(View.GONE);
        }
    }

    @SuppressLint({"HandlerLeak", "DefaultLocale"})
    public final void loadData() {
        LoadingDialog.show(activity);
        requestData();
    }

    public void requestData() {
        presenter.requestAsset(activity, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // Both outcomes dismiss the dialog first; a failure only shows the message text
                // passed as kind.
                LoadingDialog.dismiss();
                handleResult(TransferWaFragment.this, data);
            }

            @Override
            public void onFailure(String code, String kind) {
                LoadingDialog.dismiss();
                showMessage(kind);
            }
        });
    }

    /**
     * Static forwarder that hands the result to the given fragment's parseData.
     */
    public static void handleResult(TransferWaFragment activity, Object result) {
        activity.parseData(result);
    }

    public final void parseData(Object result) {
        // The result must be a JSONObject or the cast throws; a null result skips parsing and
        // leaves the view untouched.
        JSONObject object = (JSONObject) result;
        if (object != null) {
            // optDouble yields NaN for a missing or non-numeric value, which updateView would
            // print as "NaN".
            interestRate1 = object.optDouble(newly.StringCipher.decrypt("", ""));
            interestRate2 = object.optDouble(newly.StringCipher.decrypt("", ""));
            // Each section is read only when its key is present and not JSON null; status changes
            // only when the interest section is present.
            if (!object.isNull(newly.StringCipher.decrypt("", ""))) {
                interestInfo = new father.JetSelf();
                episode.JsonUtils.fill(interestInfo, object.optJSONObject(newly.StringCipher.decrypt("", "")));
                status = interestInfo.getInt(newly.StringCipher.decrypt("", ""));
            }
            if (!object.isNull(newly.StringCipher.decrypt("", ""))) {
                otherInfo = new father.JetSelf();
                episode.JsonUtils.fill(otherInfo, object.optJSONObject(newly.StringCipher.decrypt("", "")));
            }
            if (!object.isNull(newly.StringCipher.decrypt("", ""))) {
                JSONObject asset = object.optJSONObject(newly.StringCipher.decrypt("", ""));
                // Each asset value is stored as String.valueOf of a double, so 1250 becomes
                // "1250.0"; an absent or null value stores a fixed decrypted string instead.
                if (!asset.isNull(newly.StringCipher.decrypt("", ""))) {
                    assetText = String.valueOf(asset.optDouble(newly.StringCipher.decrypt("", "")));
                } else {
                    assetText = newly.StringCipher.decrypt("", "");
                }
                if (!asset.isNull(newly.StringCipher.decrypt("", ""))) {
                    interestText = String.valueOf(asset.optDouble(newly.StringCipher.decrypt("", "")));
                } else {
                    interestText = newly.StringCipher.decrypt("", "");
                }
            }
            // The visibility preference defaults to true, so when nothing is stored the real asset
            // value is shown.
            Boolean eyeOpen = highly.PreferenceStore.getInstance().getBoolean(newly.StringCipher.decrypt("", ""), true);
            updateView(eyeOpen);
        }
    }
}
