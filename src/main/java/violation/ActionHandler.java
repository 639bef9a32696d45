/*
 * Declares a handler that performs an action on a host View, given an ActionArgs. ActionArgs holds
 * an optional Bundle of extras set through setExtras, and each nested final subclass only marks an
 * action kind.
 */
package violation;

import android.os.Bundle;
import android.view.View;

public interface ActionHandler {

  boolean perform(View host, ActionArgs arguments);

  abstract class ActionArgs {

    public Bundle mExtras;

    public void setExtras(Bundle extras) {
      mExtras = extras;
    }
  }

  //accessibility actions:
  final class ClickAction extends ActionArgs {}

  final class ScrollAction extends ActionArgs {}

  final class TouchAction extends ActionArgs {}

  final class FocusAction extends ActionArgs {}

  final class DragAction extends ActionArgs {}

  final class HoverAction extends ActionArgs {}

  final class KeyAction extends ActionArgs {}
}
