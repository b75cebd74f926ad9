package app.alrador

/** A step of the AlraDor flow that runs with no argument (ActionDispatcher kind 8 runs two in order). */
fun interface AlraDorCallback {
    operator fun invoke()
}
