package bridge

import bridgemessages.MessageFactory
import bridgemessages.MessageSerializer
import com.google.gson.Gson
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/** Handles the bridge's messages on its own [scope], with its serializer, factory and the app's config. */
class BridgeHandler(
    val serializer: MessageSerializer,
    val factory: MessageFactory,
    val config: CoreIoC.Config,
    val scope: CoroutineScope,
    val gson: Gson,
)
