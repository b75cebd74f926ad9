package layout

/** A deferred layout pass: run(pass) performs it. */
fun interface LayoutPass {
    fun perform()

    companion object {
        @JvmStatic
        fun run(pass: LayoutPass) {
            pass.perform()
        }
    }
}
