package app.factory;

/**
 * A provider that the geolocation SDK's Dagger component keeps one value in, as its generated code
 * names it: Dagger's provider type (and the app's ff.a_2, which the generated factories take).
 */
public interface ScopedProvider<T> extends ff.a_2<T> {
}
