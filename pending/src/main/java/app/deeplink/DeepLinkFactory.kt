package app.deeplink

import app.auth3.getKoinScope
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import context.ContextAware
import context.ContextDependency
import viewmodel.ViewModelResolver

class DeepLinkFactory(
    activity: AppsflyerDeepLinkActivity,
    private val id: Int,
) : Function0<Any?> {

    private val component = activity

    override fun invoke(): Any? =
        when (id) {
            0 -> component.getKoinScope().a(null, ContextAware::class, null)
            1 -> component.getKoinScope().a(null, ContextDependency::class, null)
            else -> ViewModelResolver.resolveViewModel(
                DeepLinkViewModel::class,
                component.viewModelStore,
                component.defaultViewModelCreationExtras,
                component.getKoinScope(),
                null,
            )
        }
}
