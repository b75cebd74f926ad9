package app.image.holder;

/**
 * The shared value that ImageAssetHolder.manager holds, created once when that class loads; it
 * declares no members.
 */
public final class HeldValue {
}
