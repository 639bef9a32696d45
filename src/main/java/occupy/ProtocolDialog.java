/*
 * Shows a consent dialog that cannot be cancelled, with a message whose two bracketed titles are
 * tappable links that open web pages through PageNavigator. The constructor inflates the layout,
 * wires both buttons to onClick, builds the spannable message and installs LinkMovementMethod so
 * the link spans receive taps. A tap on agree or disagree reports true or false to the
 * ResultCallback, then dismisses. dismiss clears the callback so no later click reports again.
 */
package occupy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYScrollBottomScrollView;
import com.nhjyglobal.app.R;

import dry.PageNavigator;

import naturally.CommonUtil;

/**
 * app 的协议提示
 */
public class ProtocolDialog extends Dialog implements android.view.View.OnClickListener
{
    public Context context;

    public Button disagreeButton;

    public Button agreeButton;

    public ResultCallback callback;

    public NHJYScrollBottomScrollView scrollView;

    public ProtocolDialog(Context context, ResultCallback callback)
    {
        super(context, R.style.nhjy_dialog_no_frame);
        this.callback = callback;
        this.context = context;

        View view = getLayoutInflater().inflate(R.layout.nhjy_dialog_show_check_protocol, null);

        disagreeButton = (Button) view.findViewById(R.id.btNoAgree);
        agreeButton = (Button) view.findViewById(R.id.btAgree);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        scrollView = (NHJYScrollBottomScrollView) view.findViewById(R.id.sv_content);

        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);

        // Neither back nor an outside touch closes this dialog, so it ends only through one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The span offsets below index into this exact text; any change to it needs new offsets.
        SpannableString sp_Str = new SpannableString("尊敬的客户，您需同意我司《服务协议》和《隐私政策》方可使用本APP中的服务。");

        ClickableSpan privacyPolicy = new ClickableSpan()
        {// 隐私政策
            @Override
            public void onClick(View view)
            {
                // The context is cast to Activity here, so the dialog must be built with an
                // Activity or this tap throws ClassCastException.
                dry.PageNavigator.openWebview((Activity) context, NHJYApp.getAppString(R.string.nhjy_setting_title6),
                        NHJYApp.getAppString(R.string.nhjy_id_private), null, "2");

                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // Sets the highlight colour drawn on the tapped link text.
                    tv.setHighlightColor(context.getResources().getColor(R.color.nhjy_color_000));

                }

            }

            @Override
            public void updateDrawState(TextPaint tp)
            { // 修改文字颜色
                // Both links are drawn in the link colour, underlined and without shadow.
                tp.setColor(context.getResources().getColor(R.color.nhjy_color_link));
                tp.setUnderlineText(true);
                tp.clearShadowLayer();
            }

        };

        // Characters 19 to 24 are the second bracketed title, brackets included; the end index 25
        // is exclusive.
        sp_Str.setSpan(privacyPolicy, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan serviceProtocol = new ClickableSpan()
        {// 服务协议
            @Override
            public void onClick(View view)
            {
                dry.PageNavigator.openWebview((Activity) context, NHJYApp.getAppString(R.string.nhjy_setting_title5),
                        NHJYApp.getAppString(R.string.nhjy_id_prolicy), null,
                        "3");

                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setHighlightColor(context.getResources().getColor(R.color.nhjy_color_000));
                }

            }

            @Override
            public void updateDrawState(TextPaint tp)
            { // 修改文字颜色
                tp.setColor(context.getResources().getColor(R.color.nhjy_color_link));
                tp.setUnderlineText(true);
                tp.clearShadowLayer();
            }

        };
        // Characters 12 to 17 are the first bracketed title; index 18 is the connecting character
        // between the titles and stays plain.
        sp_Str.setSpan(serviceProtocol, 12, 18,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(sp_Str);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(view);

    }

    @Override
    public void dismiss()
    {
        super.dismiss();

        // The callback is released once the dialog closes, so it is reported at most once.
        callback = null;
    }

    @Override
    public void onClick(View v)
    {
        // While CommonUtil.isRapidCall() returns true the click is ignored.
        if (CommonUtil.isRapidCall()) {
            return;
        }

        if (v.getId() == R.id.btNoAgree) {
            if (callback != null) {
                // Reported before dismiss, because dismiss clears the callback.
                callback.onResult(false);
            }

            dismiss();
        } else if (v.getId() == R.id.btAgree) {
            if (callback != null) {
                callback.onResult(true);
            }

            dismiss();
        }

    }

    public static interface ResultCallback
    {
        void onResult(boolean res);
    }
}
