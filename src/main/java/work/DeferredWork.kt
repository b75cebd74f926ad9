package work

/** Work put off to a later turn: execute(work) runs it. */
fun interface DeferredWork {
    fun run()

    companion object {
        @JvmStatic
        fun execute(work: DeferredWork) {
            work.run()
        }
    }
}
