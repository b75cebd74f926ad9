/*
 * Turns a TouchExplorationListener into the framework's touch exploration listener type by
 * forwarding each state change to it. Equality and hash code follow the wrapped listener.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

/**
 * Adapter for {@link TouchExplorationListener} to turn it into {@link
 * AccessibilityManager.TouchExplorationStateChangeListener}
 */
public final class TouchExplorationListenerAdapter
    implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final TouchExplorationListener listener;

  public TouchExplorationListenerAdapter(TouchExplorationListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    listener.onTouchExplorationStateChanged(enabled);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TouchExplorationListenerAdapter)) {
      return false;
    }
    TouchExplorationListenerAdapter that = (TouchExplorationListenerAdapter) o;
    // Two separately built adapters around equal listeners compare equal, which agrees with
    // hashCode below, since that also comes from the listener.
    return listener.equals(that.listener);
  }

  @Override
  public final int hashCode() {
    return listener.hashCode();
  }
}
