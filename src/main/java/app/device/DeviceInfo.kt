/*
 * Gives device and OS descriptors read from android.os.Build, with null Build fields turned into
 * empty strings. Derived or costly values use PUBLICATION lazies, so concurrent first reads may
 * each compute a value, but only the first one stored is kept.
 */
package app.device

import android.content.Context
import android.os.Build
import app.callbacks.LocationCallback
import com.datadog.android.api.context.DeviceType

internal class DeviceInfo(appContext: Context) : ImageWrapper {

    private val deviceContext: Lazy<DeviceType> =
        lazy(LazyThreadSafetyMode.PUBLICATION, DeviceTypeResolver(Build.MODEL ?: "", appContext))
    private val displayName: Lazy<String> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val brand = getBrand()
        // For example, brand "Acme" with model "X1" gives "Acme X1", while model "Acme X1" stays
        // as it is. This lazy reads model, which is declared below it; that works because the
        // lambda runs only after construction.
        if (brand.isNotBlank() && !model.startsWith(brand)) "$brand $model" else model
    }
    private val brand: Lazy<String> =
        lazy(LazyThreadSafetyMode.PUBLICATION, LocationCallback(Build.BRAND ?: "", 3))
    private val model: String = Build.MODEL ?: ""
    val manufacturer: String = Build.MANUFACTURER ?: ""
    private val deviceId: String = Build.ID ?: ""
    private val osName: String = "Android"
    private val osVersion: String = Build.VERSION.RELEASE ?: ""
    private val osMajorVersion: Lazy<String> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { osVersion.split('.').first() }
    private val deviceCategory: Lazy<String> = lazy(LazyThreadSafetyMode.PUBLICATION, DeviceCategoryProvider)

    override fun getDeviceCategory(): String = deviceCategory.value

    override fun getDeviceId(): String = deviceId

    override fun getModel(): String = model

    override fun getOsVersion(): String = osVersion

    override fun getDeviceContext(): DeviceType = deviceContext.value

    override fun getBrand(): String = brand.value

    override fun getOsMajorVersion(): String = osMajorVersion.value

    override fun getDisplayName(): String = displayName.value

    override fun getOsName(): String = osName

    internal companion object
}
