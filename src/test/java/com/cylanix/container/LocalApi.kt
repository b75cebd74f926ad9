package com.cylanix.container

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth4.Token
import app.config7.CoreConfig
import app.di10.ProveSdkClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/**
 * The core API host of a session test: a server on 127.0.0.1 that answers every request with [answer] (a DELETE with
 * no body), or with what [answers] gives for its path, and keeps "METHOD path body" of each in [requests]. The
 * configured environment's API host points at it (APP_ENVIRONMENT's custom:<api>,<web> form), as [pointCoreApiAt] does.
 */
class LocalApi(private val answer: String = "{}", private val answers: Map<String, () -> String> = emptyMap()) : AutoCloseable {
    val requests = LinkedBlockingQueue<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}".trim()
            val bytes = if (exchange.requestMethod == "DELETE") ByteArray(0)
                else (answers[exchange.requestURI.path]?.invoke() ?: answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        pointCoreApiAt("http://127.0.0.1:${server.address.port}")
    }

    val port get() = server.address.port

    override fun close() = server.stop(0)
}

/** Puts the core config of the sportsbook product in force with its core API host at [api]. */
fun pointCoreApiAt(api: String) {
    CoreConfig.instanceHolder.channel.tryEmit(ProveSdkClient(ApplicationProvider.getApplicationContext(), "sportsbook",
        "client-token", "custom:$api,https://sportsbook.qa.staging.example").client)
}

/** An unsigned JWT whose payload holds the "crt" and "exp" claims (epoch seconds) that the session timers read. */
fun jwt(createdAt: Long, expiresAt: Long): Token {
    val part = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
    return Token(part("{\"alg\":\"none\"}") + "." + part("{\"crt\":$createdAt,\"exp\":$expiresAt}") + ".sig")
}
