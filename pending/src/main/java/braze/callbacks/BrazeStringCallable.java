/*
 * Wraps one string and an int selector so that a Kotlin Function0 can later call one of 30 fixed
 * static functions with that string and return its result. The constructor fixes both fields, and
 * invoke switches on type, passing value unchanged. Cases 0 through 28 each name one target, and
 * the default branch takes every other number.
 */
package braze.callbacks;

import com.braze.storage.f0_2;
import com.braze.storage.h0_2;
import com.braze.storage.j;
import com.braze.storage.p_2;
import com.braze.storage.u_2;
import com.braze.storage.v_2;
import com.braze.storage.x_2;
import com.braze.storage.y_2;
import com.braze.storage.z;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;

import kotlin.jvm.functions.Function0;

/* Dispatches to one of several string-based callbacks, chosen by type. */
public final class BrazeStringCallable implements Function0 {

    /**
     * The selector is read on every invoke call, so repeated calls always reach the same target.
     */
    public final int type;

    /**
     * Passed as the only argument to whichever target is chosen; it is not checked for null here.
     */
    public final String value;

    /**
     * Parameter order is string first, selector second: new BrazeStringCallable("x", 3) later
     * calls p_2.c("x").
     */
    public BrazeStringCallable(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Cases 3 to 12 all go to p_2 in the member order c, e, f, i, j, b, h, l, m, k, so a type
        // number cannot be inferred from a member name and the table must be read case by case.
        switch (this.type) {
            case 0:
                return f0_2.a(this.value);
            case 1:
                return h0_2.a(this.value);
            case 2:
                return j.a(this.value);
            case 3:
                return p_2.c(this.value);
            case 4:
                return p_2.e(this.value);
            case 5:
                return p_2.f(this.value);
            case 6:
                return p_2.i(this.value);
            case 7:
                return p_2.j(this.value);
            case 8:
                return p_2.b(this.value);
            case 9:
                return p_2.h(this.value);
            case 10:
                return p_2.l(this.value);
            case 11:
                return p_2.m(this.value);
            case 12:
                return p_2.k(this.value);
            case 13:
                return u_2.a(this.value);
            case 14:
                return v_2.a(this.value);
            case 15:
                return x_2.a(this.value);
            case 16:
                return y_2.b(this.value);
            case 17:
                return z.a(this.value);
            case 18:
                return BrazeFileUtils.c(this.value);
            case 19:
                return BrazeFileUtils.h(this.value);
            case 20:
                return BrazeImageUtils.p(this.value);
            case 21:
                return BrazeLogger.g(this.value);
            case 22:
                return BrazeLogger.h(this.value);
            case 23:
                return BrazeLogger.e(this.value);
            case 24:
                return BrazeLogger.a(this.value);
            case 25:
                return BrazeLogger.c(this.value);
            case 26:
                return DateTimeUtils.b(this.value);
            case 27:
                return JsonUtils.a(this.value);
            case 28:
                return JsonUtils.d(this.value);
            // Type 29 lands here, and so does any other value outside 0 to 28, such as 42 or -1.
            default:
                return PermissionUtils.h(this.value);
        }
    }
}
