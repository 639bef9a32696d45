/*
 * Shows a full-screen, undimmed progress dialog with an optional message and keeps the latest one
 * in a static field so other code can close it. showDialog builds the dialog, whose constructor
 * inflates one of two layouts depending on whether there is text. It then shows the dialog unless
 * the Activity is finishing and sizes the window to the screen. show queues a delayed message that
 * makes the handler dismiss after two minutes, and detaching from the window drops it. Every
 * dismiss clears the static field.
 */
package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 带进度显示的dialog
 */
public class LoadingDialog extends  Dialog{
    public ViewGroup frameLayout;
    public TextView messageView;
    public ProgressBar progressBar;
    public static LoadingDialog instance;
    /**
     * When set before a dialog is built, this replaces the progress bar's spinner, but only in the
     * layout without text.
     */
    public static Drawable indeterminateDrawable;

    /**
     * Returns the dialog last stored by showDialog or showForActivity, or null once any dialog has
     * been dismissed.
     */
    public static LoadingDialog getInstance(){
        return instance;
    }


    public static LoadingDialog create(Context context) {
        return createDefault(context);
    }

    /**
     * Null title and content select the layout without text and give a dialog that cannot be
     * cancelled.
     */
    public static LoadingDialog createDefault(Context context) {
        return create(context, null, null);
    }

    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean isDisplayContent) {
        super(context, R.style.dialog_loading_bar_no_frame);
        initView(isDisplayContent);
    }

    /**
     * 创建并显示对话框，不可Cancel
     */
    public static LoadingDialog create(Context context,CharSequence title, CharSequence content) {
    	return showDialog(context, title, content, false, null);
    }


    /**
     * Any message, whatever its code, dismisses this dialog; the no-argument Handler runs on the
     * Looper of the thread that builds the dialog.
     */
    @SuppressLint("HandlerLeak")
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dismiss();
		}
    };
    
    /**
     * 创建并显示对话框，context需为Activity
     */
    public static LoadingDialog showDialog(Context context, CharSequence title,CharSequence content, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
    	// For example, null or "" gives false and the plain layout, while "Loading" gives true and
    	// the layout with text.
    	boolean isDisplayContent=!(content==null || "".equals(content) );//是否显示文字内容
        LoadingDialog dialog = new LoadingDialog(context,  isDisplayContent);
        
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // context must be an Activity for this cast, and a null context skips showing but still
        // reaches getWindow below.
        if(context!=null && !((Activity)context).isFinishing()){
            if(!dialog.isShowing()){
				dialog.show();
            }
		}

        // dimAmount 0 leaves whatever is behind undimmed, and the window takes the full screen
        // size reported by ScreenUtil.
        Window window=dialog.getWindow();
        WindowManager.LayoutParams wl=window.getAttributes();
        wl.dimAmount=0f;
        wl.height= ScreenUtil.getInstance().getScreenHeight(context);
        wl.width= ScreenUtil.getInstance().getScreenWidth(context);
        window.setAttributes(wl);
        // A newer dialog replaces an older one here without dismissing it.
        instance=dialog;
        return dialog;
    }


    public static void dismissInstance() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    /**
     * Empty title and content make a dialog without text that the user cannot cancel.
     */
    public static void showForActivity(Activity activity){
        if (activity != null) {
            instance = create(activity,"","");
            instance.setCancelable(false);
        }
    }

    /**
     * instance is cleared even when this dialog is not the stored one; the
     * IllegalArgumentException thrown when the window is no longer attached is swallowed.
     */
    @Override
    public void dismiss(){
        instance=null;
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // 窗口已脱离时忽略
        }
    }

    /**
     * Null or empty text hides the message view; messageView must have been found by initView
     * first.
     */
    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("InflateParams")
    public final void initView(boolean isDisplayContent) {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null) {
            return;
        }
        // The plain layout is always inflated and is then replaced by dialog_progress1 when there
        // is text to show.
        View rootView = inflater.inflate(R.layout.dialog_progress, null, false);
        if(isDisplayContent)
        	rootView=inflater.inflate(R.layout.dialog_progress1, null, false);
        if (rootView == null) {
            return;
        }

        frameLayout = rootView.findViewById(R.id.loading_framelayout);
        progressBar = rootView.findViewById(R.id.loading_progress);
        messageView = rootView.findViewById(R.id.loading_message);
        if(!isDisplayContent &&  indeterminateDrawable!=null){
        	progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        // These defaults are overridden by showDialog right after construction.
        setTitle(null);
        setCancelable(true);
        setOnCancelListener(null);

        addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
        
    
    
    /**
     * @return the frameLayout
     */
    public ViewGroup getFrameLayout() {
        return frameLayout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing pending messages keeps the two-minute timeout from firing after the window is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();
        // 两分钟后自动关闭
        handler.sendEmptyMessageDelayed(1, 120000L);
    }
}
