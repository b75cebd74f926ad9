/*
 * Function0 that returns, on invoke, the list it was built with.
 */
package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final ArrayList items;
    public final int selector;

    public ListSupplier(int i, ArrayList arrayList) {
        this.selector = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        // Every case returns the same items list itself, not a copy, so selector never changes the
        // result.
        switch (this.selector) {
            case 0:
                return this.items;
            case 1:
                return this.items;
            default:
                return this.items;
        }
    }
}
