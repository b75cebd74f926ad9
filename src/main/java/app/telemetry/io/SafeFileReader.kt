/*
 * Reads a whole file in the given charset, returning a list of lines when id is 0 and a single
 * string for any other id.
 */
package app.telemetry.io

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class SafeFileReader(
    private val charset: Charset,
    private val id: Int,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val file = obj as File
        return when (id) {
            0 -> {
                val lines = ArrayList<String>()
                // forEachLine closes the reader when it finishes, and each stored line has its
                // line terminator removed.
                BufferedReader(InputStreamReader(FileInputStream(file), charset)).forEachLine { lines.add(it) }
                lines
            }

            else -> file.readText(charset)
        }
    }
}
