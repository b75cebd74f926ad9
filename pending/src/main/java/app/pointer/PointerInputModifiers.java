/*
 * Holds an empty pointer-input value with no changes and a null second argument, and provides
 * pointerInput, which adds a SuspendPointerInputElement with obj as its first key and function2 as
 * its block to the modifier through Modifier.h.
 */
package app.pointer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.functions.Function2;

public abstract class PointerInputModifiers {

    public static final CoreConfigLoader EMPTY_INPUT = new CoreConfigLoader(kotlin.collections.CollectionsKt.emptyList(), null);

    public static final Modifier pointerInput(Modifier modifier, Object obj, Function2 function2) {
        return modifier.h(new SuspendPointerInputElement(obj, null, null, function2, 6, null));
    }
}
