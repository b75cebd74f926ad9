/*
 * Builds one of two kinds of object on every get() call, and the branch is fixed by whichever
 * public constructor set kind. The five-provider constructor sets kind 0, which yields a
 * chrome-client controller from an activity provider, a visibility handler, a message bridge, a
 * web view and an orientation bridge. The other constructor sets kind 1, which yields a user
 * repository wired from a coroutine scope, a CoreIoC and three store or use-case instances.
 * Nothing is cached, so each get() resolves its dependencies again and returns a new instance.
 */
package app.di2

import app.di8.PriroVoDependencies
import app.auth3.PriroVoFactory
import webbridge.MessageBridge
import webbridge.OrientationBridge as ScreenOrientationBridge
import app.config6.EndpointResolver as PriroVoConfigContextStore
import app.config6.ConfigResolver as PriroVoConfigStore
import diagnostics.ActivityProvider as CoreWebViewActivityProvider
import injection.CoreWebViewModule as OkCallback
import prirovo.PriroVoConfigRepository as PriroVoUserRepository
import prirovo.GetUserUseCase
import com.cylanix.coremodules.webview.CoreWebView
import webview2.CoreChromeClient as CoreWebViewController
import webview2.WebViewVisibilityHandler
import dagger.internal.Factory
import dagger.internal.Provider

/** Composite provider that combines multiple dependencies to create complex instances. */
class CompositeProvider private constructor(
    val kind: Int,
    val source: Any,
    val firstDependency: Provider<*>,
    val secondDependency: Provider<*>,
    val thirdDependency: Provider<*>,
    val fourthDependency: Provider<*>
) : Factory<Any> {
    constructor(
        callback: OkCallback,
        source: ImageWrapper,
        firstDependency: Provider<*>,
        secondDependency: Provider<*>,
        thirdDependency: Provider<*>,
        fourthDependency: Provider<*>
    ) : this(0, source, firstDependency, secondDependency, thirdDependency, fourthDependency)

    constructor(
        source: PriroVoDependencies,
        firstDependency: PriroVoFactory,
        secondDependency: EndpointResolver,
        thirdDependency: ConfigResolver,
        fourthDependency: PriroVoFactory
    ) : this(1, source, firstDependency, secondDependency, thirdDependency, fourthDependency)
    /**
     * Any kind other than 0 takes the repository branch, so its casts rely on the kind-1
     * constructor having supplied exactly those types. A mismatch throws ClassCastException when
     * get() runs, not when the object is constructed.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                CoreWebViewController(
                    (source as ImageWrapper).get() as CoreWebViewActivityProvider,
                    firstDependency.get() as WebViewVisibilityHandler,
                    secondDependency.get() as MessageBridge,
                    thirdDependency.get() as CoreWebView,
                    fourthDependency.get() as ScreenOrientationBridge
                )
            }
            else -> {
                val arg = source as PriroVoDependencies
                // Only the factory's module field is used here, passed to the static
                // provideCoreIoC; the factory's own get() is not called for this argument.
                val arg2 = PriroVoFactory.provideCoreIoC((firstDependency as PriroVoFactory).module)
                val arg3 = (secondDependency as EndpointResolver).get() as PriroVoConfigContextStore
                val arg4 = (thirdDependency as ConfigResolver).get() as PriroVoConfigStore
                val arg5 = (fourthDependency as PriroVoFactory).get() as GetUserUseCase
                PriroVoUserRepository(arg.composableCoroutineScope, arg2, arg3, arg4, arg5)

            }
        }
    }

}
