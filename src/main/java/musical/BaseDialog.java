package musical;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import department.OnActionClickListener;

import hyh.ph.bn.R;

import money.LinkOpener;

import spiritual.help.literature.wire.ActionButton;

/**
 * Base for dialogs built from R.layout.dialog_action. Subclasses can supply a body layout through
 * contentLayoutRes and receive it in onContentInflated. Set buttons, texts and padding before
 * show(), because they are read only during inflation.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

  public FragmentActivity activity;
  public int contentLayoutRes = 0;
  public android.graphics.Rect padding = null;

  public boolean showPositive = true;
  public boolean showNegative = true;

  public ViewStub contentStub = null;
  public static BaseDialog instance = null;


  public View dialogLayout = null;
  public View divider = null;
  public View closeLayout;
  public View actionBar = null;
  public View titleView = null;

  public ActionButton positiveButton = null;
  public ActionButton negativeButton = null;
  public ImageView closeButton;
  public String positiveText = null;
  public String negativeText = null;

  public OnActionClickListener buttonListener = null;
  public accept.OnDismissingListener listener = null;
  public psychologist.OnDismissedListener dismissListener = null;

  public TextView linkText;

  public BaseDialog(Context context) {
    super(context, R.style.dialog_loading_bar_no_frame);
    // Throws ClassCastException unless the context is a FragmentActivity.
    FragmentActivity activity = (FragmentActivity) context;
    this.activity = activity;
    // This runs before subclass field initializers, so init() must not depend on values they
    // assign.
    init();
  }

  public abstract void init();

  /**
   * Called from show(). The looked-up views stay null until then, so calling showTitle() before
   * show() throws.
   */
  public final void inflateContent() {
    LayoutInflater inflater = getLayoutInflater();
    if (inflater != null) {
      View contentLayout = inflater.inflate(R.layout.dialog_action, null, false);
      if (padding != null) {
        contentLayout.setPadding(padding.left, padding.top, padding.right, padding.bottom);
      }
      dialogLayout = contentLayout.findViewById(R.id.dialog_layout);
      divider = contentLayout.findViewById(R.id.divider);
      actionBar = contentLayout.findViewById(R.id.action_btn_bar);
      titleView = contentLayout.findViewById(R.id.tips_title_view);
      positiveButton = (ActionButton) contentLayout.findViewById(R.id.action_btn_pos);
      negativeButton = (ActionButton) contentLayout.findViewById(R.id.action_btn_neg);
      closeLayout = contentLayout.findViewById(R.id.close_layout);
      linkText = (TextView) contentLayout.findViewById(R.id.tv_kf5);

      linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      linkText.getPaint().setAntiAlias(true);
      closeButton = (ImageView) contentLayout.findViewById(R.id.close_btn);
      closeButton.setOnClickListener(this);
      linkText.setOnClickListener(this);
      contentStub = (ViewStub) contentLayout.findViewById(R.id.action_content);
      // A zero resource means no body, and onContentInflated is then not called.
      if (contentLayoutRes != 0 && contentStub != null) {
        contentStub.setLayoutResource(contentLayoutRes);
        View v = contentStub.inflate();
        onContentInflated(v);
      }

      if (showPositive) {

        positiveButton.setClickable(true);
        positiveButton.setEnabled(true);
        positiveButton.setOnClickListener(this);
        if (positiveText != null) {
          positiveButton.setText(positiveText);
        }
      } else {
        positiveButton.setVisibility(View.GONE);
        // The divider is hidden when either button is hidden.
        divider.setVisibility(View.GONE);
      }

      if (showNegative) {
        negativeButton.setClickable(true);
        negativeButton.setEnabled(true);
        negativeButton.setOnClickListener(this);
        if (negativeText != null) {
          negativeButton.setText(negativeText);
        }
      } else {
        negativeButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
      }

      addContentView(contentLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }


  public abstract void onContentInflated(View v);

  @Override
  public void onClick(View v) {
    // Every click ends in dismiss(), and the listener is told about the action first.
    if (v == closeButton) {
      dismiss();
    } else if (v == positiveButton) {
      if (buttonListener != null) {
        buttonListener.onActionClick(R.id.action_btn_pos);
      }
      dismiss();
    } else if (v == linkText) {
      new LinkOpener().open(activity);
      dismiss();
    } else {
      if (buttonListener != null) {
        buttonListener.onActionClick(R.id.action_btn_neg);
      }
      dismiss();
    }


  }

  @Override
  public void show() {
    // While the activity is finishing, nothing is inflated or shown, so no window is attached to
    // it.
    if ((activity != null) && (!activity.isFinishing())) {
      inflateContent();
      super.show();
    }
  }

  public static BaseDialog getInstance() {
    return instance;
  }

  @Override
  public void dismiss() {
    // Order: instance is cleared, then OnDismissing runs before the window closes, and OnDismissed
    // runs after.
    instance = null;
    if (listener != null) {
      listener.onDismissing(this);
    }
    super.dismiss();
    if (dismissListener != null) {
      dismissListener.onDismissed(this);
    }
  }

  public BaseDialog setDismissListener(psychologist.OnDismissedListener listener) {
    this.dismissListener = listener;
    return this;
  }

  public void setButtonListener(OnActionClickListener listener) {
    this.buttonListener = listener;
  }
  public void showTitle() {
    titleView.setVisibility(View.VISIBLE);
  }

  public BaseDialog setListener(accept.OnDismissingListener listener) {
    this.listener = listener;
    return this;
  }

  public void setPositive(String text, boolean show) {
    this.positiveText = text;
    this.showPositive = show;
  }

  public void setNegative(String text, boolean show) {
    this.negativeText = text;
    this.showNegative = show;
  }

  public BaseDialog setPadding(int left, int top, int right, int bottom) {
    this.padding = new android.graphics.Rect(left, top, right, bottom);
    return this;
  }
}
