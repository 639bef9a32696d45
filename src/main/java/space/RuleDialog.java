/*
 * Shows a rules dialog that can be dismissed, with an optional title and a body shown either in a
 * WebView or as HTML in a TextView. The constructor stores the title and body, and initView later
 * reads them to fill the inflated layout, so content must be non-null by then. The close icon and
 * the confirm button both dismiss it, as do the back key and touches outside it.
 * setOnCloseListener turns each dismissal into a DialogEvent for the caller.
 */
package space;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import musical.BaseDialog;

public class RuleDialog extends musical.FrameDialog {

    public String title;
    public String content;

    public ImageView closeButton;
    public TextView contentText;
    public WebView contentWebView;
    public TextView confirmButton;
    public TextView titleText;

    public RuleDialog(Context context, String title, String content) {
        super(context);

        this.title = title;
        this.content = content;
        // Logs the raw body with a fixed prefix, once for each dialog created.
        spiritual.Logger.log(newly.StringCodec.decode("", "") + content);
    }

    /** Told once the dialog has closed (the deposit page's notices set it). */
    public interface OnCloseListener {
        void onClose(musical.DialogEvent event);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        // The listener is captured in the lambda, so it must be non-null when a dismissal happens;
        // each dismissal builds a fresh DialogEvent around the dialog.
        setDismissListener(dialog -> listener.onClose(new musical.DialogEvent(dialog)));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_btn1) {
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            //关闭
            dismiss();
        }
    }


    @Override
    public void initView(View view) {
        // The base frame's header and footer are hidden so that only this layout's own title bar
        // and buttons show.
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        contentWebView = (WebView) view.findViewById(R.id.webview);
        confirmButton = (TextView) view.findViewById(R.id.tv_dialog_btn1);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // A null or empty title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        contentWebView.setNestedScrollingEnabled(false);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWebView.getSettings().setDomStorageEnabled(true);
        contentWebView.getSettings().setUseWideViewPort(true);
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        contentWebView.getSettings().setGeolocationEnabled(true);
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.setVerticalScrollbarOverlay(true);
        contentWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        contentWebView.getSettings().setDefaultTextEncodingName(newly.StringCodec.decode("", ""));
        contentWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The marker test picks the renderer: a body containing it goes to the WebView as raw
        // data, and any other body is parsed as simple HTML into the TextView; exactly one of the
        // two views ends up visible.
        if (content.contains(newly.StringCodec.decode("", ""))) {
            contentWebView.loadData(content, newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
            contentWebView.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(Html.fromHtml(content));
            contentWebView.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.dialog_depo_rule;
    }
}
