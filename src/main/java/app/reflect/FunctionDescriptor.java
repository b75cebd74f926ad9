/*
 * Invocable, named callable that also reports its external, infix, inline and operator modifiers.
 */
package app.reflect;

import app.lang.Named;

public interface FunctionDescriptor extends Invocable, Named {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
