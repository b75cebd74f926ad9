/*
 * Marker interface that adds nothing beyond Annotated's getAnnotations.
 */
package app.reflect;

public interface AnnotatedMarker extends Annotated {
}
