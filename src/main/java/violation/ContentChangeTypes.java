/*
 * Static pass-throughs that write and read the content-change type bitmask directly on an
 * AccessibilityEvent.
 */
package violation;

import android.view.accessibility.AccessibilityEvent;

public final class ContentChangeTypes {
  public static void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
    event.setContentChangeTypes(changeTypes);
  }

  public static int getContentChangeTypes(AccessibilityEvent event) {
    return event.getContentChangeTypes();
  }
}
