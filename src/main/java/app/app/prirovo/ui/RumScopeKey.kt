/*
 * Groups an id, a url and a name into one value compared by all three.
 */
package app.prirovo.ui

data class RumScopeKey(val id: String, val url: String, val name: String) {
    companion object
}
