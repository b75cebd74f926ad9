package app.biometrics

import app.device.DeviceInfo
import ioc.CoreIoC

/** The device facts the account biometrics plug-in reports (its manufacturer). */
internal object DeviceInfoProvider {

    private val deviceInfo by lazy { DeviceInfo(CoreIoC.instance.requireApplicationContext()) }

    fun get(): DeviceInfo = deviceInfo
}
