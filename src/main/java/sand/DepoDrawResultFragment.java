/*
 * Shows a withdrawal confirmation screen built from a father.JetSelf passed in the fragment
 * arguments, then submits it. newInstance stores the record under a decoded key and setArguments
 * reads it back into drawResult. initData then creates the WithdrawPresenter and fills the text
 * views, so initViews must have run first. Tapping the submit button first asks the presenter for
 * the withdraw state: a true result shows a tip, and a false one calls submit, which sends the
 * displayed amount and one field of the record. On success, a non-cancellable dialog lets the user
 * finish the host activity with result code 213.
 */
package sand;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import highly.CommonDialog;
import highly.RequestCallback;
import highly.RequestCallback;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import newly.StringDecoder;

public class DepoDrawResultFragment extends BaseFragment implements
        View.OnClickListener{

    public String argumentKey = StringDecoder.decode("", ""); //$NON-NLS-1$  //$NON-NLS-2$
    public View layoutContent;

    /**
     * 出金银行账号
     */
    public TextView accountNo;
    /**
     * 出金银行
     */
    public TextView accountBank;
    /**
     * 出金姓名
     */
    public TextView accountName;
    /**
     * 出金金额
     */
    public TextView inputMoney;
    /**
     * 手续费
     */
    public TextView chargeView;
    /**
     * 到账金额
     */
    public TextView exchangeValue;
    /**
     * 按钮布局
     */
    public View btnLayout;
    /**
     * 提交按钮
     */
    public TextView signInButton;
    /**
     * 提交时的菊花
     */
    public ProgressBar signInProgress;
    /**
     * 是否正在提交
     */
    public boolean submitting = false;

    /**
     * Created in initData; both the click path and submit call it.
     */
    public ancient.WithdrawPresenter presenter;

    public RequestCallback resultCallback;
    /**
     * Source of every displayed field and of the field sent with the submission; set from the
     * arguments and again by bindDrawResult.
     */
    public father.JetSelf drawResult;

    /**
     * Packs the record as a Parcelable into a new Bundle; the overridden setArguments copies it
     * into drawResult straight away, before any view exists.
     */
    public static DepoDrawResultFragment newInstance(father.JetSelf result) {

        DepoDrawResultFragment fragment = new DepoDrawResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode("", ""), result); //$NON-NLS-1$  //$NON-NLS-2$
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        Bundle bundle = getArguments();
        // Uses the same decode call as newInstance, so the Parcelable is read back under the key
        // it was stored with.
        drawResult = bundle.getParcelable(StringDecoder.decode("", "")); //$NON-NLS-1$  //$NON-NLS-2$
    }


    @Override
    public void initViews() {

        // rootView comes from BaseFragment; of all these views, only the submit button gets this
        // fragment as its click listener.
        layoutContent = rootView.findViewById(R.id.layout_content);
        accountNo = (TextView) rootView.findViewById(R.id.account_no);
        accountBank = (TextView) rootView.findViewById(R.id.account_bank);
        accountName = (TextView) rootView.findViewById(R.id.account_name);

        inputMoney = (TextView) rootView.findViewById(R.id.input_money);

        chargeView = (TextView) rootView.findViewById(R.id.charge_view);

        exchangeValue = (TextView) rootView.findViewById(R.id.exchange_value);

        btnLayout = rootView.findViewById(R.id.btn_layout);
        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        signInProgress = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);

        signInButton.setOnClickListener(this);

    }

    /**
     * 重置“登录”按钮的状态
     */
    public void resetSignIn() {
        // INVISIBLE hides the spinner but keeps its layout space. Clearing submitting lets submit
        // accept a new attempt.
        signInProgress.setVisibility(View.INVISIBLE);
        signInButton.setText(suffer.ResUtils.getString(R.string.btn_submit));
        submitting = false;
    }

    @Override
    public void initData() {
        // The presenter is bound to the hosting activity; bindDrawResult then fills the views and
        // resets the button, so the screen starts idle.
        presenter = new ancient.WithdrawPresenter(getActivity());

        bindDrawResult(drawResult);
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Fast repeated taps are dropped before anything else runs.
        if (recognize.ClickHelper.isFastClick())
            return;
        if (id == R.id.sign_in_button) {
                storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true); //$NON-NLS-1$  //$NON-NLS-2$
                // The failure callback may arrive after the user has left, so the message is shown
                // only while the fragment is still resumed, visible and attached, and only when it
                // is non-empty.
                presenter.checkWithdrawState(getActivity(),
                        new RequestCallback<Boolean>() {
                            @Override
                            public void onFailure(String code, String msg) {
                                resetSignIn();

                                if (isResumed() && isVisible() && getActivity() != null) {
                                    if (!"".equals(msg)) {
                                        showMessage(msg);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Boolean result) {

                                // A true result shows the me_top_withdraw tip instead of
                                // submitting; false goes on to submit.
                                if (result) {
                                    highly.PageHelper.showTip(getActivity(), suffer.ResUtils.getString(R.string.me_top_withdraw));
                                }
                                else{
                                    submit();
                                }
                            }
                        });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_draw_result;

    }

    /**
     * 显示提交中的菊花
     */
    public void showSigningIn() {
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText(""); //$NON-NLS-1$
        submitting = true;
    }

    public void submit(){
        // Blocks a second request while one is pending. showSigningIn sets submitting; resetSignIn
        // clears it, and the success path never calls resetSignIn because that path ends at the
        // dialog.
        if (submitting) return;
        if (presenter != null) {
            presenter.setType(16);
        }
        showSigningIn();
        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true); //$NON-NLS-1$  //$NON-NLS-2$
        // The amount sent is the text bindDrawResult put into inputMoney, read back from the view.
        String amount = inputMoney.getText().toString();
        presenter.submitWithdraw(hostActivity, amount,
                drawResult.getString(newly.StringDecoder.decode("", "")),
                new RequestCallback() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // Same visibility and non-empty checks as the state-check failure, but
                        // here the message is shown before the button is reset.
                        if (isResumed() && isVisible() && getActivity() != null) {
                            if (!"".equals(msg)) {
                                showMessage(msg);
                            }
                        }

                        resetSignIn();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", "") + obj, false, true); //$NON-NLS-1$  //$NON-NLS-2$
                        // Only a non-null result opens the completion dialog.
                        if (obj != null) {
                            CommonDialog.Builder builder = new CommonDialog.Builder();
                            builder.setShowTitle(false);
                            // The message is the depo_draw_result3 template filled with one
                            // decoded field of drawResult.
                            builder.setMessage(suffer.ResUtils.formatString(R.string.depo_draw_result3, drawResult.getString(StringDecoder.decode("", ""))));
                            builder.setButtonText(suffer.ResUtils.getString(R.string.btn_back));
                            final CommonDialog dialog = builder.build(hostActivity);
                            dialog.setOnButtonClickListener(new department.OnButtonClickListener() {
                                @Override
                                public void onClick(int id) {
                                    if (id == R.id.tv_dialog_btn1) {
                                        dialog.dismiss();
                                        hostActivity.setResult(213);
                                        hostActivity.finish();
                                    }
                                }
                            });
                            // Not cancellable, so the dialog button is the only way out; it
                            // finishes the host with result code 213 for the caller to read.
                            dialog.setCancelable(false);
                            dialog.show();
                            storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true); //$NON-NLS-1$  //$NON-NLS-2$
                        }
                    }
                });
    }

    /**
     * Replaces drawResult and copies six decoded fields into their text views; a null record
     * leaves the previous texts. The button reset at the end runs either way and needs initViews
     * to have run.
     */
    public void bindDrawResult(father.JetSelf result) {
        this.drawResult = result;
        if (drawResult != null) {
            accountNo.setText(drawResult.getString(StringDecoder.decode("", "")));
            accountBank.setText(drawResult.getString(StringDecoder.decode("", "")));
            accountName.setText(drawResult.getString(StringDecoder.decode("", "")));
            inputMoney.setText(drawResult.getString(StringDecoder.decode("", "")));
            chargeView.setText(drawResult.getString(StringDecoder.decode("", "")));
            exchangeValue.setText(drawResult.getString(StringDecoder.decode("", "")));
        }

        resetSignIn();
    }

    public void setResultCallback(RequestCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

}
