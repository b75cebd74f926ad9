package app.prove

import android.content.Context
import android.content.Intent
import app.di7.SwitchLambda
import ioc.CoreIoC

class ExternalUrlPresenter(val coreIoC: CoreIoC) {
    /**
     * Both lambdas are created with the presenter, not on first use.
     */
    val uriParser = SwitchLambda(27)
    val intentBuilder = SwitchLambda(28)

    /**
     * Opens [url] outside the web view from [context] (the payment modal's web view hands it the
     * URLs outside its allow-list, WebViewContentFactory), as the Prove plug-in's handler does with
     * these lambdas (BridgeDispatcher kind 14): only a failure in startActivity is swallowed.
     */
    fun present(context: Context, url: String) {
        val intent = (intentBuilder(uriParser(url)) as Intent).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        runCatching { context.startActivity(intent) }
    }
}
