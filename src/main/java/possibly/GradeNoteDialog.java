/*
 * A confirmation dialog on top of musical.FrameDialog that shows a title, an optional subtitle,
 * one button and a close icon. The Builder collects the texts, and build hands them to the
 * constructor. initLayout selects the layout. initViews hides the inherited negative and positive
 * buttons, finds this dialog's own views, routes their clicks here and fills the texts through
 * updateViews. Every click is passed on to the inherited clickListener by view id.
 */
package possibly;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

public class GradeNoteDialog extends musical.FrameDialog {
    public TextView btn1;
    public ImageView closeIcon;
    public String title = "";
    public String subtitle = "";

    public TextView titleView;
    public TextView subtitleView;

    public GradeNoteDialog(Builder constructionParam, Context context) {
        super(context);
        title = constructionParam.title;
        subtitle = constructionParam.subtitle;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_comfirm_grade_note2;
        setMargins(0, 0, 0, 0);
    }

    /**
     * Needs the views found in initViews, so it must not run before them. The title uses INVISIBLE
     * and keeps its space in the layout, while an empty subtitle uses GONE and takes no space.
     */
    public final void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The button and the close icon dismiss the dialog before notifying the listener; any
        // other id is only forwarded.
        if (v.getId() == R.id.tv_dialog_btn1 || v.getId() == R.id.icon_view_close) {
            dismiss();
            if (clickListener != null) {
                clickListener.onButtonClick(v.getId());
            }
        } else {
            if (clickListener != null) {
                clickListener.onButtonClick(v.getId());
            }
        }
    }

    @Override
    public void initViews(View v) {
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        closeIcon = (ImageView) v.findViewById(R.id.icon_view_close);
        btn1 = (TextView) v.findViewById(R.id.tv_dialog_btn1);
        titleView = (TextView) v.findViewById(R.id.title_view);
        subtitleView = (TextView) v.findViewById(R.id.subtitle_view1);
        btn1.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        updateViews();
    }

    public static class Builder {
        /**
         * Builder has no setter for title, so it stays null unless assigned directly;
         * TextUtils.isEmpty in updateViews treats null as empty.
         */
        public String title;
        public String subtitle = "";

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public GradeNoteDialog build(Context context) {
            return new GradeNoteDialog(this, context);
        }
    }
}
