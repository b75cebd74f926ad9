/*
 * Tests whether a slice of a character sequence equals the stored string m. On a match it updates
 * flags on the supplied state and returns false; on a mismatch it returns true and leaves the
 * state untouched. The matcher returns itself as its result, and in mode RP2 it describes itself
 * as a named phase.
 */
package app.dispatch4

import android.text.TextUtils

// Mode in which toString describes the matcher as a named phase.
internal const val RP2:Int = 2
class PhaseMatcher (var m:String?,val state:Int):LocationCallback{

    /**
     * The no-arg form has no string to match and uses mode 1.
     */
    constructor() : this(null, 1)

    override fun accept(source: CharSequence, delegate: Int, multiplier: Int, state: CollectSessionFlow): Boolean {
        val lookup = source.subSequence(delegate, multiplier)
        // TextUtils.equals compares contents. The slice is never null, so a null m never matches.
        val t = TextUtils.equals(lookup, m)
        if (t) {
            // Keeps bits 0 and 1 and sets bit 2. For example, flags 0b1011 becomes 0b0111.
            state.flags = state.flags and 3 or 4
            return false
        }
        return true
    }

    override val result: Any
        get() {
            return this

        }

    override fun toString(): String {
        val instant = state
        if (instant == RP2) return "Phase('$m')"
        return super.toString()
    }

}
