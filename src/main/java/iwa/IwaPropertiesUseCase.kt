package iwa

import app.cookies.CookieWriter
import com.google.gson.Gson

/**
 * What the web app's wrapper properties (webview2.WebViewConfigurator's "wrapperAppConfig": the
 * config's header, footer and deposit flags as one JSON string) are handed on with: the app
 * domain's cookie writer and the graph's JSON instance. The view model holds one per core web view.
 */
class IwaPropertiesUseCase(
    val cookieUseCase: CookieWriter,
    val jsonCreator: Gson,
)
