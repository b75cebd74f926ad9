package Vd;

/**
 * A provider as the components keep it in their fields: what {@link b#c} hands back.
 */
public interface d_2<T> extends ff.a_2<T> {
}
