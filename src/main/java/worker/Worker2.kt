package worker

/** A unit of work that a [WorkerFactory] makes. */
interface Worker2
