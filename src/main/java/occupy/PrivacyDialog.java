/*
 * Shows a non-cancelable privacy consent prompt whose text links to two web pages and bolds a set
 * of key phrases, then reports the user's choice to an AgreeListener. The constructor does all the
 * building: it inflates the layout, wires both buttons to onClick, places two clickable spans at
 * fixed character ranges of the hint text, bolds every match of six phrase strings through
 * highlightAll, and sets the result on the text view. Agreeing stores a "firstPrivate" flag before
 * the listener is told; the dialog never closes itself, so the listener decides what happens next.
 */
package occupy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYScrollBottomScrollView;
import com.nhjyglobal.app.R;

import dry.PageNavigator;
import naturally.CommonUtil;
import util.UserPreferences;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public AgreeListener listener;
    public Button noAgreeButton;
    public Button agreeButton;
    public NHJYScrollBottomScrollView scrollView;

    public PrivacyDialog(Context context, AgreeListener listener) {
        super(context, R.style.nhjy_dialog_no_frame);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.nhjy_dialog_private, null);
        noAgreeButton = (Button) view.findViewById(R.id.btNoAgree);
        agreeButton = (Button) view.findViewById(R.id.btAgree);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        scrollView = (NHJYScrollBottomScrollView) view.findViewById(R.id.sv_content);

        noAgreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        // Both the back key and outside taps are blocked, so the two buttons are the only way to
        // answer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        String privatePolicy = NHJYApp.getResString(R.string.nhjy_private_servise_hint);
        SpannableString spanClause = new SpannableString(privatePolicy);

        // Characters 32 to 37 of the hint text (the end index 38 is exclusive) become a link that
        // opens a web page titled from nhjy_setting_title6 with page code "2".
        spanClause.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dry.PageNavigator.openWebview((Activity) context, NHJYApp.getResString(R.string.nhjy_setting_title6), NHJYApp.getResString(R.string.nhjy_id_private), null, "2");
                // Setting the highlight color on click replaces the default tap highlight behind
                // the link.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.nhjy_color_000));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.nhjy_color_link));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 25 to 30 become a second link, opening the page titled from
        // nhjy_setting_title5 with page code "3".
        spanClause.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dry.PageNavigator.openWebview((Activity) context, NHJYApp.getResString(R.string.nhjy_setting_title5), NHJYApp.getResString(R.string.nhjy_id_prolicy), null, "3");
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.nhjy_color_000));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.nhjy_color_link));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        }, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bold spans are added on top of the link spans and may overlap them, since a
        // SpannableString keeps every span it is given.
        highlightAll(privatePolicy, spanClause, NHJYApp.getResString(R.string.nhjy_private_service_content_1));
        highlightAll(privatePolicy, spanClause, NHJYApp.getResString(R.string.nhjy_private_service_content_2));
        highlightAll(privatePolicy, spanClause, NHJYApp.getResString(R.string.nhjy_private_service_content_3));
        highlightAll(privatePolicy, spanClause, NHJYApp.getResString(R.string.nhjy_private_service_content_4));
        highlightAll(privatePolicy, spanClause, NHJYApp.getResString(R.string.nhjy_private_service_content_5));
        highlightAll(privatePolicy, spanClause, NHJYApp.getResString(R.string.nhjy_private_service_content_6));

        textView.setText(spanClause);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the listener after dismissal means a late button click no longer reaches the
        // caller.
        listener = null;
    }

    @Override
    public void onClick(View v) {
        // Returns without acting whenever CommonUtil.isRapidCall() reports true.
        if (CommonUtil.isRapidCall()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btNoAgree) {
            if (listener != null) {
                listener.onResult(false);
            }
        } else if (id == R.id.btAgree) {
            // The flag is written before the listener runs, so it is already stored when the
            // listener reacts.
            UserPreferences.getInstance().putBoolean("firstPrivate", true);
            if (listener != null) {
                listener.onResult(true);
            }
        }
    }

    // bolds every occurrence of keyword inside text
    public final void highlightAll(String text, SpannableString span, String keyword) {
        // An empty keyword is skipped, since indexOf with "" would return i itself and the loop
        // would never advance.
        if (!TextUtils.isEmpty(keyword)) {
            int length = keyword.length();
            for (int i = 0; i < text.length(); ) {
                int index = text.indexOf(keyword, i);
                if (index == -1) {
                    break;
                }
                span.setSpan(new StyleSpan(Typeface.BOLD), index, index + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The search resumes right after each match, so matches never overlap: keyword
                // "aa" in "aaaa" bolds 0 to 2 and 2 to 4, not three spans.
                i = index + length;
            }
        }
    }

    public interface AgreeListener {
        void onResult(boolean agree);
    }
}
