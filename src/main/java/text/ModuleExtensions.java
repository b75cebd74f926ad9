package text;

/**
 * String building shared by the code (app.sequence.IndexOutOfBoundsThrower's message).
 */
public final class ModuleExtensions {
    private ModuleExtensions() {}

    /** The prefix, then the number, then the closing character: ("at index ", 3, '.') gives "at index 3.". */
    public static String concat(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }
}
