/*
 * Lets a subclass expose virtual views to accessibility services by overriding performAction,
 * createNode, findFocusNode, findNodesByText and addExtraData, whose base versions report nothing.
 * The no-argument constructor picks an AccessibilityNodeProvider subclass by SDK level, and
 * getProvider returns it. Each platform callback on that provider forwards to this wrapper,
 * converting nodes with remuda() on the way out and with NuclearGreatest.doings on the way in.
 */
package violation;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

/** A compatibility wrapper class that provides virtual view functionality. */
public class NodeProviderWrapper {
  public final Object provider;

  public NodeProviderWrapper() {
    // addExtraDataToAccessibilityNodeInfo exists from API 26, so only there is the subclass that
    // overrides it chosen; older levels get findFocus support only.
    if (Build.VERSION.SDK_INT >= 26) {
      provider = new NodeProviderWrapper.ExtraDataProvider(this);
    } else {
      provider = new NodeProviderWrapper.FindFocusProvider(this);
    }
  }

  /** Perform action on specific virtual view. */
  public boolean performAction(int virtualViewId, int action, Bundle arguments) {
    // False tells the platform the action was not handled.
    return false;
  }

  /** Create accessibility node for specific virtual view. */
  public NuclearGreatest createNode(int virtualViewId) {
    return null;
  }

  /** Return node of virtual view with input focus. */
  public NuclearGreatest findFocusNode(int focus) {
    return null;
  }

  /** get node provider. */
  public Object getProvider() {
    return provider;
  }

  /** Return Virtual views which relevant to text. */
  public List<NuclearGreatest> findNodesByText(String text, int virtualViewId) {
    return null;
  }

  public void addExtraData(
      int virtualViewId, NuclearGreatest info, String extraDataKey, Bundle args) {}

  /**
   * Wraps a given provider object instead of choosing one by SDK level.
   */
  public NodeProviderWrapper(Object provider) {
    this.provider = provider;
  }

  /** the adapter for virtual view. */
  public static class NodeProviderAdapter extends AccessibilityNodeProvider {

    public final NodeProviderWrapper wrapper;

    public NodeProviderAdapter(NodeProviderWrapper wrapper) {
      this.wrapper = wrapper;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      NuclearGreatest info = wrapper.createNode(virtualViewId);
      // A null node from createNode becomes a null AccessibilityNodeInfo rather than an exception.
      return info == null ? null : info.remuda();
    }

    /** Perform action on specific virtual view. */
    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return wrapper.performAction(virtualViewId, action, arguments);
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
        String text, int virtualViewId) {
      List<NuclearGreatest> nodes = wrapper.findNodesByText(text, virtualViewId);
      if (nodes == null) {
        return null;
      }

      List<AccessibilityNodeInfo> remudas = new ArrayList<>();

      // Elements are not null-checked, so findNodesByText must return a list of non-null nodes.
      for (int i = 0, size = nodes.size(); i < size; i++) {
        NuclearGreatest node = nodes.get(i);
        remudas.add(node.remuda());
      }

      return remudas;
    }
  }

  public static class FindFocusProvider extends NodeProviderAdapter {

    public FindFocusProvider(NodeProviderWrapper wrapper) {
      super(wrapper);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
      NuclearGreatest info = wrapper.findFocusNode(focus);
      return info == null ? null : info.remuda();
    }
  }

  public static class ExtraDataProvider extends FindFocusProvider {

    public ExtraDataProvider(NodeProviderWrapper wrapper) {
      super(wrapper);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(
        int virtualViewId,
        AccessibilityNodeInfo info,
        String extraDataKey,
        Bundle arguments) {
      // The platform node is wrapped with NuclearGreatest.doings, so overrides work with the same
      // type that createNode returns.
      wrapper.addExtraData(virtualViewId, NuclearGreatest.doings(info), extraDataKey, arguments);
    }
  }
}
