/*
 * Single-method contract comparing two Kotlin TypeConstructor values for equality.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface ResultHandler {
    boolean areEqual(TypeConstructor cameraCapability, TypeConstructor cameraCapability2);
}
