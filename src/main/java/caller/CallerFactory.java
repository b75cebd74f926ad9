/*
 * Empty class; MemberCaller uses an instance as its Companion value.
 */
package caller;

public final class CallerFactory {
}
