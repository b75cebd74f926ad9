package app.telemetry.io

import java.io.File

/**
 * Reads and writes a whole file as [T]. FileStorage is the one for bytes; LogWriterFactory hands
 * it out.
 */
interface CoreConfigLoader<T> {
    /** The file's content. */
    fun readFile(file: File): T

    /** Writes [data] to the file, after its content when [append] is true; false when it failed. */
    fun writeFile(file: File, data: T, append: Boolean): Boolean
}
