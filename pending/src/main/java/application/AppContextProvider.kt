package application

import android.app.Application

/**
 * Holds the Application context, which outlives activities, as a KeyValueStore.
 */
class AppContextProvider(val context : Application) : KeyValueStore
