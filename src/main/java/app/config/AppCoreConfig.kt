/*
 * Holds the domain, environment use case and Android context for core configuration. It also has
 * environment and product type fields that start null and can be assigned after construction.
 */
package app.config

import android.content.Context
import app.model.Environment2
import app.model.ProductType
import appdomain.AppDomain2
import app.di10.CoreConfigEnvironmentUseCase

class AppCoreConfig(
    @JvmField val appDomain: AppDomain2,
    @JvmField val getCoreConfigEnvironmentUseCase: CoreConfigEnvironmentUseCase,
    @JvmField val context: Context
) : CoreConfigSource, CoreConfigProvider {

    @JvmField
    var environment: Environment2? = null

    @JvmField
    var productType: ProductType? = null
}
