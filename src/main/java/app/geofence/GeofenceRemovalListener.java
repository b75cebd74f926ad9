package app.geofence;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.push.Logger2;

/**
 * Hears the end of removing the geofences of locations that left the server's list; the ids are
 * kept only to log which ones were, or were not, removed.
 */
public final class GeofenceRemovalListener implements OnCompleteListener<Void> {
    public final List<String> ids;

    public GeofenceRemovalListener(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Logger2.d("LocationsResponseHandler", "Removed geofences: " + ids);
        } else {
            Logger2.d("LocationsResponseHandler", "Failed to remove geofences: " + ids + " " + task.getException());
        }
    }
}
