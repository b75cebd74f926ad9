package K3

/** An unidentified shrunk class, under the name kind 7 of analytics.session.CallbackAdapter gives it: [k] is a flag that kind turns on (off by default). */
class f_2 {
    @JvmField
    var k: Boolean = false
}
