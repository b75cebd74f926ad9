/*
 * Production environment; its single shared instance uses a fixed literal host and passes 0.
 */
package environment;

public final class ProductionEnvironment extends Environment2 {
    public static final ProductionEnvironment PRODUCTION = new ProductionEnvironment("api.service.example", 0);

    public ProductionEnvironment(String host, int i) {
        super(host, i);
    }
}
