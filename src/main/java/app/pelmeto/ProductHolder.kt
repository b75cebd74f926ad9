/*
 * Wraps one product string in a read-only holder class.
 */
package app.pelmeto

class ProductHolder(
    val product: String
)
