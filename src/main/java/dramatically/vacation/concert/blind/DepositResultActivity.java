/*
 * Shows the result of a deposit order. initView looks up the views, then initData fills them from
 * the launching intent. A status query through the API client then overwrites the amount and time
 * with the server's values and picks one of three states: processing, success or failed. A
 * successful deposit also posts a DepositSuccessEvent. Back and confirm both close the screen with
 * result code 213, and the service icon hands this activity to SettingsActionHandler.
 */
package dramatically.vacation.concert.blind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import highly.RequestCallback;

import hyh.ph.bn.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import reflect.citizen.map.DepositResult;

public class DepositResultActivity extends point.BaseActivity {

    public ImageView backButton;
    public ImageView kf5Button;
    public TextView orderStatusText;
    public TextView orderIdText;
    public TextView accountText;
    public TextView priceText;
    public TextView depositTimeText;
    public TextView confirmButton;
    public TextView hintText;
    /**
     * Order record from the intent. queryOrderResult reads its member id, transaction id and
     * payment type, so it must be set before the query runs.
     */
    public DepositResult.Data resultData;
    public ancient.ApiClient api;
    public String tag = DepositResultActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_result;
    }

    @Override
    public void initView() {
        // These lookups must run before initData, which writes into the views. Each listener set
        // below is this activity, so clicks reach onClick.
        backButton = (ImageView) this.findViewById(R.id.iv_back);
        kf5Button = (ImageView) this.findViewById(R.id.iv_kf5);
        orderStatusText = (TextView) this.findViewById(R.id.tv_deposit_title);
        orderIdText = (TextView) this.findViewById(R.id.tv_order_id);
        accountText = (TextView) this.findViewById(R.id.tv_account);
        priceText = (TextView) this.findViewById(R.id.tv_deposit_price);
        depositTimeText = (TextView) this.findViewById(R.id.tv_deposit_time);
        confirmButton = (TextView) this.findViewById(R.id.tv_confirm);
        hintText = this.findViewById(R.id.tv_deposit_result_hint);
        backButton.setOnClickListener(this);
        kf5Button.setOnClickListener(this);
        accountText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The client is created here, so queryOrderResult cannot be called before initData has
        // run.
        api = new ancient.ApiClient(this);
        // The steps run in order inside one try. If reading the extra or converting the time
        // throws, the rest are skipped with no message, including the status query.
        try {
            resultData = getIntent().getParcelableExtra(newly.StringDecoder.decode("", ""));
            accountText.setText(getIntent().getStringExtra(newly.StringDecoder.decode("", "")) + "");
            // The amount shown is the intent value followed by a suffix from resources. The server
            // response later overwrites it.
            priceText.setText(getIntent().getStringExtra(newly.StringDecoder.decode("", "")) + suffer.ResUtils.getString(R.string.app_tmp_title3));
            // The converted local time has one substring replaced by another before display, with
            // both strings decoded at runtime.
            depositTimeText.setText(tie.TimeConverter.convertToLocalTime(resultData.getCreateTime()).replace(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")) + "");
            orderIdText.setText(resultData.getOrderId());
            queryOrderResult();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the member id, transaction id and payment type. The callback reads a nested object
     * from the response and sets the amount as two fields of one sub-object joined together. It
     * takes the time from a field of another sub-object.
     */
    public final void queryOrderResult() throws UnsupportedEncodingException {
        api.queryDepositOrder(resultData.getMemberId(), resultData.getTransactionId(), resultData.getPaymentType(),
                new RequestCallback() {

                    @Override
                    public void onSuccess(Object msg) {
                        try {
                            JSONObject jsonRoot = new JSONObject(msg.toString()).getJSONObject(newly.StringDecoder.decode("", ""));
                            String status = jsonRoot.getString(newly.StringDecoder.decode("", ""));
                            priceText.setText(jsonRoot.getJSONObject(newly.StringDecoder.decode("", "")).getString(newly.StringDecoder.decode("", "")) +
                                    jsonRoot.getJSONObject(newly.StringDecoder.decode("", "")).getString(newly.StringDecoder.decode("", "")));
                            depositTimeText.setText(tie.TimeConverter.convertToLocalTime(jsonRoot.getJSONObject(newly.StringDecoder.decode("", "")).getString(newly.StringDecoder.decode("", ""))).replace(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")) + "");
                            // The status is compared with localized string resources, so the
                            // server value must match that text exactly. Any value matching
                            // neither processing nor success is shown as failed.
                            if (status.equals(suffer.ResUtils.getString(R.string.deposit_result_process))) {
                                // Only the processing state shows the extra hint; the other two
                                // branches hide it explicitly.
                                hintText.setVisibility(View.VISIBLE);
                                orderStatusText.setText(suffer.ResUtils.getString(R.string.order_processing));
                                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_dialog_comfirm, 0, 0);
                            } else if (status.equals(suffer.ResUtils.getString(R.string.deposit_result_success))) {
                                hintText.setVisibility(View.GONE);
                                orderStatusText.setText(suffer.ResUtils.getString(R.string.order_success));
                                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_dialog_success, 0, 0);
                                // Posts a DepositSuccessEvent under a runtime-decoded key; only
                                // the success branch does this.
                                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new father.DepositSuccessEvent());
                            } else {
                                hintText.setVisibility(View.GONE);
                                orderStatusText.setText(suffer.ResUtils.getString(R.string.order_failed));
                                orderStatusText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_dialog_fail, 0, 0);
                            }
                        } catch (Exception e) {
                            // A parse error stops at the failing step. Views set before that step
                            // keep their new text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String reason, String msg) {

                    }
                });
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Back and confirm return the same code 213, so the caller cannot tell them apart.
            setResult(213);
            finish();
        } else if (id == R.id.tv_confirm) {
            setResult(213);
            finish();
        } else if (id == R.id.iv_kf5) {
            new money.SettingsActionHandler().requestPermissionsAndOpen(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every listener registered in initView lands here and is routed by view id.
        onViewClick(v);
    }
}
