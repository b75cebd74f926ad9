package Vd;

/**
 * A provider of one binding that {@link b#a} can turn into a lazy value.
 */
public interface a_2<T> extends ff.a_2<T> {
}
