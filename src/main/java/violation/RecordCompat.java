/*
 * Static helpers that pass scroll limits and a virtual-descendant source straight to an
 * AccessibilityRecord.
 */
package violation;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

/** RecordCompat. */
public class RecordCompat {

  public static void setMaxScrollY(AccessibilityRecord record, int scrollY) {
    record.setMaxScrollY(scrollY);
  }

  public static void setSource(
      AccessibilityRecord record, View root, int virtualDescendantId) {
    // The source becomes the virtual child of root with this id, not root itself.
    record.setSource(root, virtualDescendantId);
  }

  public static void setMaxScrollX(AccessibilityRecord record, int scrollX) {
    record.setMaxScrollX(scrollX);
  }
}
