/*
 * A status that carries a failure's error text.
 */
package app.coroutines

import Af.GeometryUtils

data class Failed(
    val error: String,
): GeometryUtils()
