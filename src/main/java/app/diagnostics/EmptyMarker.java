/*
 * A class with no members, usable only as a type or as a marker instance.
 */
package app.diagnostics;

public final class EmptyMarker {
}
