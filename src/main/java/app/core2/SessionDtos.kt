package app.core2

import app.auth4.RefreshableSession
import com.cylanix.unifiedmodules.account.plugin.SessionDTO

// Moved from pending CommonHelpersKt.kt (a grab-bag that does not compile yet), so that the
// account wrapper's session lookups can come in; the shrunk receiver and members are mended to
// RefreshableSession's (a: sessionId, f: token, c: loginToken, b/a: expiresAt/createdAt).

fun RefreshableSession.toSessionDTO(): SessionDTO {
    val token = loginToken
    return SessionDTO(sessionId, this.token, token.expiresAt(), token.createdAt())
}
