package app.camera.range

/**
 * A camera's dynamic range profiles as DynamicRangeSpec carries them (kind 25 wraps the platform's
 * DynamicRangeProfiles, see DynamicRangeSpec.fromCharacteristics). No caller reads a member of it.
 */
interface RangeProfilesSource
