/*
 * Wraps an int input mode with value equality, so instances with the same mode compare equal and
 * hash alike.
 */
package app.input;

import org.jetbrains.annotations.NotNull;

public final class InputMode {
  @NotNull
  public static final InputModeCompanion Companion = new InputModeCompanion(null);

  public static final int TOUCH = 1;

  public static final int KEYBOARD = 2;

  private final int mode;

  public InputMode(int mode) {
    this.mode = mode;
  }

  public final int getMode() {
    return mode;
  }

  @Override
  public final String toString() {
    if (mode == TOUCH) {
      return "Touch";
    } else if (mode == KEYBOARD) {
      return "Keyboard";
    } else {
      // Any mode other than TOUCH (1) or KEYBOARD (2), such as 0, prints as "Error". The
      // constructor stores it without checking.
      return "Error";
    }
  }

  @Override
  public final boolean equals(Object other) {
    return (other instanceof InputMode) && (mode == ((InputMode) other).mode);
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(mode);
  }
}
