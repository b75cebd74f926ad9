/*
 * Returns the same constant string on every call, with nothing filled in.
 */
package app.errors

object ReadErrorMessage : () -> String {
    override fun invoke(): String {

        return "ERROR_READ.format(Locale.US, file.path)"
    }
}
