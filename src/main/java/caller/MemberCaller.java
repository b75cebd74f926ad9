/*
 * Base for callers of a reflective member. It keeps the member, its return type, an optional
 * instance class and a parameter type list, and answers the CallableMember queries from those
 * fields. When an instance class is given, it is placed first in the parameter list, ahead of the
 * declared types. checkReceiver enforces the matching rule on the object argument. call is left to
 * subclasses, and isSuspend is fixed at false.
 */
package caller;

import kotlin.jvm.internal.SpreadBuilder;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class MemberCaller implements CallableMember {
    @NotNull
    public static final CallerFactory Companion = new CallerFactory();
    public final Member member;
    public final Type returnType;
    public final Class instanceClass;
    public final List parameterTypes;

    public MemberCaller(Member member, Type returnType, Class instanceClass, Type[] types) {
        this.member = member;
        this.returnType = returnType;
        this.instanceClass = instanceClass;
        List list;
        // Example: instanceClass Foo with types [String, int] gives [Foo, String, int]; with no
        // instance class it is just [String, int].
        if (instanceClass != null) {
            SpreadBuilder spread = new SpreadBuilder(2);
            spread.add(instanceClass);
            spread.addSpread(types);
            list = kotlin.collections.CollectionsKt.listOf(spread.toArray(new Type[spread.size()]));
            if (list == null) {
                list = kotlin.collections.ArraysKt.toList(types);
            }
        } else {
            list = kotlin.collections.ArraysKt.toList(types);
        }
        this.parameterTypes = list;
    }

    public void checkArguments(Object[] args) {
        io.sentry.config.a_2.k(this, args);
    }

    /**
     * Passes only for a non-null argument that is an instance of the member's declaring class;
     * null or any other type throws IllegalArgumentException.
     */
    public final void checkReceiver(Object arg) {
        if (arg != null && this.member.getDeclaringClass().isInstance(arg)) {
            return;
        }
        throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
    }

    @Override
    public final List getParameters() {
        return this.parameterTypes;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final boolean isSuspend() {
        // This method is final and constant false, so no subclass reports itself as suspending.
        return false;
    }
}
