package app.device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.datadog.android.api.context.DeviceType
import java.util.Locale

/**
 * Works out what kind of device this is, for [DeviceInfo]'s lazy device type: a television when
 * the UI runs in television mode, a tablet when the model name says so or the smallest screen side is
 * at least 600dp, a phone otherwise.
 */
internal class DeviceTypeResolver(
    private val model: String,
    private val appContext: Context
) : () -> DeviceType {

    override fun invoke(): DeviceType {
        val uiModeManager = appContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV
        }
        val lowerModel = model.lowercase(Locale.US)
        if (lowerModel.contains("tablet") ||
            appContext.resources.configuration.smallestScreenWidthDp >= 600
        ) {
            return DeviceType.TABLET
        }
        return DeviceType.MOBILE
    }
}
