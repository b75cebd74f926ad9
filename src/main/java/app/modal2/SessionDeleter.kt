package app.modal2

/**
 * Closes every modal the presenter has shown.
 */
interface SessionDeleter {
    fun dismissAll()
}
