/*
 * Builds one object on demand, chosen by a fixed index: each invocation runs the matching branch
 * of a single when, so indices 0 to 28 map to fixed constructor or static factory calls and every
 * other value, including negatives, falls to the last branch. The class only picks and calls; what
 * most branches return comes from the called methods, so the result is typed Any and callers must
 * cast it themselves.
 */
package factory

import app.auth.AuthHolder
import app.diagnostics.EventLogger
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as scopeOf

import com.braze.communication.dust.g_2
import com.braze.communication.dust.h_2
import com.braze.configuration.BrazeConfig
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.configuration.CachedConfigurationProvider
import com.braze.configuration.RuntimeAppConfigurationProvider
import com.braze.configuration.e_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

class ProviderFactory(val index: Int) : () -> Any {
    /**
     * The branch runs again on every call, so indices 4, 25 and 26 give a new object each time
     * rather than a cached one.
     */
    override fun invoke(): Any = when (index) {
        0 -> g_2.b()
        1 -> g_2.c()
        2 -> g_2.e()
        3 -> h_2.a()
        4 -> AuthHolder()
        5 -> BrazeConfig.Builder.a()
        6 -> BrazeConfig.Builder.b()
        7 -> BrazeConfigurationProvider.n()
        8 -> BrazeConfigurationProvider.m()
        9 -> BrazeConfigurationProvider.t()
        10 -> BrazeConfigurationProvider.o()
        11 -> BrazeConfigurationProvider.k()
        12 -> BrazeConfigurationProvider.i()
        13 -> BrazeConfigurationProvider.l()
        14 -> BrazeConfigurationProvider.s()
        15 -> BrazeConfigurationProvider.u()
        16 -> BrazeConfigurationProvider.p()
        17 -> BrazeConfigurationProvider.h()
        18 -> BrazeConfigurationProvider.j()
        19 -> BrazeConfigurationProvider.g()
        20 -> BrazeConfigurationProvider.q()
        21 -> CachedConfigurationProvider.e()
        22 -> CachedConfigurationProvider.a()
        23 -> RuntimeAppConfigurationProvider.b()
        24 -> e_2.b()
        // Each call creates its own coroutine scope on the Default dispatcher for the new logger.
        25 -> EventLogger(scopeOf(CoroutineDispatchers.Default))
        // The Builder takes a priority and an update interval in milliseconds, here 10000 ms; the
        // single request is then wrapped in a settings request with always-show turned on.
        26 -> LocationRequest.Builder(100, 10000L)
            .build()
            .let { locationRequest ->
                LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(true)
                    .build()
            }
        27 -> com.braze.dispatch.c_2.a()
        28 -> com.braze.dispatch.c_2.b()
        else -> com.braze.dispatch.e_2.a()
    }

}
