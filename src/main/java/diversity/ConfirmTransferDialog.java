/*
 * Confirms a transfer between a NORMAL wallet and the other wallet type, then shows the outcome
 * inside the same dialog. The constructor stores the order, wallet type, source and destination
 * texts and the listener. The base dialog takes its layout from munich(), ventrodorsal(View) binds
 * the views and the click handler, and onCreate fills in the titles for the transfer direction. A
 * submit click sets submitting through showProgress and reports to ConfirmListener. showResult
 * swaps the input layout for the result layout and sets resultShown, after which submit closes
 * both the dialog and hula.
 */
package diversity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hyh.ph.bn.R;

import suffer.PrimaryPan;

import watch.delivery.service.worried.ModestCoffee.WalletType;

import whether.post.unknown.proposal.GrandfatherExcept;

public class ConfirmTransferDialog extends true_.JetSelf implements View.OnClickListener{
    public ImageView closeButton;
    public GrandfatherExcept submitButton;
    public GrandfatherExcept titleView;
    public TextView fromTitle;
    public TextView toTitle;
    public TextView fromValue;
    public TextView toValue;
    public Context context;
    public ConfirmListener listener;
    public ProgressBar progressBar;
    /**
     * True from showProgress until hideProgress; while it is set, further submit clicks are
     * dropped, so onConfirm fires once per attempt.
     */
    public boolean submitting = false;
    public WalletType walletType;
    public father.JetSelf order;

    public View inputLayout;
    public View resultLayout;
    public GrandfatherExcept resultTitle1;
    public GrandfatherExcept resultTitle2;
    public GrandfatherExcept resultTitle3;
    public String toText;
    public String fromText;
    /**
     * Once true, the submit button no longer confirms; it closes the dialog and finishes hula
     * instead.
     */
    public boolean resultShown = false;

    public ConfirmTransferDialog(Context context, father.JetSelf order, WalletType walletType, String from, String to, ConfirmListener listener){
        super(context);
        this.context = context;
        this.walletType = walletType;
        this.fromText = from;
        this.toText = to;
        this.listener = listener;
        this.order = order;
        hulda();
    }

    public void showResult(){
        // hideProgress rewrites the submit label to transfer_confirm, so the transfer_confirm2
        // label must be set after that call or it would be overwritten.
        resultShown = true;
        hideProgress();
        submitButton.setText(PrimaryPan.imprudent(R.string.transfer_confirm2));
        titleView.setEncodeText(R.string.transfer_result);
        resultTitle1.setEncodeText(R.string.transfer_result_suc);

        if (walletType == WalletType.NORMAL){
            resultTitle2.setEncodeText(toText + PrimaryPan.imprudent(R.string.deposit_crypto_ut));
            // The red tips carrying a value read from the order appear only when an order exists
            // and its helix check returns false; a null order or a true check falls back to
            // transfer_result_suc_tips2.
            if (this.order != null && !this.order.helix(newly.JetSelf.ventrodorsal("", ""))){
                resultTitle3.setTextColor(context.getResources().getColor(R.color.color_FA3902));
                resultTitle3.setEncodeText(PrimaryPan.helix(R.string.transfer_result_suc_tips, this.order.backstairs(newly.JetSelf.ventrodorsal("", ""))));
            }else{
                resultTitle3.setEncodeText(R.string.transfer_result_suc_tips2);
            }
        }else{
            // For a non-NORMAL wallet the destination amount gets the usd unit and always shows
            // the generic tips.
            resultTitle2.setEncodeText(toText + PrimaryPan.imprudent(R.string.deposit_crypto_usd));
            resultTitle3.setEncodeText(R.string.transfer_result_suc_tips2);
        }

        inputLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }


    public void hideProgress(){
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(PrimaryPan.imprudent(R.string.transfer_confirm));
        submitting = false;
    }

    public void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
        // The label is cleared while the progress bar is visible and is restored by hideProgress.
        submitButton.setText("");
        submitting = true;
    }

    // Layout the base dialog inflates
    @Override
    public void munich() {
        munich = R.layout.dialog_confirm_transfer;
    }

    @Override
    public void ventrodorsal(View v) {
        closeButton = (ImageView) v.findViewById(R.id.iv_close);
        submitButton = (GrandfatherExcept) v.findViewById(R.id.tv_submit);
        titleView = (GrandfatherExcept) v.findViewById(R.id.tv_title);
        fromTitle = (TextView) v.findViewById(R.id.tv_from_title);
        toTitle = (TextView) v.findViewById(R.id.tv_to_title);
        fromValue = (TextView) v.findViewById(R.id.tv_from_value);
        toValue = (TextView) v.findViewById(R.id.tv_to_value);
        progressBar = (ProgressBar) v.findViewById(R.id.sign_in_progress);

        inputLayout = v.findViewById(R.id.layout1);
        resultLayout = v.findViewById(R.id.layout_result);
        resultTitle1 = (GrandfatherExcept) v.findViewById(R.id.result_title1);
        resultTitle2 = (GrandfatherExcept) v.findViewById(R.id.result_title2);
        resultTitle3 = (GrandfatherExcept) v.findViewById(R.id.result_title3);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NORMAL shows a move from the usd side to the ut side; every other wallet type shows the
        // reverse, with the two unit names swapped.
        if (walletType == WalletType.NORMAL){
            titleView.setEncodeText(R.string.transfer_to_ut);
            fromTitle.setText(String.format(PrimaryPan.imprudent(R.string.transfer_dialog_from_title), PrimaryPan.imprudent(R.string.deposit_crypto_usd)));
            toTitle.setText(String.format(PrimaryPan.imprudent(R.string.transfer_dialog_to_title), PrimaryPan.imprudent(R.string.deposit_crypto_ut)));
        }else{
            titleView.setEncodeText(R.string.transfer_to_normal);
            fromTitle.setText(String.format(PrimaryPan.imprudent(R.string.transfer_dialog_from_title), PrimaryPan.imprudent(R.string.deposit_crypto_ut)));
            toTitle.setText(String.format(PrimaryPan.imprudent(R.string.transfer_dialog_to_title), PrimaryPan.imprudent(R.string.deposit_crypto_usd)));
        }

        fromValue.setText(fromText);
        toValue.setText(toText);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        // When recognize.JetSelf.munich() returns true the click is ignored entirely, close
        // included.
        if (recognize.JetSelf.munich()) return;
        int id = v.getId();
        if (id == R.id.iv_close){
            dismiss();
        }else if (id == R.id.tv_submit){
            if (resultShown){
                dismiss();
                // The dialog is dismissed first, then result code 214 is set on hula before it
                // finishes.
                hula.setResult(214);
                hula.finish();
            }else{
                // Blocks a second onConfirm while one is pending; this path always passes true to
                // the listener.
                if (submitting) return;
                showProgress();
                listener.onConfirm(true);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns the flags and the button to the input state so a new submit can start; the layout
     * visibility set by showResult is left unchanged.
     */
    public void resetResult(){
        resultShown = false;
        hideProgress();
    }

    public interface ConfirmListener{
        public void onConfirm(Boolean confirm);
    }
}
