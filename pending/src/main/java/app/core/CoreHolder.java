/*
 * Interface constant defaultRefiner, set once from the shared CoreInstances.DEFAULT refiner.
 */
package app.core;

public interface CoreHolder {
    DefaultTypeRefiner defaultRefiner = createDefault();

    static DefaultTypeRefiner createDefault() {
        return CoreInstances.DEFAULT;
    }
}
