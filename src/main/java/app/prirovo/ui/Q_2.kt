package app.prirovo.ui

/**
 * An unidentified shrunk class, under the name kind 19 of analytics.session.CallbackAdapter gives it:
 * [b] gives its [Properties], whose [Properties.b] gives the map that kind copies into another map.
 */
class Q_2(private val properties: Properties) {
    fun b(): Properties = properties

    class Properties(private val values: Map<Any?, Any?>) {
        fun b(): Map<Any?, Any?> = values
    }
}
