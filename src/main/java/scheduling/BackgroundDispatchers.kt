package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that background (IO) work runs on. */
object BackgroundDispatchers {
    val shared: CoroutineDispatcher = Dispatchers.IO
}
