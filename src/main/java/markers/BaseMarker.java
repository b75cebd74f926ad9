/*
 * A member-less interface over ImageWrapper; PrimaryMarker and SecondaryMarker extend it.
 */
package markers;

public interface BaseMarker extends ImageWrapper {
}
