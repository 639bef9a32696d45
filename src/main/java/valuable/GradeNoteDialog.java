/*
 * Shows a one-button note dialog whose texts come from a Builder. The constructor copies the
 * builder's values, and initLayout() picks the layout and removes the content margins. initViews()
 * hides the inherited header and footer, finds the text views, routes both the button and the
 * close icon to onClick() and fills the texts. The title, first value and tips are each shown only
 * when non-empty and hidden otherwise. A click on the button or the close icon dismisses the
 * dialog before the inherited click listener, if set, receives the view id, while any other click
 * is only forwarded.
 */
package valuable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import musical.BaseDialog;

public class GradeNoteDialog extends musical.FrameDialog {
    public int style = 1;
    /**
     * Replaced in the constructor by the builder's title, which is null unless set;
     * TextUtils.isEmpty treats null as empty, so the title view is then hidden.
     */
    public String title ="";
    public String subvalue1= "";
    public String subvalue2= "";
    public String tips = "";

    public ImageView closeIcon;
    public TextView button1;
    public TextView titleView;
    public TextView subtitle1View;
    public TextView subvalue1View;
    public TextView subtitle2View;
    public TextView subvalue2View;
    public TextView tipsView;

    public GradeNoteDialog(Builder builder, Context context) {
        super(context);
        style = builder.style;
        title = builder.title;
        subvalue1 = builder.subvalue1;
        subvalue2 = builder.subvalue2;
        tips = builder.tips;
    }

    @Override
    public void initLayout(){
        layoutId = R.layout.dialog_comfirm_grade_note;
        setContentMargins(0,0,0,0);
    }

    @Override
    public void initViews(View view) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        closeIcon = view.findViewById(R.id.icon_view_close);
        button1 = view.findViewById(R.id.tv_dialog_btn1);
        tipsView = view.findViewById(R.id.tips_view1);
        titleView = view.findViewById(R.id.title_view);
        subtitle1View = view.findViewById(R.id.subtitle_view1);
        subtitle2View = view.findViewById(R.id.subtitle_view2);
        subvalue1View = view.findViewById(R.id.subvalue_view1);
        subvalue2View = view.findViewById(R.id.subvalue_view2);

        // The dialog itself is the listener, so every click lands in onClick() and is told apart
        // by view id.
        button1.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // Runs last because it needs every view found above; calling it earlier would hit null
        // fields.
        fillTexts();
    }

    public final void fillTexts(){
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(subvalue1)){
            subvalue1View.setText(subvalue1);
            subvalue1View.setVisibility(View.VISIBLE);
        }else{
            subvalue1View.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(tips)){
            tipsView.setText(tips);
            tipsView.setVisibility(View.VISIBLE);
        }else{
            tipsView.setVisibility(View.GONE);
        }
        // There is no else branch here: when subvalue2 is empty, subtitle2View and subvalue2View
        // keep the visibility the layout gives them, and when it is set, the second subtitle is
        // shown together with its value.
        if(!TextUtils.isEmpty(subvalue2)){
            subvalue2View.setText(subvalue2);
            subtitle2View.setVisibility(View.VISIBLE);
            subvalue2View.setVisibility(View.VISIBLE);
        }
    }

    //统一点击事件还出去
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_dialog_btn1
                || v.getId() == R.id.icon_view_close){
            // Dismisses before notifying, so the listener sees the dialog already closed.
            dismiss();
            if(clickListener != null){
                clickListener.onButtonClick(v.getId());
            }
        }else if(clickListener != null){
            clickListener.onButtonClick(v.getId());
        }
    }

    /**
     * Each fluent setter returns the builder for chaining; the defaults are style 1, a null title
     * and empty strings for the other texts.
     */
    public static class Builder {
        public int style = 1;
        public String title;
        public String subvalue1 = "";
        public String subvalue2= "";
        public String tips= "";

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setSubvalue1(String subtitle) {
            this.subvalue1 = subtitle;
            return this;
        }
        public Builder setSubvalue2(String content1) {
            this.subvalue2 = content1;
            return this;
        }
        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }
        /**
         * setType, setTime and setContent are aliases for setStyle, setSubvalue1 and setSubvalue2,
         * so a time ends up in the first value view and content in the second.
         */
        public Builder setType(int type) {
            return setStyle(type);
        }
        public Builder setTime(String time) {
            return setSubvalue1(time);
        }
        public Builder setContent(String content) {
            return setSubvalue2(content);
        }
        /**
         * The context is taken only here, so one builder can create several dialogs with the same
         * values.
         */
        public GradeNoteDialog build(Context context) {
            return new GradeNoteDialog(this, context);
        }
    }
}
