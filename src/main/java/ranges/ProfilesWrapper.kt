package ranges

import android.hardware.camera2.params.DynamicRangeProfiles
import app.camera.range.RangeProfilesSource

/** The dynamic range profiles that a camera reports (API 33 on), as DynamicRangeSpec kind 25 holds them. */
class ProfilesWrapper(@JvmField val profiles: DynamicRangeProfiles) : RangeProfilesSource
