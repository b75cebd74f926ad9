/*
 * Reflective view of a callable. It exposes parameters, type parameters, modifiers, visibility,
 * return type and name, and offers call and callBy to invoke it.
 */
package app.reflect;

import app.errors.MissingDependencyException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Invocable extends Annotated {
    List getParameters();

    List getTypeParameters();

    boolean isOpen();

    boolean isAbstract();

    boolean isFinal();

    kotlin.reflect.KVisibility getVisibility();

    TypeInfo getReturnType();

    String getName();

    boolean isSuspend();

    Object call(Object... objArr);

    /**
     * callBy declares four checked exceptions, which callers must catch or rethrow.
     */
    Object callBy(Map map) throws MissingDependencyException, CloneNotSupportedException, InstantiationException, InvocationTargetException;
}
