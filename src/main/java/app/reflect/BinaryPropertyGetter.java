/*
 * Two-argument callable property whose getter is narrowed to BinarySetter.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryPropertyGetter extends PropertyBase, Function2 {
    BinarySetter getGetter();
}
