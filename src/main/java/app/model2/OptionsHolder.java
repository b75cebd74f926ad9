package app.model2;

/**
 * Both constructors build the same object; neither one stores anything.
 */
public class OptionsHolder {
  public OptionsHolder() {}

  // The argument is ignored.
  public OptionsHolder(int i) {}
}
