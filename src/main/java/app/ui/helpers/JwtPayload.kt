package app.ui.helpers

import android.util.Base64
import app.auth4.Token

// Moved as is from pending ComposeUiUtils.kt (a grab-bag that does not compile yet), so that Token can come in.
fun decodeJwtPayload(token: Token): String? {
    val parts = token.jwt.split('.')
    // Fewer or more than three dot-separated segments return null. A payload that is not valid
    // Base64 still throws from decode.
    if (parts.size != 3) return null
    
    val payloadBase64 = parts[1]
    val bytes = payloadBase64.toByteArray(Charsets.UTF_8)
    val decodedBytes = Base64.decode(bytes, Base64.URL_SAFE)
    
    return String(decodedBytes, Charsets.UTF_8)
}
