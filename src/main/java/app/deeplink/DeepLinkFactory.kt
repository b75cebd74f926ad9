/*
 * Supplies one object for the deep-link activity on each invoke, chosen by id. Id 0 gets
 * ContextAware and id 1 gets ContextDependency from the activity's Koin scope. Any other id
 * resolves DeepLinkViewModel against the activity's ViewModelStore, default creation extras and
 * Koin scope, with no parameters.
 */
package app.deeplink

import org.koin.android.ext.android.getKoinScope
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import context.ContextHolder as ContextAware
import dependency.ContextDependency
import org.koin.androidx.viewmodel.resolveViewModel

class DeepLinkFactory(
    activity: AppsflyerDeepLinkActivity,
    private val id: Int,
) : Function0<Any?> {

    private val component = activity

    override fun invoke(): Any? =
        when (id) {
            0 -> component.getKoinScope().get<Any>(ContextAware::class, null, null)
            1 -> component.getKoinScope().get<Any>(ContextDependency::class, null, null)
            else -> resolveViewModel(
                DeepLinkViewModel::class,
                component.viewModelStore,
                extras = component.defaultViewModelCreationExtras,
                scope = component.getKoinScope(),
                parameters = null,
            )
        }
}
