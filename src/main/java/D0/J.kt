package D0

/**
 * An unidentified shrunk library class, under the name that kind 3 of
 * analytics.session.CallbackAdapter gives it, with only the members that kind calls: [a] hands back
 * the instance it is given, [J0] takes an [H_2] and changes nothing.
 */
class J {
    fun J0(value: H_2) {
    }

    companion object {
        @JvmStatic
        fun a(target: J): J = target
    }
}
