package app.function

import kotlin.jvm.internal.Lambda

/**
 * Holds the given function, stored as its runtime function implementation type.
 */
class FunctionHolder(function: () -> Any?) {
    /**
     * Exposed as a plain public field, so Java callers see no getter.
     */
    @JvmField
    val function: Lambda<*> = function as? Lambda<*> ?: object : Lambda<Any?>(0), () -> Any? {
        override fun invoke(): Any? = function()
    }
}
