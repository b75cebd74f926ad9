package markers;

/**
 * The root of the marker types (BaseMarker, and through it PrimaryMarker and SecondaryMarker): a
 * type that tags a class and declares no members.
 */
public interface ImageWrapper {
}
