/*
 * Runs the crypto deposit screen for one order. initData reads the order number from the intent
 * and, through a DepositPresenter, fetches the order details, the coin types and a tips record.
 * When the types arrive, the first one is selected and its deposit address is requested; tapping
 * another type in the horizontal list requests that coin's address instead. Each address reply is
 * encoded into a 400x400 QR bitmap and kept in a map keyed by coin code, so returning to a coin
 * reuses it without a new request. Back, cancel and exit go through confirmation and feedback
 * dialogs, while confirm reports step 2, sets result code 213 and finishes.
 */
package encourage.seem.tax;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.StatusBarStyler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import consciousness.mood.blow.OrderInfoResponse;

import distant.historical.defendant.privacy.CryptoTypeResponse;

import highly.DepositConfig;
import highly.RequestCallback;
import highly.UserSession;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import phenomenon.CryptoTypeAdapter;

import reflect.pop.mental.AddressResponse;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 加密货币充值页面：显示充值地址和二维码
 */
public class DepositCryptoActivity extends point.BaseActivity {
    public String tag = DepositCryptoActivity.class.getSimpleName();

    public RecyclerView typeList;
    public CryptoTypeAdapter adapter;
    public TextView pno;
    public TextView amount;
    public ImageView qrCodeImage;
    public ImageView back;
    public TextView cancelBtn;
    public TextView confirmBtn;
    public TextView cryptoName;
    public TextView rateTip;
    public TextView addressText;
    public TextView bonus;
    public TextView bonusTitle;

    public ancient.DepositPresenter presenter;
    public minor.ConfirmDialog exitDialog;
    public rarely.ActionDialog returnDialog;
    public ImageView guide;
    public ImageView guide2;
    public View addressView;
    public TextView copyBtn;
    public ProgressBar progress;
    public official.ListPopup popup;
    public ImageView custom;
    public String[] options;
    public View helpView;

    public CheckBox transferCheck;
    public TextView titleTransfer;
    public TextView tipsView;

    /**
     * Order number taken from the intent in initData and passed as the order argument to the order
     * info, address and feedback requests.
     */
    public String extra = "";
    /**
     * Filled by loadInfo just before bindInfo reads it.
     */
    public OrderInfoResponse.Data info;
    /**
     * The coin whose address is wanted now; loadAddress replies are checked against its code
     * before they are shown.
     */
    public CryptoTypeResponse.Data selected;
    /**
     * Replaced as a whole by loadTypes, so refreshTypes must hand the new list to the adapter,
     * which was built with the first, empty list.
     */
    public List<CryptoTypeResponse.Data> types = new ArrayList<>();

    /**
     * Keyed by coin code. An entry is added only after QR encoding succeeds in cacheQr, so a coin
     * whose encoding failed is requested again the next time it is picked.
     */
    public HashMap<String, AddressResponse.Data> cache = new HashMap<>();
    /**
     * Null from clearAddress until a cached or fetched address is set.
     */
    public AddressResponse.Data current;
    public boolean isBusy = false;

