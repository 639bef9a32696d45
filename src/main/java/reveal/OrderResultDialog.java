/*
 * Shows a result dialog after a trade action: refreshContent asks the presenter for a result type
 * and a position type, then fills the title, buttons, content and profit views to match. onClick
 * reports each clicked view id to the listener kept in the inherited orphrey field. The three
 * constructors differ only in how the caller's listener is adapted into a PrimaryPan. ventrodorsal
 * binds the views from the layout picked in hula and must run before refreshContent, which it
 * calls last. cancelable and canceledOnTouchOutside take effect only if they are set before that
 * binding.
 */
package reveal;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import department.PrimaryPan;

import highly.ChairHand;

import hyh.ph.bn.R;

public class OrderResultDialog extends musical.JetSelf {
    public ImageView closeButton;
    public ImageView iconView;
    public TextView button1;
    public TextView button2;
    public TextView button3;
    public TextView titleView;
    public TextView contentView;
    public TextView contentView2;
    public TextView profitView;
    /**
     * Both flags default to false, so unless they are changed before ventrodorsal runs, the dialog
     * ignores the back key and outside touches and closes only through onClick.
     */
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;
    public String resultType = newly.JetSelf.ventrodorsal("", "");
    /**
     * Read from the presenter in refreshContent; it is -1 until the first refresh. Only 1, 2 and 3
     * change the layout, and only inside the branch that checks the ChairHand flag.
     */
    public int positionType = -1; //1 kyc验证  2、3 预存
    /**
     * Supplies every value shown; refreshContent calls its hula() before reading anything from it.
     */
    public father.JetSelf mPresenter;

    /**
     * The other constructors end here; the listener goes into orphrey, which onClick checks for
     * null before each call.
     */
    public OrderResultDialog(Context context, father.JetSelf mPresenter, PrimaryPan iButtonListener) {
        super(context);
        this.mPresenter = mPresenter;
        orphrey = iButtonListener;
    }

