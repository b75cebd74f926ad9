package app.storage

import android.content.Context
import android.content.SharedPreferences

/** The app's own data stores (SessionTokenStore, DeviceMarkersDataSource), one SharedPreferences file each. */
enum class Constants {
    AccountPreferencesCoreStore
}

object PreferenceHelper {

    /** The private SharedPreferences file named after [store]. */
    fun createAppDataStorePreferences(context: Context, store: Constants): SharedPreferences =
        context.getSharedPreferences(store.name, Context.MODE_PRIVATE)
}
