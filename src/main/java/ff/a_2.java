package ff;

/**
 * A provider of one binding, as the app's Dagger code names it: Dagger's own provider type.
 */
public interface a_2<T> extends dagger.internal.Provider<T> {
}
