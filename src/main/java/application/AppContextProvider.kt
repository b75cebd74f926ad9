/*
 * Exposes an Application as a KeyValueStore and declares no body of its own.
 */
package application

import android.app.Application
import keyvalue.KeyValueStore

class AppContextProvider(val context : Application) : KeyValueStore
