package ranges;

/**
 * The bound that app.math.ProgressionUtils keeps as its DEFAULT (made with 0). No caller reads a
 * member of it, so it only keeps the int it is made with.
 */
public final class IntBounds {
    public final int value;

    public IntBounds(int value) {
        this.value = value;
    }
}
