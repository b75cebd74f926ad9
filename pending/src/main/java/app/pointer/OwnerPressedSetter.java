/*
 * A Function1 that writes its Boolean argument into the attached owner's isPointerDown and returns
 * Unit, or does nothing while owner is null.
 */
package app.pointer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OwnerPressedSetter implements Function1 {
    public PointerInputOwner owner;

    public OwnerPressedSetter() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean value = ((Boolean) obj).booleanValue();
        PointerInputOwner pointerInputOwner = this.owner;
        if (pointerInputOwner != null) {
            pointerInputOwner.isPointerDown = value;
        }
        return Unit.INSTANCE;
    }

    /**
     * Both constructors leave owner null, and the int argument is ignored.
     */
    public OwnerPressedSetter(int i) {
    }
}
