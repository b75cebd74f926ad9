/*
 * Shared redirect settings: a method set, an attribute key built by createLogger, and a check
 * matching a status code against five constants.
 */
package http.client.plugins

import app.auth3.createLogger
import app.session.SessionChannel

internal object RedirectDefaults {
    val redirectMethods: Set<se.v_2> = setOf(se.v_2.b, se.v_2.d)
    val redirectAttributeKey: SessionChannel = createLogger("io.ktor.client.plugins.HttpRedirect")

    fun isRedirectStatus(status: se.z): Boolean = when (status.a) {
        se.z.c.a,
        se.z.d.a,
        se.z.f.a,
        se.z.g.a,
        se.z.e.a -> true
        else -> false
    }
}
