package worker

/** Makes a new [Worker2] on each call. */
interface WorkerFactory {
    fun call(): Worker2
}
