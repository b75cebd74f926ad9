/*
 * Wraps an ErrorType as a WebViewStatus whose equality and hash depend only on errorType, so equal
 * error types compare equal.
 */
package webview

class ErrorStatus(val errorType: ErrorType) : WebViewStatus {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorStatus) return false

        if (errorType != other.errorType) return false

        return true
    }

    override fun hashCode(): Int {
        return errorType.hashCode()
    }

    override fun toString(): String {
        return "Error(errorType=$errorType)"
    }
}
