package app.function

import kotlin.jvm.internal.t_2

/**
 * Holds the given function, stored as its runtime function implementation type.
 */
class FunctionHolder(function: () -> Any?) {
    /**
     * Exposed as a plain public field, so Java callers see no getter.
     */
    @JvmField
    val function: t_2 = function as t_2
}
