/*
 * Defines an enum with exactly one constant, MethodCalled.
 */
package glide.config;

public enum CallTrigger {

    MethodCalled;

}
