package app.telemetry.io

import java.io.File

/**
 * The files of a batch store (app.pelmeto.SentryCacheHandler is the one that offers none): the
 * file to write to, the file to read next, and the metadata file that goes with a batch file
 * (null: none).
 */
interface AnalyticsUseCase {
    fun writableFile(): File?

    fun readableFile(): File?

    fun metadataFile(file: File): File?
}