    public boolean isReady = false;
    /**
     * Built lazily and set back to null when it is dismissed, so the next show creates a new
     * dialog.
     */
    public shade.DepositFeedbackDialog feedbackDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_crypto;
    }

    @Override
    public void initStatusBar() {
        StatusBarStyler.with(this).transparentBar()
                .darkText(true)
                .fitSystemWindows(true).apply();
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        // Returns early when the helper reports a fast click, so a repeated tap does not open a
        // second dialog or page.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_back) {
            showExitDialog();
        } else if (id == R.id.tv_crypto_cancel) {
            showReturnDialog(this);
        } else if (id == R.id.tv_crypto_confirm) {
            // The step report happens before finishing, and the caller can tell a confirmed
            // deposit apart by result code 213.
            highly.PageRouter.reportStep(context, 2);

            setResult(213);
            finish();
        } else if (id == R.id.iv_guide) {
            highly.PageRouter.openGuide(context, "");
        }else if (id == R.id.iv_guide2){
            // Fetches the service options with id 0; the popup anchored on the custom view opens
            // only once that reply arrives.
            loadPage(0);
        }else if(id == R.id.tv_custom){
            new money.SettingsActionHandler().requestPermissionsAndOpen(this);
        }  else if (id == R.id.cl_help) {
            father.JetSelf router = new father.JetSelf();
            // The help page URL comes from the session's config JSON and is handed to the router
            // with the other entries.
            String url = UserSession.getInstance().configJson.optString(newly.StringCipher.decrypt("", ""));
            router.put(newly.StringCipher.decrypt("", ""), url);
            router.put(newly.StringCipher.decrypt("", ""), "");
            router.put(newly.StringCipher.decrypt("", ""), newly.StringCipher.decrypt("", ""));
            highly.PageRouter.openPage(this,router);
        } else if (id == R.id.tv_copy) {
            // The address text is blank while a new address loads, because loadAddress clears it
            // first, so a copy at that moment does nothing.
            if (!TextUtils.isEmpty(addressText.getText().toString())) {
                announce.Validator.copyToClipboard(addressText.getText().toString());
                new layer.ToastMessage(suffer.ResUtils.getContext(), suffer.ResUtils.getString(R.string.app_share_copy_success_2))
                        .show();
            }
        }
        else if (id == R.id.tv_title_transfer) {

            showTransferTip();
        }
    }

    @Override
    public void initViews() {
        back = (ImageView) findViewById(R.id.iv_back);
        typeList = findViewById(R.id.rv_c_type);
        pno = (TextView) findViewById(R.id.tv_pno);
        amount = (TextView) findViewById(R.id.tv_amount);
        bonus = findViewById(R.id.tv_bonus);

        cryptoName = (TextView) findViewById(R.id.tv_crypto_c_name);
        rateTip = (TextView) findViewById(R.id.tv_crypto_rate_tip);
        addressText = (TextView) findViewById(R.id.tv_crypto_address);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qrcode);
        cancelBtn = (TextView) findViewById(R.id.tv_crypto_cancel);
        confirmBtn = (TextView) findViewById(R.id.tv_crypto_confirm);
        guide = findViewById(R.id.iv_guide);
        guide2 = findViewById(R.id.iv_guide2);
        custom = findViewById(R.id.tv_custom);
        addressView = findViewById(R.id.v_address);
        copyBtn = findViewById(R.id.tv_copy);
        progress =findViewById(R.id.qrcode_in_progress);

        bonusTitle = findViewById(R.id.title_bonus);

        helpView = findViewById(R.id.cl_help);

        transferCheck = findViewById(R.id.cb_transfer);
        titleTransfer = findViewById(R.id.tv_title_transfer);


        tipsView = findViewById(R.id.v_count_tips);


        back.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        guide.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        guide2.setOnClickListener(this);
        custom.setOnClickListener(this);
        helpView.setOnClickListener(this);
        titleTransfer.setOnClickListener(this);
        // initTypeList needs typeList, which is found above, so these calls have to come after the
        // findViewById lines.
        initStatusBar();
        initTypeList();
    }

    @Override
    public void initData() {
        // The presenter must exist before loadTypes and loadInfo use it. The three requests run
        // side by side and their replies can come back in any order.
        extra = getIntent().getStringExtra(newly.StringCipher.decrypt("", ""));
        presenter = new ancient.DepositPresenter(this);
        loadTips();
        loadTypes();
        loadInfo(extra);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so leaving the page always goes through the exit flow rather than
        // closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Content the user submits in the dialog goes to submitFeedback. The dismiss listener is set
     * again on each call, so closing the dialog in any way finishes the given activity.
     */
    public final void showFeedbackDialog(Activity activity) {
        if (feedbackDialog == null) {
            feedbackDialog = new shade.DepositFeedbackDialog(activity, content -> {
                submitFeedback(content);
            });
        }
        if (feedbackDialog != null) {
            feedbackDialog.show();
        }

        feedbackDialog.setOnDismissListener(dialog -> onFeedbackDismiss(activity, dialog));
    }

    /**
     * Cancels the dialog and drops it so it is rebuilt next time, then finishes the activity; this
     * runs after a successful submit as well as after a plain close.
     */
    private void onFeedbackDismiss(Activity activity, DialogInterface dialog) {
        if (feedbackDialog != null) {
            feedbackDialog.cancel();
            feedbackDialog = null;
        }
        activity.finish();
    }

    /**
     * Sends wallet type UT, the order number and the typed content. On success the dialog is
     * dismissed, which goes through onFeedbackDismiss and ends the page. On failure the error is
     * appended to the message and the dialog stays open for another try.
     */
    private void submitFeedback(String content) {
        presenter.submitFeedback(ModestCoffee.WalletType.UT, extra, content, 0, "", new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    feedbackDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    DepositCryptoActivity.this
                            .showMessage(suffer.ResUtils.getString(R.string.deposit_feedback_failed));
                }
            }

            @Override
            public void onFailure(String slCode, String error) {
                DepositCryptoActivity.this.showMessage(
                        suffer.ResUtils.getString(R.string.deposit_feedback_failed) + error);
            }
        });
    }

    /**
     * The positive button only closes the dialog and keeps the user on the page, the negative
     * button finishes, and the close icon opens feedback. In every case the dialog is dismissed
     * and nulled so showReturnDialog builds a new one.
     */
    private void onReturnClick(Activity activity, int which) {
        if (which == R.id.action_btn_pos) {
        } else if (which == R.id.action_btn_neg) {
            finish();
        } else if (which == R.id.icon_view_close) {
            showFeedbackDialog(activity);
        }

        returnDialog.dismiss();
        returnDialog = null;
    }

    public final void showReturnDialog(Activity activity) {
        if (returnDialog == null) {
            // Created only when no dialog is held; onReturnClick clears the reference after each
            // click.
            returnDialog = rarely.ActionDialog.create(activity, "",
                    suffer.ResUtils.getString(R.string.deposit_index_retrun_title_activite),
                    suffer.ResUtils.getString(R.string.deposit_index_retrun_btn_1_activite),
                    suffer.ResUtils.getString(R.string.deposit_index_retrun_btn_2_activite),
                    (which) -> {
                        onReturnClick(activity, which);
                    });
        }

        if (returnDialog != null) {
            returnDialog.setCloseVisible(true);
            returnDialog.show();
        }
    }



    /**
     * Builds the labels from one field of each record, then replaces any earlier popup. A tap
     * copies two fields from the record at the tapped position into a new router and opens it.
     */
    public final void bindOptions(demonstration.RecordList response){
        options = new String[response.size()];
        for (int i = 0; i < response.size(); i++) {
            options[i] = response.get(i).getString(newly.StringCipher.decrypt("", ""));
        }


        popup = new official.ListPopup(context,
                custom,
                "",
                -1, options,
                new typical.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, father.JetSelf router) {
                        father.JetSelf router1 = response.get(position);
                        father.JetSelf router2 = new father.JetSelf();
                        router2.put(newly.StringCipher.decrypt("", ""), router1.getString(newly.StringCipher.decrypt("", "")));
                        router2.put(newly.StringCipher.decrypt("", ""), router1.getString(newly.StringCipher.decrypt("", "")));
                        highly.PageRouter.open(context,router2);

                    }
                });

        // A BitmapDrawable with a null bitmap draws nothing, so the window itself adds no
        // background behind the list.
        popup.popupWindow.setBackgroundDrawable(new BitmapDrawable(suffer.ResUtils.getContext().getResources(), (Bitmap) null));
        popup.showAt(custom);

    }

    /**
     * selected is updated before the request, so the code check in the address reply matches the
     * newly tapped coin.
     */
    private void onTypeClick(corporation.JetSelf holder, View view, int position) {

        this.selected = types.get(position);
        loadAddress(extra, selected.getCode());
    }

    public final void refreshTypes() {
        adapter.setNewData(types);
    }

    /**
     * The positive button only closes the dialog. The negative button opens the feedback dialog,
     * and that dialog finishes the page when it is dismissed.
     */
    private void onExitClick(int which) {
        if (which == R.id.action_btn_pos) {
        } else if (which == R.id.action_btn_neg) {
            showFeedbackDialog(this);
        }

        exitDialog.dismiss();
        exitDialog = null;
    }

    /**
     * After onExitClick the reference is already null; this handles any other dismissal so the
     * next back press builds a fresh dialog.
     */
    private void onExitDismiss(DialogInterface dialog) {
        if (exitDialog != null) {
            exitDialog.cancel();
            exitDialog = null;
        }
    }

    public void showExitDialog() {
        // When this config flag is set, the confirmation step is skipped and the feedback dialog
        // opens directly.
        if (DepositConfig.getInstance().showFeedbackOnExit) {
            showFeedbackDialog(this);
            return;
        }

        if (exitDialog == null) {
            SpannableString title;
            // Unverified users in mode 2 get a different title with a key phrase shown in red.
            if (!UserSession.getInstance().isVerified() && DepositConfig.getInstance().mode == 2) {
                String max = suffer.ResUtils.getString(R.string.deposit_index_retrun_title_for_bsize);
                title = new SpannableString(max);
                String bSize = suffer.ResUtils.getString(R.string.deposit_index_retrun_key_for_bsize);
                // The key phrase must appear inside the title string; if indexOf returns -1,
                // setSpan gets a negative start and throws.
                int index = max.indexOf(bSize);
                title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), index,
                        index + bSize.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                title = new SpannableString(suffer.ResUtils.getString(R.string.deposit_index_retrun_title));
            }

            String confirm = suffer.ResUtils.getString(R.string.deposit_index_retrun_btn_1);
            String cancel = suffer.ResUtils.getString(R.string.deposit_index_retrun_btn_2);

            exitDialog = new minor.ConfirmDialog(context, title, confirm, cancel);
            // Touching outside or pressing back does not close it, so only its buttons do.
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setOnButtonClickListener(this::onExitClick);
        }

        if (exitDialog != null) {
            exitDialog.show();
        }

        exitDialog.setOnDismissListener(this::onExitDismiss);
    }

    public final void cacheQr(String slCode){
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            // MARGIN 0 leaves no quiet zone around the code. The address is encoded as a 400x400
            // bitmap that is stored on the address object, so cached entries carry their image.
            Bitmap bitmap = new com.journeyapps.barcodescanner.BarcodeEncoder().encodeBitmap(current.getAddress(), BarcodeFormat.QR_CODE, 400, 400, hints);
            current.setQrBitmap(bitmap);

            cache.put(slCode, current);
        }catch (Exception e){

        }

        // Runs even when encoding threw; the address text still shows, but the QR image stays
        // empty.
        showAddress();
    }

    public final void loadAddress(String pno, String slCode){
        // Clearing first means the previous coin's address and QR never stay on screen under a new
        // selection.
        clearAddress();

        // A cache hit shows the address at once, with no progress bar and no request.
        if (cache.containsKey(slCode)){
            current = cache.get(slCode);
            showAddress();;
            return;
        }


        progress.setVisibility(View.VISIBLE);
        presenter.requestAddress(pno, slCode, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    AddressResponse opionion = gson.fromJson(data.toString(), AddressResponse.class);
                    // A late reply is also not cached, so choosing that coin again sends a new
                    // request.
                    if (slCode.equals(selected.getCode())) { // a late reply for a coin no longer chosen shows nothing
                        current = opionion.getData();
                        cacheQr(slCode);
                    }
                    // The progress bar is hidden on every outcome: success, a parse error and
                    // failure.
                    progress.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                    progress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String slCode, String error) {
                // The error is shown whichever coin is selected now; this callback's slCode
                // parameter hides the outer one.
                DepositCryptoActivity.this.showMessage(error);
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A single-button tip dialog that closes itself when its first button is tapped.
     */
    public final void showTransferTip(){
        highly.TipDialog.Builder build = new highly.TipDialog.Builder();
        build.setTitle(suffer.ResUtils.getString(R.string.deposit_auto_transfer));
        build.setMessage(suffer.ResUtils.getString(R.string.deposit_auto_transfer_tip));
        build.setButtonText(suffer.ResUtils.getString(R.string.btn_know));

        highly.TipDialog tip = build.build(this);
        tip.setOnDialogClickListener(new department.OnDialogClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.tv_dialog_btn1){
                    tip.dismiss();
                }
            }
        });
        tip.show();


    }

    public final void loadPage(long id) {
        // Asks for the SERVICE_OPTIONS content with 15 and the given id. A null reply or a failure
        // leaves the screen as it is.
        new virus.JetSelf().biedermeier(this, beyond.ContentKeys.SERVICE_OPTIONS, 15, id, "", new RequestCallback() {
            @Override
            public void onSuccess(Object data) {

                demonstration.RecordList response = (demonstration.RecordList) data;
                if (response == null){
                    return;
                }

                bindOptions(response);
            }

            @Override
            public void onFailure(String slCode, String error) {

            }
        });
    }


    /**
     * Used before every address lookup; it is paired with showAddress, which needs current to be
     * set again.
     */
    public final void clearAddress() {
        current = null;
        addressText.setText("");
        qrCodeImage.setImageBitmap(null);
    }

    /**
     * Requires current to be non-null. When QR encoding failed, getQrBitmap gives no image and the
     * view stays blank.
     */
    public final void showAddress() {
        addressText.setText(current.getAddress());
        qrCodeImage.setImageBitmap(current.getQrBitmap());
    }

    public final void initTypeList() {
        adapter = new CryptoTypeAdapter(this, types);
        // The third argument sets reverse layout, so item 0 sits at the end edge of the row and
        // later items run back toward the start.
        typeList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true));
        typeList.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onTypeClick);
    }

    @SuppressLint("DefaultLocale")
    public final void bindInfo(){
        pno.setText(info.getOrderNo());
        amount.setText(String.format(newly.StringCipher.decrypt("", ""), info.getAmount(), suffer.ResUtils.getString(R.string.deposit_crypto_ut)));

        String usd = String.format(newly.StringCipher.decrypt("", ""), info.getBonus());
        if (usd.equals(newly.StringCipher.decrypt("", ""))){
            bonus.setVisibility(View.GONE);
            bonusTitle.setVisibility(View.GONE);
        }else{
            bonus.setText(String.format(newly.StringCipher.decrypt("", ""), usd, suffer.ResUtils.getString(R.string.deposit_crypto_usd)));
            bonus.setVisibility(View.VISIBLE);
            bonusTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parse errors are only logged and failures are ignored, so the order fields stay as laid out
     * when either happens.
     */
    public final void loadInfo(String pno){
        presenter.requestOrderInfo(pno, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    OrderInfoResponse persGround = gson.fromJson(data.toString(), OrderInfoResponse.class);
                    DepositCryptoActivity.this.info = persGround.getData();
                    DepositCryptoActivity.this.bindInfo();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String slCode, String error) {

            }
        });
    }

    /**
     * The reply replaces the list and auto-selects the first coin before its address is requested.
     * An empty list makes get(0) throw, and the catch below swallows it, so nothing is selected
     * and no address is requested.
     */
    public final void loadTypes(){
        presenter.requestCryptoTypes(new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    CryptoTypeResponse persuade = gson.fromJson(data.toString(), CryptoTypeResponse.class);
                    DepositCryptoActivity.this.types = persuade.getData();
                    DepositCryptoActivity.this.selected = types.get(0);

                    DepositCryptoActivity.this.refreshTypes();
                    DepositCryptoActivity.this.loadAddress(DepositCryptoActivity.this.extra, DepositCryptoActivity.this.selected.getCode());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String slCode, String error) {

            }
        });
    }

    /**
     * Calls hideLoading on a successful reply. tipsView is only made visible here, with one field
     * of the first record. A null reply, a null first record or any exception while reading it
     * leaves the tips as they were.
     */
    public final void loadTips(){
        try {
            new virus.JetSelf().nombles(this, beyond.ContentKeys.DEPOSIT_TIPS, new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    hideLoading();
                    try {
                        demonstration.RecordList response = (demonstration.RecordList) data;
                        if (response == null || response.get(0) == null){
                            return;
                        }

                        String tips = response.get(0).getString(newly.StringCipher.decrypt("", ""));
                        tipsView.setText(tips);
                        tipsView.setVisibility(View.VISIBLE);

                    }catch (Exception e){

                    }
                }

                @Override
                public void onFailure(String slCode, String data) {

                }


            });
        }catch (Exception e){

        }
    }

}
