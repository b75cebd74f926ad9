package braze.callbacks;

import android.os.Bundle;

import app.webview.plugins.Capability;

import com.braze.storage.h0_2;
import com.braze.storage.p_2;
import com.braze.storage.q_2;
import com.braze.storage.r_2;
import com.braze.storage.s_2;
import com.braze.storage.v_2;
import com.braze.storage.y_2;
import com.braze.support.BrazeFileUtils;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

/* Dispatches to one of several no-argument callbacks, chosen by type. */
public final class BrazeDefaultCallable implements Function0 {

    /**
     * Type numbers are used as literals elsewhere, such as 25 and 26 in SessionFlows, so
     * renumbering cases changes those callers.
     */
    public final int type;

    public BrazeDefaultCallable(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return h0_2.f();
            case 1:
                return h0_2.k();
            case 2:
                return h0_2.m();
            case 3:
                return h0_2.i();
            case 4:
                return h0_2.d();
            case 5:
                return p_2.b();
            case 6:
                return p_2.c();
            case 7:
                return p_2.d();
            case 8:
                return q_2.a();
            case 9:
                return q_2.b();
            case 10:
                return q_2.c();
            case 11:
                return q_2.d();
            case 12:
                return r_2.h();
            case 13:
                return r_2.i();
            case 14:
                return r_2.j();
            case 15:
                return r_2.f();
            case 16:
                return r_2.d();
            case 17:
                return s_2.e();
            case 18:
                return s_2.b();
            case 19:
                return s_2.a();
            case 20:
                return s_2.d();
            case 21:
                return v_2.a();
            case 22:
                return v_2.b();
            case 23:
                return v_2.d();
            case 24:
                return y_2.b();
            case 25:
                // A new Capability is built on every invoke; nothing is cached inside this class.
                Set completeSet = SetsKt.setOf("complete");
                return new Capability(1, "flow-complete", completeSet);
            case 26:
                Set newSet = SetsKt.setOf("new");
                return new Capability(1, "account-session", newSet);
            case 27:
                // A new empty Bundle per call, so two invokes never return the same instance.
                return new Bundle();
            case 28:
                return BrazeFileUtils.a();
            // Type 29 and any unlisted value, including negatives, reach BrazeFileUtils.b() here.
            default:
                return BrazeFileUtils.b();
        }
    }
}
