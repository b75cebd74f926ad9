/*
 * Base for product-type singletons that stores the label each subclass passes to its constructor.
 */
package app.model;

public abstract class ProductType {
    public final String label;

    public ProductType(String label) {
        this.label = label;
    }
}
