/*
 * Shows a deposit error screen. initView binds the back, customer-service and content views and
 * sends their clicks through onClick to onViewClick. initData then reads two intent extras, shows
 * the first as the content text, and submits both to a WalletPresenter as a NORMAL wallet request.
 * initData writes into contentText, so initView must run before it.
 */
package diversity.therefore.provision.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import highly.RequestCallback;

import hyh.ph.bn.R;

import watch.delivery.service.worried.ModestCoffee;

public class DepositErrorActivity extends point.BaseActivity {

    public String tag = DepositErrorActivity.class.getSimpleName();
    public ImageView backButton;
    public TextView contentText;
    public TextView kf5Button;
    /**
     * message and extra start as empty strings and are replaced by whatever the intent extras
     * return in initData.
     */
    public String message = "";
    public String extra = "";
    public ancient.WalletPresenter controller;

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_kf5) {
            // The customer-service button hands this activity to SettingsActionHandler, which
            // requests permissions and then opens its target.
            new money.SettingsActionHandler().requestPermissionsAndOpen(this);
        }
    }

    @Override
    public void initData() {
        message = getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        extra = getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        contentText.setText(message);
        controller = new ancient.WalletPresenter(this);
        // The request passes the extra, an empty string, a count of 1 and the message; both
        // callbacks are empty, so the screen does not change whatever the outcome.
        controller.submit(ModestCoffee.WalletType.NORMAL, extra, "", 1, message, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }


    @Override
    public void initView() {
        backButton   = findViewById(R.id.iv_back);
        kf5Button    = findViewById(R.id.tv_kf5);
        contentText  = findViewById(R.id.tv_content);
        backButton.setOnClickListener(this);
        kf5Button.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_egpay_error;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

}
