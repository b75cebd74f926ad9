package app.async

/**
 * What a Prove step's run gives back (RedirectStep, VfpRequestStep): its value, or the exception
 * that ended it.
 */
class AsyncResult private constructor(val value: Any?, val error: Exception?) {
    companion object {
        @JvmStatic
        fun success(value: Any?): AsyncResult = AsyncResult(value, null)

        @JvmStatic
        fun failure(error: Exception): AsyncResult = AsyncResult(null, error)
    }
}
