/*
 * A marker interface that adds no members to BaseMarker.
 */
package markers;

public interface SecondaryMarker extends BaseMarker {

}
