package app.sequence;

/**
 * The base of DefaultAdapter. Its subclasses only pass an int to its constructor (always 0) and
 * read nothing through it, so it declares no members.
 */
public abstract class ComposeNodeCallbacks {
    protected ComposeNodeCallbacks(int kind) {}
}
