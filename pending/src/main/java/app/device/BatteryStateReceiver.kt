/*
 * Tracks the device's battery and power-save state from system broadcasts and exposes it as one
 * ExperimentConfig snapshot through getState. A battery-changed broadcast rewrites the charging,
 * level and plugged-in fields, and a power-save broadcast rewrites only the power-save flag, so
 * the two actions never overwrite each other's fields. Any other action is only logged at debug
 * level.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.PowerManager
import app.logging.InternalLogger
import analytics.event.LogLevel2 as LogLevel
import app.logging.LogSource
import app.receiver.ThreadSafeReceiver
import kotlin.math.roundToInt

internal class BatteryStateReceiver(private val internalLogger: InternalLogger) : ThreadSafeReceiver(),
    ModuleStatus {

    /**
     * Starts as a default ExperimentConfig and is replaced as a whole on every handled broadcast.
     * A reader holds whichever snapshot was assigned last.
     */
    private var state = ExperimentConfig()

    override fun unregister(context: Context) {
        // Only a call that flips isRegistered from true to false reaches unregisterReceiver, so a
        // repeated or concurrent unregister does not call it twice.
        if (isRegistered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }

    override fun getState(): ExperimentConfig = state

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                val status =
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                // Scale defaults to 100, so a level extra that is already a percentage passes
                // through unchanged.
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val batteryStatus = when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.CHARGING
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.DISCHARGING
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.NOT_CHARGING
                    BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.FULL
                    else -> BatteryStatus.UNKNOWN
                }
                val isPresent = intent.getBooleanExtra("present", true)
                // Normalises to 0–100, for example level 45 with scale 50 gives 45*100/50 = 90. A
                // missing level keeps its -1 default and, with the default scale, yields -1.
                val batteryLevel = (level * 100.0f / scale).roundToInt()
                // Counts as plugged in for an AC, wireless or USB source, or when the present
                // extra reports no battery at all.
                val isPluggedIn = CHARGE_STATES.contains(plugged) || !isPresent
                // FULL counts as charging as well as CHARGING; NOT_CHARGING and UNKNOWN do not.
                val isCharging = CHARGING_STATUSES.contains(batteryStatus)

                // The power save flag is left as it was
                state = state.copy(
                    isCharging = isCharging,
                    batteryLevel = batteryLevel,
                    isPluggedIn = isPluggedIn
                )
            }

            PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                // The safe cast and the false default keep power save off when the service can't
                // be obtained.
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                val isPowerSaveMode = powerManager?.isPowerSaveMode ?: false

                state = state.copy(
                    isPowerSaveMode = isPowerSaveMode
                )
            }

            else -> internalLogger.log(
                LogLevel.DEBUG, listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                { "Received a battery broadcast with an unknown action: ${intent?.action}" }
            )
        }
    }

    companion object {
        private val CHARGING_STATUSES = setOf(BatteryStatus.CHARGING, BatteryStatus.FULL)
        private val CHARGE_STATES = setOf(
            BatteryManager.BATTERY_PLUGGED_AC,
            BatteryManager.BATTERY_PLUGGED_WIRELESS,
            BatteryManager.BATTERY_PLUGGED_USB
        )
    }
}