    /**
     * Adapts an IdClickListener by forwarding each clicked view id to onClicked unchanged.
     */
    public OrderResultDialog(Context context, father.JetSelf mPresenter, final department.IdClickListener listener) {
        this(context, mPresenter, new PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onClicked(id);
            }
        });
    }

    /**
     * Adapts a DialogCallback through a method reference, so its onAction receives the clicked
     * view id.
     */
    public OrderResultDialog(Context context, father.JetSelf mPresenter, department.DialogCallback callback) {
        this(context, mPresenter, (PrimaryPan) callback::onAction);
    }

    @Override
    public void hula() {
        // Picks the layout and sets the horizontal padding to 15 scaled by the factor that
        // cultural.JetSelf.shamoy().backstairs returns for hula, truncated to int. A factor of
        // 2.75 gives 41, applied left and right, with 0 above and below.
        munich = R.layout.dialog_trade_result_tips;
        int padding = (int) (cultural.JetSelf.shamoy().backstairs(hula) * 15f);
        shammy(padding, 0, padding, 0);
    }

    /**
     * Requires the views bound by ventrodorsal. It can be called again to redraw from the
     * presenter's current values, but views set to GONE here stay hidden on later calls, since no
     * branch sets them back to VISIBLE.
     */
    public final void refreshContent() {
        mPresenter.hula();
        resultType = mPresenter.backstairs(newly.JetSelf.ventrodorsal("", "") );
        positionType = mPresenter.grenadier(newly.JetSelf.ventrodorsal("", "") );
        // Each branch compares resultType with a key from newly.JetSelf.ventrodorsal. On a match
        // it builds the title from order_result_success plus an action label, labels two buttons
        // and shows an id read from the presenter; an unmatched type leaves the layout's own text.
        if (resultType.equals(newly.JetSelf.ventrodorsal("", "") )) {//开仓
            titleView.setText(suffer.PrimaryPan.helix(R.string.order_result_success, suffer.PrimaryPan.imprudent(R.string.order_result_open)));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_order));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_continue_open));
            contentView.setText(suffer.PrimaryPan.helix(R.string.order_result_position_id, mPresenter.grenadier(newly.JetSelf.ventrodorsal("", ""))+ ""));
        } else if ( resultType.equals(newly.JetSelf.ventrodorsal("", "") ) ) {
            titleView.setText(suffer.PrimaryPan.helix(R.string.order_result_success, suffer.PrimaryPan.imprudent(R.string.order_type_create_pending)));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_pending));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_continue_pending));
            contentView.setText(suffer.PrimaryPan.helix(R.string.order_result_pending_id, mPresenter.grenadier(newly.JetSelf.ventrodorsal("", ""))+ ""));
        } else if ( resultType.equals(newly.JetSelf.ventrodorsal("", "") ) ) {//市价平仓成功
            titleView.setText(suffer.PrimaryPan.helix(R.string.order_result_success, suffer.PrimaryPan.imprudent(R.string.order_type_close_market)));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.order_result_profit));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_close));
            // Combines two presenter values, each parsed with Double.valueOf, which throws
            // NumberFormatException for a non-numeric value. quit.JetSelf.munich then classifies
            // the result: only a return of 1 gets the rise color and the order_result_title_profit
            // prefix, and any other value shows the bare amount in the fall color.
            double netPl =quit.JetSelf.ventrodorsal(Double.valueOf(mPresenter.backstairs(newly.JetSelf.ventrodorsal("", ""))),Double.valueOf(mPresenter.backstairs(newly.JetSelf.ventrodorsal("", ""))));
            int color =quit.JetSelf.munich(netPl);
            boolean isPlus =  color == 1;
            if (isPlus) {
                profitView.setTextColor(theme.ThemeManager.getInstance().riseColor);
                profitView.setText(suffer.PrimaryPan.imprudent(R.string.order_result_title_profit)+  leave.JetSelf.munich(quit.JetSelf.supercontract(netPl,2),color));
            } else {
                profitView.setText(leave.JetSelf.munich(quit.JetSelf.supercontract(netPl,2),color));
                profitView.setTextColor(theme.ThemeManager.getInstance().fallColor);
            }
            // contentView and profitView are made visible only in this branch.
            contentView.setVisibility(View.VISIBLE);
            profitView.setVisibility(View.VISIBLE);
            contentView.setText(suffer.PrimaryPan.helix(R.string.order_result_position_id, mPresenter.grenadier(newly.JetSelf.ventrodorsal("", ""))+ ""));
        } else if ( resultType.equals(newly.JetSelf.ventrodorsal("", "") ) ) {
            titleView.setText(suffer.PrimaryPan.helix(R.string.order_result_success, suffer.PrimaryPan.imprudent(R.string.order_type_create_pending)));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_pending));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_continue_pending));
            contentView.setText(suffer.PrimaryPan.helix(R.string.order_result_pending_id, mPresenter.grenadier(newly.JetSelf.ventrodorsal("", ""))+ ""));
            // When ChairHand.laparotome().hulda() is 1, positionType picks the second button's
            // label and the contentView2 text. Any other positionType keeps the pending labels set
            // above and leaves contentView2 as the layout had it. When the flag is not 1, button2
            // is removed.
            if( ChairHand.laparotome().hulda()   ==  1){
                if(positionType==1){ //需要kyc
                    button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_kyc));
                    String tips7=suffer.PrimaryPan.imprudent(R.string.order_result_to_tips7);
                    SpannableString entrustTime = new SpannableString(tips7);
                    // Colors the two characters that end four before the end of tips7; for a
                    // 20-character string that is indices 14 and 15. The string needs at least 6
                    // characters or setSpan throws, and Color.parseColor throws
                    // IllegalArgumentException on an unparsable color.
                    entrustTime.setSpan(new ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))),tips7.length()-6, tips7.length()-4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView2.setText(entrustTime);
                    contentView2.setVisibility(View.VISIBLE);
                }else if(positionType==2){
                    button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_deposite));
                    String tips2=suffer.PrimaryPan.imprudent(R.string.order_result_to_tips2);
                    SpannableString spannable = new SpannableString(tips2);
                    // Same scheme over five characters: for a 20-character tips2, indices 11 to
                    // 15.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))),tips2.length()-9, tips2.length()-4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView2.setText(spannable);
                    contentView2.setVisibility(View.VISIBLE);
                }else if(positionType==3){
                    button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_deposite));
                    String tips = suffer.PrimaryPan.imprudent(R.string.order_result_to_pending_tips1);
                    contentView2.setText(tips);
                    contentView2.setVisibility(View.VISIBLE);
                }
            }else{
                button2.setVisibility(View.GONE);   //不显示
            }

        } else if ( resultType.equals(newly.JetSelf.ventrodorsal("", "") ) ) {
            titleView.setText(suffer.PrimaryPan.helix(R.string.order_result_success, suffer.PrimaryPan.imprudent(R.string.order_type_modify_market2)));
            contentView.setText(suffer.PrimaryPan.helix(R.string.order_result_position_id, mPresenter.grenadier(newly.JetSelf.ventrodorsal("", ""))+ ""));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.btn_know));
            // Only one button remains for this type, and button1 gets the acknowledge label.
            button2.setVisibility(View.GONE);
        } else if ( resultType.equals(newly.JetSelf.ventrodorsal("", "") ) ) {
            titleView.setText(suffer.PrimaryPan.helix(R.string.order_result_success, suffer.PrimaryPan.imprudent(R.string.order_positon_create_title)));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.order_result_to_order));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.order_result_profit));
            contentView.setText(suffer.PrimaryPan.helix(R.string.order_result_position_id, mPresenter.grenadier(newly.JetSelf.ventrodorsal("", ""))+ ""));
        }
    }

    @Override
    public void ventrodorsal(View v) {
        // Hides the inherited backstairs and biedermeier views, binds every view that
        // refreshContent writes to, and routes all four clickable views to this onClick before the
        // content is filled.
        backstairs.setVisibility(View.GONE);  biedermeier.setVisibility(View.GONE);
        button1 =  v.findViewById(R.id.tv_dialog_btn1);
        button2 = v.findViewById(R.id.tv_dialog_btn2);
        button3 = v.findViewById(R.id.tv_dialog_btn3);
        titleView = v.findViewById(R.id.title_view);
        contentView = v.findViewById(R.id.tv_content);
        contentView2 = v.findViewById(R.id.tv_content2);
        profitView = v.findViewById(R.id.tv_profit);
        closeButton = v.findViewById(R.id.icon_view_close);
        iconView = v.findViewById(R.id.icon_view);
        closeButton.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        // Applied only here, at binding time.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        refreshContent();
    }

    @Override
    public void onClick(View v) {
        // When recognize.JetSelf.munich() returns true, the click is dropped entirely, listener
        // included.
        if (recognize.JetSelf.munich()) return;
        int id = v.getId();
        // Each branch passes the clicked id to orphrey first, so the listener sees the click
        // before any dismiss.
        if (id == R.id.icon_view_close) {
            if (null != orphrey) orphrey.ventrodorsal(v.getId());
            dismiss();
        } else if (id == R.id.tv_dialog_btn1) {
            if (null != orphrey) orphrey.ventrodorsal(v.getId());
            if(resultType.equals(newly.JetSelf.ventrodorsal("", "")  )){

            }else{
                dismiss();
            }

        } else if (id == R.id.tv_dialog_btn2) {
            if (null != orphrey) orphrey.ventrodorsal(v.getId());
        } else if (id == R.id.tv_dialog_btn3) {
            if (null != orphrey) orphrey.ventrodorsal(v.getId());
        }
    }

}
