/*
 * Environment subtype with no predefined instance; callers supply host and integer.
 */
package environment;

public final class ReservedEnvironment extends Environment2 {
    public ReservedEnvironment(String host, int i) {
        super(host, i);
    }
}
