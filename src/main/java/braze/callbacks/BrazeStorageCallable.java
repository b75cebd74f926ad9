/*
 * Holds a b instance and a selector. invoke passes that instance to b.a when type is 0 and to b.b
 * for any other value, including negatives.
 */
package braze.callbacks;

import bo.app.b;

import kotlin.jvm.functions.Function0;

/* Dispatches to one of several storage callbacks, chosen by type. */
public final class BrazeStorageCallable implements Function0 {

    public final int type;

    public final b storage;

    public BrazeStorageCallable(b storage, int type) {
        this.type = type;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return b.a(this.storage);
            default:
                return b.b(this.storage);
        }
    }
}
