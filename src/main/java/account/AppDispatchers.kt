package account

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the account calls run on (session.asyncFetchSession fetches on [io]). */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
}
