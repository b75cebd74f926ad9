/*
 * A no-argument function whose selector decides what invoke does with the stored value. Selector 0
 * returns the value unchanged and selectors 1 to 5 pass it to fixed static helpers. Any other
 * selector, negative ones included, passes it to d_2.b.
 */
package app.sequence;

import com.braze.managers.b0_2;

import kotlin.jvm.functions.Function0;

public final class IndexedInvoker implements Function0 {

    public final int selector;
    public final Object value;

    public IndexedInvoker(Object value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0: return value;
            case 1: return b0_2.a(value);
            case 2: return com.braze.requests.c_2.a(value);
            case 3: return com.braze.support.d_2.c(value);
            case 4: return com.braze.support.d_2.d(value);
            case 5: return com.braze.support.d_2.a(value);
            default: return com.braze.support.d_2.b(value);
        }
    }
}
