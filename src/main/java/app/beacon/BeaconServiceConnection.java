/*
 * Android ServiceConnection that keeps the shared BeaconServiceController's bound flag in step
 * with the beacon location service. On connect it unwraps the LocalBinder, sets bound to true and
 * then calls decideActions on the controller. Any exception on that path, including one thrown
 * from inside decideActions, is logged and resets bound to false. A disconnect clears the flag as
 * well.
 */
package app.beacon;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.push.Logger2;

import ie.imobile.extremepush.beacons.BeaconLocationService;

public final class BeaconServiceConnection implements ServiceConnection {
    public final BeaconServiceController controller;

    public BeaconServiceConnection(BeaconServiceController controller) {
        this.controller = controller;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        try {
            // The cast fails for a binder that does not come from the beacon service.
            BeaconLocationService service = ((LocalBinder) iBinder).service;
            this.controller.bound = true;
            Logger2.debug("BeaconServiceController", "Service bound");
            this.controller.decideActions();
        } catch (Exception e) {
            Logger2.debug("BeaconServiceController", e.getMessage());
            this.controller.bound = false;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        this.controller.bound = false;
    }
}
