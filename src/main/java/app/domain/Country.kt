package app.domain

/**
 * The national jurisdiction an environment belongs to.
 */
enum class Country {
    USA,
    CANADA
}
