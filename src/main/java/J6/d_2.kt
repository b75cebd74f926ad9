package J6

/**
 * An unidentified shrunk class, under the name kind 6 of analytics.session.CallbackAdapter gives it:
 * [a] hands a value to the given instance, which keeps it as its [value] and gives it back.
 */
class d_2 {
    @JvmField
    var value: Any? = null

    companion object {
        @JvmStatic
        fun a(target: d_2, value: Any?): Any? {
            target.value = value
            return value
        }
    }
}
