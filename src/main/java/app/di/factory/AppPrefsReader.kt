package app.di.factory

/**
 * The app's preference reader. There is one of it: KoinDefinitionFactory kind 22 answers [instance]
 * for every resolution and ignores the scope.
 */
class AppPrefsReader private constructor() {
    companion object {
        @JvmField
        val instance: AppPrefsReader = AppPrefsReader()
    }
}
