package app.dispatch2

import android.content.Intent
import app.account.pages.EmptyStore
import app.accountflow.ScreenLauncher
import app.config7.CoreConfig
import app.di7.SwitchLambda
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as scopeOf
import biometrics.config.BiometricsConfigLoader
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.support.c_2
import com.braze.support.d_2
import com.braze.support.j
import com.braze.support.k_2
import com.braze.support.n_2
import com.braze.support.s_2
import ioc.ServiceRegistry as ProviderFactory
import ioc.ServiceRegistry
import kotlin.text.Regex
import kotlin.text.RegexOption
import lifecycle.ApplicationLifecycle

internal class ServiceFactory(
    private val kind: Int
) : Function0<Any?> {

    /**
     * Constructor branches build a new object on every call; any kind outside 0..28 falls to the
     * else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> ValidationUtils.g()
            1 -> ValidationUtils.d()
            2 -> ValidationUtils.h()
            3 -> ValidationUtils.l()
            4 -> ValidationUtils.j()
            5 -> WebContentUtils.f()
            6 -> WebContentUtils.k()
            7 -> WebContentUtils.d()
            8 -> c_2.a()
            9 -> d_2.d()
            10 -> d_2.c()
            11 -> d_2.b()
            12 -> d_2.a()
            13 -> j.a()
            14 -> k_2.c()
            15 -> k_2.b()
            16 -> n_2.a()
            17 -> s_2.a()
            18 -> BiometricsConfigLoader()
            19 -> {
                val launcherCompanion = ScreenLauncher.Companion
                val registry = ServiceRegistry.Companion
                val coreIoC = ProviderFactory.provide()
                val dispatchers = CoroutineDispatchers
                val synapse = scopeOf(ApplicationLifecycle.dispatcher)
                ScreenLauncher(coreIoC, synapse, EmptyStore())
            }

            // Regex is anchored at both ends, so the whole path must match, ignoring case.
            20 -> {
                // Sub-page alternatives are joined with "|" into one group of the pattern.
                val patch = (listOf(*
                    arrayOf("deposit" to "reload-balance", "tax-information" to null, "activity-statement" to null, "transactions" to null)
                ) as Iterable<Pair<String, String?>>).joinToString(
                    "|",
                    transform = SwitchLambda(14)
                )
                // matches the account path with optional sub-pages, or the withdrawals path
                val accountRegex = "^(?:" + Regex.escape("/account".removeSuffix("/")) + "(?:/(?:" + patch + "))?|" + Regex.escape("/withdrawals".removeSuffix("/")) + ")$"
                Regex(accountRegex, RegexOption.IGNORE_CASE)
            }

            21 -> com.braze.triggers.actions.c_2.b()
            22 -> com.braze.triggers.actions.c_2.c()
            23 -> com.braze.triggers.actions.c_2.d()
            24 -> com.braze.triggers.actions.f_2.b()
            25 -> com.braze.triggers.config.b.b()
            26 -> com.braze.triggers.config.c_2.b()
            27 -> {
                val configCompanion = CoreConfig.Companion
                val registry2 = ServiceRegistry.Companion
                val coreIoC2 = ProviderFactory.provide()
                val coroutineScope = scopeOf(CoroutineDispatchers.Default)
                CoreConfig(coreIoC2, coroutineScope)
            }

            // Returns a new SENDTO Intent each time, with no data or extras set.
            28 -> Intent("android.intent.action.SENDTO")
            else -> com.braze.triggers.managers.a_2.a()
        }
}
