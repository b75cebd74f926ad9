package responsechecks

/**
 * Stand-in for the identity-verification (Prove) SDK's log upload reply check (the vendor's SDK is
 * not served by any registry): whether the server has no more logs to take. Without the SDK no
 * batch follows, so every reply finishes the upload.
 */
object ResponseParser {

    @JvmStatic
    fun isFinished(body: String): Boolean = true
}
