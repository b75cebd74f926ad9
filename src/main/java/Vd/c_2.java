package Vd;

/**
 * A generated factory of one binding, as the app's Dagger code names it: Dagger's factory type.
 */
public interface c_2<T> extends d_2<T>, dagger.internal.Factory<T> {
}
