package worker

/** A [Worker2] with room for [capacity] items. */
class WorkerImpl(@JvmField val capacity: Int) : Worker2
