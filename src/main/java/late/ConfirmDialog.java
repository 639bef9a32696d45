/*
 * A confirmation dialog built on musical.FrameDialog that shows an optional title, body text and
 * up to two buttons, using values copied from its Builder. initView hides the base header and
 * footer, finds the four views and wires both buttons to onClick. It then fills the views through
 * updateViews, so updateViews needs initView to have run first or the view fields are still null.
 * Clicks are forwarded by view id to clickListener, and only the second button also dismisses.
 */
package late;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

public class ConfirmDialog extends musical.FrameDialog {


    public TextView contentView;

    public TextView btnOne;

    public TextView btnTwo;

    public TextView titleView;

    public int dimension = 0;

    public String titleText = "";

    public String contentText = "";

    public String button1Text = "";

    public String button2Text = "";

    /**
     * Builder leaves title and content null unless they are set, and updateViews treats null like
     * empty and hides that view.
     */
    public ConfirmDialog(Builder builder, Context context) {
        super(context);
        this.dimension = builder.dimension;
        this.titleText = builder.title;
        this.contentText = builder.content;
        this.button1Text = builder.button1;
        this.button2Text = builder.button2;
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.dialog_comfirm_note;
        // Horizontal padding of 15 density units, truncated to int: density 2.625 gives 39 px left
        // and right, and none top or bottom.
        int i = (int) (cultural.DisplayUtils.getInstance().getDensity(this.context) * 15);
        this.setContentPadding(i, 0, i, 0);
    }

    public final void updateViews() {
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(contentText);
            contentView.setVisibility(View.VISIBLE);
        }

        // Buttons are only ever shown here, never hidden, so an empty label leaves the button as
        // the layout defines it.
        if (!TextUtils.isEmpty(button1Text)) {
            btnOne.setText(button1Text);
            btnOne.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(button2Text)) {
            btnTwo.setText(button2Text);
            btnTwo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // The second button closes the dialog before notifying; any other click only notifies, so
        // the listener must dismiss the dialog itself if it wants it closed.
        if (v.getId() == R.id.tv_dialog_btn2) {
            this.dismiss();
            if (this.clickListener != null) {
                this.clickListener.onDialogClick(v.getId());
            }
        } else {
            if (this.clickListener != null) {
                this.clickListener.onDialogClick(v.getId());
            }
        }
    }

    @Override
    public void initView(View view) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        btnOne = view.findViewById(R.id.tv_dialog_btn1);
        btnTwo = view.findViewById(R.id.tv_dialog_btn2);
        titleView = view.findViewById(R.id.title_view);
        contentView = view.findViewById(R.id.tv_content);

        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        this.updateViews();
    }

    /**
     * There are no setters for dimension or button1, so they stay 0 and "" unless the public
     * fields are assigned directly.
     */
    public static class Builder {

        public int dimension;

        public String title;

        public String content;

        public String button1 = "";

        public String button2 = "";

        public ConfirmDialog build(Context context) {
            return new ConfirmDialog(Builder.this, context);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder button2(String button) {
            this.button2 = button;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }
    }
}
