package app.sequence;

/**
 * The base of ListAdapter. Its subclasses only pass an int to its constructor (always 0) and read
 * nothing through it, so it declares no members.
 */
public abstract class ContextCallback {
    protected ContextCallback(int kind) {}
}
