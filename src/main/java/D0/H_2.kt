package D0

/** An unidentified shrunk library value, under the name kind 3 of analytics.session.CallbackAdapter gives it: [a] is its one instance. */
class H_2 {
    companion object {
        @JvmField
        val a = H_2()
    }
}
