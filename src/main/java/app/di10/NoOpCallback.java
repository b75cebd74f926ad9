/*
 * An implementation of Callback that adds no members of its own.
 */
package app.di10;

public final class NoOpCallback implements Callback {
}
