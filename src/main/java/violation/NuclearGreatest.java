package violation;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A node of the accessibility tree as {@link NodeProviderWrapper} and {@link ClickableAccessibilitySpan} hand it
 * on: doings wraps the platform's node, remuda gives it back, deviation performs an action on it.
 */
public class NuclearGreatest {
  public final AccessibilityNodeInfo info;

  public NuclearGreatest(AccessibilityNodeInfo info) {
    this.info = info;
  }

  public static NuclearGreatest doings(AccessibilityNodeInfo info) {
    return new NuclearGreatest(info);
  }

  public AccessibilityNodeInfo remuda() {
    return info;
  }

  public boolean deviation(int action, Bundle arguments) {
    return info.performAction(action, arguments);
  }
}
