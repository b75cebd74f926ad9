package z3

/**
 * An unidentified shrunk class, under the name the last kind of analytics.session.CallbackAdapter
 * gives it: [i] receives a value, which it keeps as its [value].
 */
class q_2 {
    @JvmField
    var value: Any? = null

    fun i(value: Any?) {
        this.value = value
    }
}
