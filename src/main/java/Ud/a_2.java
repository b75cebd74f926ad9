package Ud;

/**
 * A value made on first use and kept after, as the app's Dagger code names it: Dagger's Lazy.
 */
public interface a_2<T> extends dagger.Lazy<T> {
}
