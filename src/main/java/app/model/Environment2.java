/*
 * Base for environment singletons that stores the label each subclass passes to its constructor.
 */
package app.model;

public abstract class Environment2 {
    public final String label;

    public Environment2(String label) {
        this.label = label;
    }
}
