package app.beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.push.Logger2;
import app.task.ActionRunnable;
import ie.imobile.extremepush.beacons.BeaconLocationService;

/**
 * Queues the beacon commands (0 start monitoring a UUID, 1 stop it, 2 app paused, 3 app resumed,
 * each paired with its BeaconIdentity) and hands them to the beacon service once it is bound;
 * until then decideActions binds it, and BeaconServiceConnection calls decideActions again.
 */
public final class BeaconServiceController {

    private static BeaconServiceController instance;

    public final LinkedList pendingCommands = new LinkedList();
    public boolean bound;
    public boolean running;
    public WeakReference<Context> context;
    public Handler handler;

    public static synchronized BeaconServiceController getInstance() {
        if (instance == null) instance = new BeaconServiceController();
        return instance;
    }

    public void decideActions() {
        if (this.bound) {
            ActionRunnable process = new ActionRunnable(this, 9);
            if (this.handler != null) {
                this.handler.post(process);
            } else {
                process.run();
            }
            return;
        }
        Context ctx = this.context == null ? null : this.context.get();
        if (ctx == null) {
            Logger2.debug("BeaconServiceController", "No context to bind the beacon service");
            return;
        }
        ctx.bindService(new Intent(ctx, BeaconLocationService.class), new BeaconServiceConnection(this), Context.BIND_AUTO_CREATE);
    }
}
