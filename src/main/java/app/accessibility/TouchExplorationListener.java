package app.accessibility;

/** Receives changes of the touch exploration state. */
public interface TouchExplorationListener {
  /**
   * Receives true when touch exploration turns on and false when it turns off.
   */
  void onTouchExplorationStateChanged(boolean enabled);
}
