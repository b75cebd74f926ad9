package location.provider

import android.content.Context
import app.config.ConfigRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Device location through Play services' fused provider: [locationClient] answers the current
 * location, [cancellationSource] gives the token its requests are cancelled by.
 */
class FusedCoordinateLocation(context: Context) : ConfigRepository {

    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    val cancellationSource = CancellationTokenSource()
}
