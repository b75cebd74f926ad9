package app.routing

import app.deferred.DeferredNoArgCall
import ioc.CoreIoC
import app.router.Router

class PathRouter(val coreIoC: CoreIoC) : Router {
    companion object {
        val lazyHandlerFactory = lazy(DeferredNoArgCall(22))
    }

    var currentPath: String? = null
    val handlers = mutableMapOf<String, Function1<*, *>>()

    override fun registerHandler(path: String, handler: Function1<*, *>) {
        // Outer whitespace and slashes are stripped, so "/a/b/" and "a/b" give the same key.
        val normalizedPath = path.trim().trim('/')

        // A path may not be a prefix of an already registered one, nor the other way round
        for (key in handlers.keys) {
            // A repeated path also fails, since a string starts with itself; "acc" clashes with
            // "account".
            if (key.startsWith(normalizedPath) || normalizedPath.startsWith(key)) {
                throw IllegalStateException("Attempting to register path with competing scopes.")
            }
        }

        handlers[normalizedPath] = handler
    }
}
