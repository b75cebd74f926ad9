/*
 * Backs a framework AccessibilityNodeProvider with an AccessibilityNodeProviderCompat. Each
 * framework callback is passed to the compat object. Compat node results are unwrapped into
 * framework AccessibilityNodeInfo objects on the way out, and the framework info given to the
 * extra-data callback is wrapped on the way in. A null from the compat side comes back as null and
 * is not unwrapped.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
  public final AccessibilityNodeProviderCompat compat;

  public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat compat) {
    this.compat = compat;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    AccessibilityNodeInfoCompat compatInfo = compat.createAccessibilityNodeInfo(virtualViewId);
    if (compatInfo == null) {
      return null;
    }
    return compatInfo.unwrap();
  }

  @Override
  public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
      String text, int virtualViewId) {
    List<AccessibilityNodeInfoCompat> compatInfos =
        compat.findAccessibilityNodeInfosByText(text, virtualViewId);
    if (compatInfos == null) {
      return null;
    }
    List<AccessibilityNodeInfo> infos = new ArrayList<>();
    // Copies into a new list in the compat list's order, unwrapping each entry, so the caller
    // receives framework nodes instead of compat wrappers.
    for (int i = 0; i < compatInfos.size(); i++) {
      infos.add(compatInfos.get(i).unwrap());
    }
    return infos;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    // The action result goes straight through, so the framework sees exactly what the compat
    // provider reports.
    return compat.performAction(virtualViewId, action, arguments);
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    AccessibilityNodeInfoCompat compatInfo = compat.findFocus(focus);
    if (compatInfo == null) {
      return null;
    }
    return compatInfo.unwrap();
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(
      int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    // The framework info is wrapped rather than copied, so extra data the compat provider adds
    // lands on the node the framework passed in.
    compat.addExtraDataToAccessibilityNodeInfo(
        virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
  }
}
