/*
 * Failure-result tips dialog for an order: it loads the order, reads a result code from it and
 * shows the message stored for that code, with buttons whose actions depend on the code.
 * prepareLayout chooses the content layout and horizontal padding, bindContent finds the views and
 * wires clicks, and bindData then fills them, so the views exist before bindData writes to them.
 * Clicks are forwarded to a DialogClickListener by view id, and every handled button dismisses the
 * dialog.
 */
package twin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import department.DialogClickListener;

import highly.MessageStore;
import highly.UserConfig;

import hyh.ph.bn.R;

public class TradeResultDialog extends musical.BaseTipsDialog {
    public TextView titleText;
    public ImageView iconView;
    public ImageView closeButton;
    public TextView primaryButton;
    public TextView secondaryButton;
    public View dividerView;
    public TextView contentText;
    public TextView profitText;
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;
    public int code = 0;
    public int profitCode=-1;
    public father.JetSelf order;

    public TradeResultDialog(Context context, father.JetSelf order,DialogClickListener clickListener) {
        super(context);
        this.order = order;
        this.clickListener=clickListener;
    }

    /**
     * Adapts a DialogCallback to the listener interface by routing each click id to its onAction.
     */
    public TradeResultDialog(Context context, father.JetSelf order, department.DialogCallback callback) {
        this(context, order, (DialogClickListener) callback::onAction);
    }

    @Override
    public void prepareLayout() {
        contentLayoutRes = R.layout.dialog_trade_result_tips;
        // 15 dp converted to pixels, for example 45 px at a density of 3.0.
        int paddingX = (int) (15 * cultural.DisplayHelper.getInstance().getDensity(host));
        this.setContentPadding(paddingX, 0, paddingX, 0);
    }


    public final void bindData() {
        // load must run before the reads below, which take the result code and a second code from
        // the order.
        order.load();
        this.code =order.getInt(newly.StringDecoder.decode("",""));
        this.profitCode =order.getInt(newly.StringDecoder.decode("",""));
        titleText.setText(suffer.ResourceStrings.format(R.string.order_result_failure, suffer.ResourceStrings.getString(R.string.order_positon_create_title)));
        primaryButton.setText(suffer.ResourceStrings.getString(R.string.order_result_profit));
        secondaryButton.setText(suffer.ResourceStrings.getString(R.string.order_result_to_order));
        // Code 89 shows its stored message with one substring replaced, code 39 also relabels the
        // primary button with the deposit text, and any other code shows its message as stored;
        // messages are keyed by the code's decimal string.
        if (this.code == 89) {
            String message = MessageStore.getInstance().getMessages().optString(this.code + "").replace(newly.StringDecoder.decode("","")
                    , newly.StringDecoder.decode("",""));
            contentText.setText(message);
        } else if (this.code == 39) {
            primaryButton.setText(suffer.ResourceStrings.getString(R.string.order_result_to_deposite));
            String message = MessageStore.getInstance().getMessages().optString(this.code + "");
            contentText.setText(message);
        } else {
            String message = MessageStore.getInstance().getMessages().optString(this.code + "");
            contentText.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any handling.
        if (recognize.ClickHelper.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.icon_view_close) {
            if (this.clickListener != null) {
                this.clickListener.onClick(v.getId());
            }
            this.dismiss();
        } else if (id == R.id.tv_dialog_btn2) {
            if (this.clickListener != null) {
                this.clickListener.onClick(v.getId());
            }
            this.dismiss();
        } else if (id == R.id.tv_dialog_btn1) {
           // With code 39 the primary button opens a deposit flow, chosen by deposit type 1 or a
           // page launch otherwise, and the listener is not notified.
           if(code==39){
               if(UserConfig.getInstance().getDepositType()==1){
                   highly.DepositNavigator.openDeposit(host,0.0);
               }else {
                   new activity.PageLauncher(host).launch(1, newly.StringDecoder.decode("",""));
               }

           }else {
               if (this.clickListener != null) {
                   this.clickListener.onClick(v.getId());
               }
           }
            this.dismiss();
        }
    }

    @Override
    public void show() {
        // Guards against showing the same dialog twice.
        if (this.isShowing())
            return;
        super.show();
    }

    @Override
    public void bindContent(View sheetView) {
        // The base header and footer are hidden; this content layout supplies its own title, icon
        // and buttons.
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        primaryButton = sheetView.findViewById(R.id.tv_dialog_btn1);
        secondaryButton = sheetView.findViewById(R.id.tv_dialog_btn2);
        dividerView = sheetView.findViewById(R.id.btn_divider_view);
        titleText = sheetView.findViewById(R.id.title_view);
        contentText = sheetView.findViewById(R.id.tv_content);
        profitText = sheetView.findViewById(R.id.tv_profit);
        closeButton = sheetView.findViewById(R.id.icon_view_close);
        iconView = sheetView.findViewById(R.id.icon_view);
        iconView.setImageResource(R.mipmap.theme_dialog_fail);
        closeButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        // Both default to false, so back presses and outside touches do not close the dialog.
        this.setCancelable(this.cancelable);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.bindData();
    }
}
