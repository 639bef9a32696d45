/*
 * Abstract dialog that builds its view lazily on the first show, from a shared action layout with
 * a title area, optional body, two action buttons, a close button and an underlined link.
 * Subclasses customise it through two hook chains: the init chain runs during construction, and
 * the body chain runs once the body layout has been inflated into the stub. Settings such as
 * texts, visibility flags and padding are read only once, when the view is built, so they must be
 * set before the first show. Every handled click ends in dismiss, which notifies one listener
 * before closing and another after.
 */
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

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

  public FragmentActivity activity;
  /**
   * Zero means no explicit body layout, so inflateContent falls back to layoutId and then to
   * layoutRes.
   */
  public int contentLayoutRes = 0;
  public android.graphics.Rect padding = null;

  public boolean showPositive = true;
  public boolean showNegative = true;

  public ViewStub contentStub = null;
  /**
   * Only returned by getInstance here, and reset to null by every dismiss.
   */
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

  // The names the subclasses give the same pieces: the body layout (layoutId, layoutRes), the
  // cancel flags, the host activity, the button listener and the views of R.layout.dialog_action.
  public int layoutId = 0;
  public int layoutRes = 0;
  /**
   * Read by the constructor after init has run, so hooks may change it; subclass field
   * initializers, however, run only after this constructor returns.
   */
  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;
  /**
   * False stops the fallback to layoutId/layoutRes, leaving no body unless contentLayoutRes is
   * set.
   */
  public boolean hasContent = true;
  /**
   * False hides only the negative button; the positive one is still governed by showPositive.
   */
  public boolean hasButtons = true;
  public FragmentActivity hostActivity;
  public OnActionClickListener actionClickListener = null;
  public View contentContainer = null;
  public View footerContainer = null;
  public View defaultTitleView = null;
  public View defaultButtonView = null;
  public ActionButton confirmButton = null;
  public OnCloseListener closeListener = null;

  /** Told after a dialog has closed (the name MessageDialog calls). */
  public interface OnCloseListener {
    void onClose(Dialog dialog);
  }

  public BaseDialog(Context context) {
    super(context, R.style.dialog_loading_bar_no_frame);
    // Throws ClassCastException unless the context is a FragmentActivity.
    FragmentActivity activity = (FragmentActivity) context;
    this.activity = activity;
    this.hostActivity = activity;
    // Runs before the cancel flags are applied, so the init hooks can still change them.
    init();
    setCancelable(cancelable);
    setCanceledOnTouchOutside(canceledOnTouchOutside);
  }

  /** The setup hook under the names the subclasses use: init → initConfig → initParams → initDefaults → setLayout → initLayout. */
  public void init() {
    initConfig();
  }

  public void initConfig() {
    initParams();
  }

  public void initParams() {
    initDefaults();
  }

  public void initDefaults() {
    setLayout();
  }

  public void setLayout() {
    initLayout();
  }

  public void initLayout() {
  }

  public final void inflateContent() {
    // Example: contentLayoutRes 0, hasContent true, layoutId 0 and layoutRes R gives
    // contentLayoutRes R.
    if (contentLayoutRes == 0 && hasContent) {
      contentLayoutRes = layoutId != 0 ? layoutId : layoutRes;
    }
    if (!hasButtons) {
      showNegative = false;
    }
    // If no inflater is available, nothing is built and closeButton stays null, so the next show
    // tries again.
    LayoutInflater inflater = getLayoutInflater();
    if (inflater != null) {
      // Inflated without a parent; it is attached full size at the end through addContentView.
      View contentLayout = inflater.inflate(R.layout.dialog_action, null, false);
      // Padding goes on the root of the shared layout, not on the body.
      if (padding != null) {
        contentLayout.setPadding(padding.left, padding.top, padding.right, padding.bottom);
      }
      dialogLayout = contentLayout.findViewById(R.id.dialog_layout);
      divider = contentLayout.findViewById(R.id.divider);
      actionBar = contentLayout.findViewById(R.id.action_btn_bar);
      titleView = contentLayout.findViewById(R.id.tips_title_view);
      positiveButton = contentLayout.findViewById(R.id.action_btn_pos);
      negativeButton = contentLayout.findViewById(R.id.action_btn_neg);
      closeLayout = contentLayout.findViewById(R.id.close_layout);
      linkText = contentLayout.findViewById(R.id.tv_kf5);

      // setFlags replaces all paint flags with underline alone, so anti-aliasing is turned back on
      // in the next line.
      linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      linkText.getPaint().setAntiAlias(true);
      closeButton = contentLayout.findViewById(R.id.close_btn);
      closeButton.setOnClickListener(this);
      linkText.setOnClickListener(this);
      // These aliases are assigned after the lookups, so they refer to the same view objects under
      // the names subclasses use.
      contentContainer = titleView;
      footerContainer = actionBar;
      defaultTitleView = titleView;
      defaultButtonView = actionBar;
      confirmButton = positiveButton;
      contentStub = contentLayout.findViewById(R.id.action_content);
      // A ViewStub can inflate only once, which holds because inflateContent runs only while
      // closeButton is null.
      if (contentLayoutRes != 0 && contentStub != null) {
        contentStub.setLayoutResource(contentLayoutRes);
        View v = contentStub.inflate();
        onContentInflated(v);
      }

      // Hiding either button also hides the divider between them.
      if (showPositive) {

        positiveButton.setClickable(true);
        positiveButton.setEnabled(true);
        positiveButton.setOnClickListener(this);
        if (positiveText != null) {
          positiveButton.setText(positiveText);
        }
      } else {
        positiveButton.setVisibility(View.GONE);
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


  /** The body hook under the names the subclasses use: onContentInflated → initView → initViews → initContentView → onBindContent → bindView → bindViews. */
  public void onContentInflated(View v) {
    initView(v);
  }

  public void initView(View v) {
    initViews(v);
  }

  public void initViews(View v) {
    initContentView(v);
  }

  public void initContentView(View v) {
    onBindContent(v);
  }

  public void onBindContent(View v) {
    bindView(v);
  }

  public void bindView(View v) {
    bindViews(v);
  }

  public void bindViews(View v) {
  }

  @Override
  public void onClick(View v) {
    if (v == closeButton) {
      dismiss();
    } else if (v == positiveButton) {
      if (buttonListener != null) {
        buttonListener.onActionClick(R.id.action_btn_pos);
      }
      dismiss();
    } else if (v == linkText) {
      // The link opens through the host activity, then the dialog closes.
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
    // Does nothing if the activity is gone or finishing.
    if ((activity != null) && (!activity.isFinishing())) {
      // closeButton doubles as the marker that the layout has been built.
      if (closeButton == null) {
        inflateContent();
      }
      super.show();
    }
  }

  public static BaseDialog getInstance() {
    return instance;
  }

  @Override
  public void dismiss() {
    instance = null;
    // Called while the dialog is still showing; dismissListener is called only after the window
    // has closed.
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
  /**
   * Valid only after the first show; before that titleView is null.
   */
  public void showTitle() {
    titleView.setVisibility(View.VISIBLE);
  }

  public BaseDialog setListener(accept.OnDismissingListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Takes effect only if called before the first show, because inflateContent reads these fields
   * once.
   */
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

  /**
   * Both fields are set, since onClick reads only buttonListener.
   */
  public void setOnActionClickListener(OnActionClickListener listener) {
    this.actionClickListener = listener;
    this.buttonListener = listener;
  }

  public BaseDialog setListener(OnActionClickListener listener) {
    setOnActionClickListener(listener);
    return this;
  }

  public void setButton(String text, boolean show) {
    setPositive(text, show);
  }

  public void setPositiveButton(String text, boolean show) {
    setPositive(text, show);
  }

  public void setNegativeButton(String text, boolean show) {
    setNegative(text, show);
  }

  /**
   * Despite the name, this sets the padding of the dialog's root layout, just like setPadding.
   */
  public void setMargins(int left, int top, int right, int bottom) {
    setPadding(left, top, right, bottom);
  }

  public void setContentPadding(int left, int top, int right, int bottom) {
    setPadding(left, top, right, bottom);
  }
}
