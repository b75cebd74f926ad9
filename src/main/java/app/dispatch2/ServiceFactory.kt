/*
 * Builds one object per integer kind each time it is invoked. The kind is fixed at construction,
 * so every call takes the same branch. Most kinds call a static no-argument method, found by class
 * and method name through reflection, and return its result. The other kinds construct objects
 * directly: a biometrics config loader, a screen launcher, a core config, a case-insensitive path
 * Regex or an Intent. A new object is built on every call rather than cached.
 */
package app.dispatch2

import android.content.Intent
import app.account.pages.EmptyStore
import app.accountflow.ScreenLauncher
import app.config7.CoreConfig
import app.di7.SwitchLambda
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as scopeOf
import biometrics.config.BiometricsConfigLoader
import ioc.ServiceRegistry as ProviderFactory
import ioc.ServiceRegistry
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlinx.coroutines.internal.MainDispatcherLoader as ApplicationLifecycle

internal class ServiceFactory(
    private val kind: Int
) : Function0<Any?> {

    /**
     * Kinds outside 0 to 28, negatives included, reach the else branch and do not throw.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Reflective kinds look up the class again on every call and make the method
            // accessible, so private methods work. invoke(null) only succeeds for static methods.
            // A missing class or method throws from invoke.
            0 -> brazeLambda("com.braze.support.ValidationUtils", "g")
            1 -> brazeLambda("com.braze.support.ValidationUtils", "d")
            2 -> brazeLambda("com.braze.support.ValidationUtils", "h")
            3 -> brazeLambda("com.braze.support.ValidationUtils", "l")
            4 -> brazeLambda("com.braze.support.ValidationUtils", "j")
            5 -> brazeLambda("com.braze.support.WebContentUtils", "f")
            6 -> brazeLambda("com.braze.support.WebContentUtils", "k")
            7 -> brazeLambda("com.braze.support.WebContentUtils", "d")
            8 -> brazeLambda("com.braze.support.c", "a")
            9 -> brazeLambda("com.braze.support.d", "d")
            10 -> brazeLambda("com.braze.support.d", "c")
            11 -> brazeLambda("com.braze.support.d", "b")
            12 -> brazeLambda("com.braze.support.d", "a")
            13 -> brazeLambda("com.braze.support.j", "a")
            14 -> brazeLambda("com.braze.support.k", "c")
            15 -> brazeLambda("com.braze.support.k", "b")
            16 -> brazeLambda("com.braze.support.n", "a")
            17 -> brazeLambda("com.braze.support.s", "a")
            18 -> BiometricsConfigLoader()
            // The ScreenLauncher receives the registry's provided object, a CoroutineScope on the
            // dispatcher that MainDispatcherLoader resolves, and a fresh EmptyStore.
            19 -> {
                val launcherCompanion = ScreenLauncher.Companion
                val registry = ServiceRegistry.Companion
                val coreIoC = ProviderFactory.provide()
                val dispatchers = CoroutineDispatchers
                val synapse = scopeOf(ApplicationLifecycle.dispatcher)
                ScreenLauncher(coreIoC, synapse, EmptyStore())
            }

            20 -> {
                // Each pair passes through SwitchLambda(14), and the results are joined with "|"
                // to form the alternation of sub-pages allowed after /account.
                val patch = (listOf(*
                    arrayOf("deposit" to "reload-balance", "tax-information" to null, "activity-statement" to null, "transactions" to null)
                ) as Iterable<Pair<String, String?>>).joinToString(
                    "|",
                    transform = SwitchLambda(14) as (Pair<String, String?>) -> CharSequence
                )
                // matches the account path with optional sub-pages, or the withdrawals path
                val accountRegex = "^(?:" + Regex.escape("/account".removeSuffix("/")) + "(?:/(?:" + patch + "))?|" + Regex.escape("/withdrawals".removeSuffix("/")) + ")$"
                // Regex.escape treats both paths as literals, and the anchors force a whole-string
                // match. For example, "/ACCOUNT" and "/withdrawals" match, but "/withdrawals/x"
                // does not, because only /account takes a sub-page.
                Regex(accountRegex, RegexOption.IGNORE_CASE)
            }

            21 -> brazeLambda("com.braze.triggers.actions.c", "b")
            22 -> brazeLambda("com.braze.triggers.actions.c", "c")
            23 -> brazeLambda("com.braze.triggers.actions.c", "d")
            24 -> brazeLambda("com.braze.triggers.actions.f", "b")
            25 -> brazeLambda("com.braze.triggers.config.b", "b")
            26 -> brazeLambda("com.braze.triggers.config.c", "b")
            27 -> {
                val configCompanion = CoreConfig.Companion
                val registry2 = ServiceRegistry.Companion
                val coreIoC2 = ProviderFactory.provide()
                // Unlike kind 19, this scope runs on Dispatchers.Default.
                val coroutineScope = scopeOf(CoroutineDispatchers.Default)
                CoreConfig(coreIoC2, coroutineScope)
            }

            // Only the action is set; any data or extras must be added by the caller.
            28 -> Intent("android.intent.action.SENDTO")
            else -> brazeLambda("com.braze.triggers.managers.a", "a")
        }

    /**
     * Kinds 0 to 17, 21 to 26 and the last branch are Braze's own private log-message lambdas:
     * each is called by reflection under the name the code gives (the class name without the
     * decompiler's "_2" suffix).
     */
    private fun brazeLambda(className: String, name: String): Any? =
        Class.forName(className).getDeclaredMethod(name).apply { isAccessible = true }.invoke(null)
}
