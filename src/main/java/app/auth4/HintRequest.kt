package app.auth4

import auth.session.SessionHint as ProductHint
import java.util.Calendar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

data class HintRequest(
    val hint: ProductHint,
    val deferred: CompletableDeferred<Any?>
) {
    var job: Job? = null

    /**
     * The cast requires deferred to be a CompletableDeferred at run time, or this throws ClassCastException.
     */
    fun complete(value: Any?) { (deferred as CompletableDeferred<Any?>).complete(value);  Calendar.getInstance().timeInMillis }

    override fun toString(): String = "Request(hint=$hint, deferred=$deferred)"
}
