/*
 * Wraps one packed int, and equality and hash depend only on that int. toString passes it to
 * ModuleExtensions.format with a prefix and a closing parenthesis. Without @Override these methods
 * still override Object's, since their signatures match.
 */
package app.pointer;

import strings.ModuleExtensions;

public final class PointerKeyboardModifiers {
    private final int packedValue;

    public PointerKeyboardModifiers(int i) {
        this.packedValue = i;
    }

    public final boolean equals(Object obj) {
        int value = this.packedValue;
        return (obj instanceof PointerKeyboardModifiers) && value == ((PointerKeyboardModifiers) obj).packedValue;
    }

    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    public final String toString() {
        return ModuleExtensions.format("PointerKeyboardModifiers(packedValue=", this.packedValue, ')');
    }
}
