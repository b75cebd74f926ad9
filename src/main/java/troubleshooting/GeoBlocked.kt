package troubleshooting

/**
 * The check was rejected by a geo rule (boundary, rooted device, emulator): the user is outside the
 * permitted area, and no troubleshooter list is shown.
 */
data object GeoBlocked : ErrorState
