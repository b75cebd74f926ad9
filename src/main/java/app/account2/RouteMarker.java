package app.account2;

/**
 * Marks the destinations that move money (deposit, withdraw, top-up); it declares nothing.
 */
public interface RouteMarker {
}
