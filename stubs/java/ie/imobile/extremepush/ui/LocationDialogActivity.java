// Stand-in for XtremePush's ie.imobile.extremepush.ui.LocationDialogActivity (the vendor's push SDK
// screen, not served by any registry): started by the push code when geofencing is on and no
// location provider is enabled. It asks the user to turn location services on and opens the
// system's location settings when they agree.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public class LocationDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("Turn on location services to receive location-based messages.")
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
