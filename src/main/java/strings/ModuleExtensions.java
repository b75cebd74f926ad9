package strings;

/**
 * String building shared by the code (app.pointer.PointerKeyboardModifiers' toString).
 */
public final class ModuleExtensions {
    private ModuleExtensions() {}

    /** The prefix, then the number, then the closing character: ("A(x=", 3, ')') gives "A(x=3)". */
    public static String format(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }
}
