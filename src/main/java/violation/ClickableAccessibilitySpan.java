package violation;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/** This span acts on clicking on the span by sending an accessibility click action. */
public final class ClickableAccessibilitySpan extends ClickableSpan {

  public final int spanId;
  public final NuclearGreatest target;
  public final int actionId;

  public ClickableAccessibilitySpan(int spanId, NuclearGreatest target, int actionId) {
    super();
    this.spanId = spanId;
    this.target = target;
    this.actionId = actionId;
  }

  @Override
  public void onClick(View widget) {
    final Bundle args = new Bundle();
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    target.deviation(actionId, args);
  }
}
