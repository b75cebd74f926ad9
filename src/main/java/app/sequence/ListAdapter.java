/*
 * Subclass of ContextCallback whose constructors both pass 0, ignoring any int given.
 */
package app.sequence;

public class ListAdapter extends ContextCallback {

    public ListAdapter() {
        super(0);
    }

    public ListAdapter(int i) {
        super(0);
    }
}
