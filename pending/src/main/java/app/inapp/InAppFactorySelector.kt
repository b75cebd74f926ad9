/*
 * Maps an integer id, fixed at construction, to one no-argument factory call, so one class can
 * serve as many different suppliers wherever a () -> Any? is expected. Each invoke runs the chosen
 * call again, and ids 5 and 24 construct new objects on every call.
 */
package app.inapp

import app.adapters.ServiceAdapter
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.braze.ui.inappmessage.views.`InAppMessageHtmlBaseView$messageWebView$7`
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.braze.ui.inappmessage.views.InAppMessageSlideupView
import com.braze.ui.support.ViewUtils
import concurrency.DispatcherSet
import concurrency.ScopeFactory
import ioc.ServiceRegistry as ProviderFactory
import analytics.datadog.DatadogLogger
import app.webview.plugins.PluginRegistry
import prefs.AppPrefsReader
import prefs.EventMapper
import reporting.ErrorReporter
import settings.AdapterSettings

/**
 * id is never range-checked. Values 0 to 28 pick a listed branch, and every other value, including
 * negatives, ends in the else branch.
 */
class InAppFactorySelector(private val id: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> BackgroundInAppMessagePreparer.m()
            1 -> BackgroundInAppMessagePreparer.c()
            2 -> InAppMessageViewUtils.b()
            3 -> InAppMessageViewUtils.c()
            4 -> InAppMessageViewUtils.a()
            // Builds a logger whose adapter gets its own scope on the background dispatcher.
            // ProviderFactory.current() is read twice, once for the logger and once for the
            // adapter, so both see the provider current at this moment.
            5 ->
                DatadogLogger(
                    ProviderFactory.current(),
                    ErrorReporter(),
                    ServiceAdapter(
                        ScopeFactory.create(DispatcherSet.background),
                        ProviderFactory.current(),
                        AdapterSettings(),
                    ),
                )
            6 -> InAppMessageFullView.f()
            7 -> InAppMessageFullView.i()
            8 -> InAppMessageFullView.h()
            9 -> InAppMessageHtmlBaseView.b()
            10 -> InAppMessageHtmlBaseView.i()
            11 -> InAppMessageHtmlBaseView.a()
            12 -> InAppMessageHtmlBaseView.f()
            13 -> InAppMessageHtmlBaseView.g()
            14 -> InAppMessageHtmlBaseView.e()
            15 -> InAppMessageHtmlBaseView.h()
            16 -> `InAppMessageHtmlBaseView$messageWebView$7`.b()
            17 -> `InAppMessageHtmlBaseView$messageWebView$7`.a()
            18 -> InAppMessageImageView.a()
            19 -> InAppMessageImageView.b()
            20 -> InAppMessageImmersiveBaseView.d()
            21 -> InAppMessageImmersiveBaseView.e()
            22 -> InAppMessageModalView.g()
            23 -> InAppMessageSlideupView.a()
            // PluginRegistry.snapshot is read when this branch runs, not when the selector is
            // built, so each call sees the registry as it is then.
            24 ->
                AppPrefsReader(
                    ProviderFactory.current(),
                    PluginRegistry.snapshot,
                    EventMapper(),
                )
            // Ids 25 to 28 call ViewUtils members directly; id 29 and above, like any negative id,
            // falls to ViewUtils.g().
            25 -> ViewUtils.c()
            26 -> ViewUtils.d()
            27 -> ViewUtils.h()
            28 -> ViewUtils.e()
            else -> ViewUtils.g()
        }
}
