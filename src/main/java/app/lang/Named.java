package app.lang;

/**
 * The function side of app.reflect.FunctionDescriptor, like kotlin.Function beside KCallable: a
 * marker that adds no members (the name comes from app.reflect.Invocable).
 */
public interface Named {
}
