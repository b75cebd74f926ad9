/*
 * Formats a read-length mismatch: operation "header", expected 8 and actual 3 give
 * "...operation='header' doesn't match with expected: expected=8, actual=3".
 */
package app.errors

class ByteCountMismatchMessage(
    private val operation: String,
    private val expectedBytes: Int,
    private val actualBytes: Int
) : () -> String {

    override fun invoke(): String {
        return buildString {
            append("Number of bytes read for operation='")
            append(operation)
            append("' doesn't match with expected: expected=")
            append(expectedBytes)
            append(", actual=")
            append(actualBytes)
        }
    }
}
