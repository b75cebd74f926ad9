/*
 * Holds a single HeldValue in a static field, created when the class is initialized.
 */
package app.image.holder;

public final class ImageAssetHolder {
    public static final HeldValue manager = new HeldValue();
}
