package app.cookies

import android.webkit.CookieManager

//  Reads the cookies stored for a domain in the WebView cookie store.
class CookieReader {

  val cookieManager: CookieManager = CookieManager.getInstance()

  /**
   * A null cookie string gives an empty map, pieces without '=' are dropped, and a repeated name
   * keeps its last value.
   */
  fun getCookies(domain: String): Map<String, String> = cookieManager.getCookie(domain)
    ?.split("; ")
    ?.filter { entry ->
      entry.contains("=")
    }?.associate { entry ->
      entry.split("=", limit = 2).let { (key, value) ->
        key to value
      }
    } ?: emptyMap()
}
