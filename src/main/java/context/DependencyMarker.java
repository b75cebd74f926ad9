/*
 * Empty marker interface with no methods.
 */
package context;

public interface DependencyMarker {
}
