/*
 * Reflectively callable member: its parameters, return type and suspend status, plus a call that
 * takes all arguments in one array.
 */
package caller;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface CallableMember {
    Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Member getMember();

    List getParameters();

    Type getReturnType();

    boolean isSuspend();
}
