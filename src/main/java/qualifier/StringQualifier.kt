/*
 * Koin qualifier keyed by a plain string, compared by value; toString returns the bare string.
 */
package qualifier

import org.koin.core.qualifier.Qualifier

/**
 * String qualifier implementation
 */
data class StringQualifier(override val value: String) : Qualifier {
    override fun toString(): String = value
}
