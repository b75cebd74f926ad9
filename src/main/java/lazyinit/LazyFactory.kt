package lazyinit

/**
 * Kotlin's [lazy] under the names that the shrunk code calls it by: each member hands on to the
 * standard library's lazy with the same initializer (and thread-safety mode, where one is given).
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
