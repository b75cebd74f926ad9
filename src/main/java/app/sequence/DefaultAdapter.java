/*
 * Subclass of ComposeNodeCallbacks whose constructors both pass 0, ignoring any int given.
 */
package app.sequence;

public class DefaultAdapter extends ComposeNodeCallbacks {

    public DefaultAdapter() {
        super(0);
    }

    public DefaultAdapter(int i) {
        super(0);
    }
}
