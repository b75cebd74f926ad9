/*
 * Wraps an int selector so that a Kotlin Function0 can produce one of several values with no
 * argument. Types 25 and 26 build Capability values holding a one-element set, and type 27 returns
 * a fresh empty Bundle. Every other type resolves a Braze class by name through LibraryMembers and
 * calls one static method on it. SessionFlows uses types 25 and 26 as lazy initializers.
 */
package braze.callbacks;

import android.os.Bundle;

import app.webview.plugins.Capability;


import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

/* Dispatches to one of several no-argument callbacks, chosen by type. */
public final class BrazeDefaultCallable implements Function0 {

    /**
     * Fixed at construction and re-read on each invoke, so every call repeats the same branch. For
     * types 25 to 27, each call also builds a new object.
     */
    public final int type;

    public BrazeDefaultCallable(int type) {
        this.type = type;
    }

    // Types 0 to 24, 28 and 29 copy Braze's own private static lambdas; they are reached by the
    // library's class and member names, as nothing in the served API calls them.
    private static Object callStatic(String className, String methodName) {
        // The empty Class array asks for the zero-parameter form of methodName. Because class and
        // method are named by strings, renaming either in the library breaks the lookup at runtime
        // rather than at compile time.
        return app.reflect.LibraryMembers.callStatic(app.reflect.LibraryMembers.type(className), methodName, new Class<?>[0]);
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 24 walk seven storage classes in blocks: h0 (0 to 4), p (5 to 7), q (8 to
        // 11), r (12 to 16), s (17 to 20), v (21 to 23) and y (24).
        switch (this.type) {
            case 0:
                return callStatic("com.braze.storage.h0", "f");
            case 1:
                return callStatic("com.braze.storage.h0", "k");
            case 2:
                return callStatic("com.braze.storage.h0", "m");
            case 3:
                return callStatic("com.braze.storage.h0", "i");
            case 4:
                return callStatic("com.braze.storage.h0", "d");
            case 5:
                return callStatic("com.braze.storage.p", "b");
            case 6:
                return callStatic("com.braze.storage.p", "c");
            case 7:
                return callStatic("com.braze.storage.p", "d");
            case 8:
                return callStatic("com.braze.storage.q", "a");
            case 9:
                return callStatic("com.braze.storage.q", "b");
            case 10:
                return callStatic("com.braze.storage.q", "c");
            case 11:
                return callStatic("com.braze.storage.q", "d");
            case 12:
                return callStatic("com.braze.storage.r", "h");
            case 13:
                return callStatic("com.braze.storage.r", "i");
            case 14:
                return callStatic("com.braze.storage.r", "j");
            case 15:
                return callStatic("com.braze.storage.r", "f");
            case 16:
                return callStatic("com.braze.storage.r", "d");
            case 17:
                return callStatic("com.braze.storage.s", "e");
            case 18:
                return callStatic("com.braze.storage.s", "b");
            case 19:
                return callStatic("com.braze.storage.s", "a");
            case 20:
                return callStatic("com.braze.storage.s", "d");
            case 21:
                return callStatic("com.braze.storage.v", "a");
            case 22:
                return callStatic("com.braze.storage.v", "b");
            case 23:
                return callStatic("com.braze.storage.v", "d");
            case 24:
                return callStatic("com.braze.storage.y", "b");
            case 25:
                // Example: type 25 yields Capability(1, "flow-complete", {"complete"}), whose set
                // holds exactly one element.
                Set completeSet = SetsKt.setOf("complete");
                return new Capability(1, "flow-complete", completeSet);
            case 26:
                Set newSet = SetsKt.setOf("new");
                return new Capability(1, "account-session", newSet);
            case 27:
                // A new empty Bundle is built on every call, so callers never share one.
                return new Bundle();
            case 28:
                return callStatic("com.braze.support.BrazeFileUtils", "a");
            // Type 29 and any unlisted value, including negatives, reach callStatic("com.braze.support.BrazeFileUtils", "b") here.
            default:
                return callStatic("com.braze.support.BrazeFileUtils", "b");
        }
    }
}
