/*
 * Shows two locking tips from resources. In each tip a four-character stretch is made tappable and
 * recolored without underline, and a tap reports the TextView's id to one OnTipClickListener. All
 * three constructors run initView, and the listener comes from setBtnClickListener.
 */
package consciousness.friendly.afraid;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import suffer.AppUtils;

public class AccountLockingView extends LinearLayout {
  public AccountLockingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public final void initView(Context context) {
    // Inflates with this view as parent and attaches, so both tip views live inside this layout.
    View view = LayoutInflater.from(context).inflate(R.layout.account_locking_layout, this, true);
    TextView tipBottom1 = (TextView) view.findViewById(R.id.tv_tip1);
    TextView tipBottom2 = (TextView) view.findViewById(R.id.tv_tip2);

    SpannableString spannableString1 = new SpannableString(AppUtils.getString(R.string.account_locking_tip1));
    SpannableString spannableString2 = new SpannableString(AppUtils.getString(R.string.account_locking_tip2));
    // The span covers characters 12 through 15, since the end index 16 is exclusive. The resource
    // string must be at least 16 characters long or setSpan throws.
    spannableString1.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(getResources().getColor(R.color.color_contact_a));
        ds.setUnderlineText(false);
      }

      @Override
      public void onClick(View widget) {
        // widget is the tapped TextView, so its id tells tv_tip1 from tv_tip2. A listener must be
        // set before a tap.
        listener.onTipClick(widget.getId());
      }
    }, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Covers characters 5 through 8 of the second tip, which therefore needs at least 9
    // characters.
    spannableString2.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(getResources().getColor(R.color.color_contact_a));
        ds.setUnderlineText(false);
      }

      @Override
      public void onClick(View widget) {
        listener.onTipClick(widget.getId());
      }
    }, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Without LinkMovementMethod the spans would draw but never receive clicks.
    tipBottom1.setMovementMethod(LinkMovementMethod.getInstance());
    tipBottom2.setMovementMethod(LinkMovementMethod.getInstance());

    tipBottom1.setText(spannableString1);
    tipBottom2.setText(spannableString2);
  }

  public AccountLockingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public AccountLockingView(Context context) {
    super(context);
    initView(context);
  }

  public interface OnTipClickListener {
    void onTipClick(int viewId);
  }

  /**
   * A single receiver shared by both spans; each setBtnClickListener call replaces it.
   */
  public OnTipClickListener listener;

  public void setBtnClickListener(OnTipClickListener listener) {
    this.listener = listener;
  }
}
