/*
 * Keeps a framework RangeInfo in an Object-typed field, without reading or changing it.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Holds a framework {@link AccessibilityNodeInfo.RangeInfo}. */
public final class RangeInfoCompat {

  public final Object info;

  public RangeInfoCompat(AccessibilityNodeInfo.RangeInfo info) {
    this.info = info;
  }
}
