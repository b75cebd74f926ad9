package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A {@link ClickableSpan} that, when clicked, performs the node's action with this span's id in
 * the arguments.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {

  /** The id of the span, sent with the action's arguments. */
  public final int spanId;

  public final AccessibilityNodeInfoCompat nodeInfo;
  public final int action;

  public AccessibilityClickableSpan(
      int spanId, AccessibilityNodeInfoCompat nodeInfo, int action) {
    this.spanId = spanId;
    this.nodeInfo = nodeInfo;
    this.action = action;
  }

  @Override
  public final void onClick(View widget) {
    Bundle args = new Bundle();
    // The span id travels under this key so the action's handler can tell which span was clicked.
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    // The action runs on the held node, not on the clicked widget, and its boolean result is
    // discarded.
    nodeInfo.performAction(action, args);
  }
}
