package t0

/** What a density holder (app.auth3's createDensityHolder) is measured for; it carries nothing itself. */
class LayoutSource
