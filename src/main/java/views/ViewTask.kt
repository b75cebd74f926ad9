package views

/** A task posted to a view: perform(task) runs it. */
fun interface ViewTask {
    fun run()

    companion object {
        @JvmStatic
        fun perform(task: ViewTask) {
            task.run()
        }
    }
}
