/*
 * Keeps the device's geofences in line with the location list the server returns. onResponse
 * parses the new list, compares it with the list parsed from a_2.O and passes the raw response to
 * a_2.z0. It removes geofences for stored items no longer present, registers geofences for new
 * items and, when anything changed, hands the full list to PushInboxHandler.register.
 * registerGeofences builds one Geofence per item and adds them through the GeofencingClient, with
 * a broadcast PendingIntent aimed at ProxymityAlertReceiver. onResult only logs whether a geofence
 * operation succeeded.
 */
package app.messaging;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import ie.imobile.extremepush.api.model.LocationItem;
import ie.imobile.extremepush.location.ProxymityAlertReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.beacon.BeaconUuidSync;
import app.geofence.GeofenceRemovalListener;
import app.url.FactoryExtensions;
import app.push.Logger2;
import app.utils.ContextUtils;
import app.wrapper.InboxMessageCallback;
import io.sentry.config.a_2;
import push.PushInboxHandler;

public final class LocationsResponseHandler implements ResultCallback, ResponseListener {
    public final WeakReference contextRef;
    /**
     * Replaced on each registerGeofences call, so it holds only the most recent batch.
     */
    public ArrayList geofences;

    public LocationsResponseHandler(Context context) {
        super();
        this.contextRef = new WeakReference(context);
    }

    public final void registerGeofences(ArrayList locations) {
        this.geofences = new ArrayList();
        Iterator iterator = locations.iterator();

        while (iterator.hasNext()) {
            LocationItem location = (LocationItem) iterator.next();
            // The request id is the location id, which is what onResponse later passes to
            // removeGeofences.
            geofences.add((new Geofence.Builder())
                    .setRequestId(location.id)
                    .setCircularRegion(location.latitude, location.longitude, location.radius)
                    .setExpirationDuration(-1L)
                    .setTransitionTypes(3)
                    .build());
        }


        try {
            Context context = (Context) this.contextRef.get();
            PendingIntent pendingIntent;
            // Without a context no PendingIntent exists and nothing is added, though the geofence
            // list has already been built.
            if (context == null) {
                pendingIntent = null;
            } else {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getApplicationContext().getPackageName(), ProxymityAlertReceiver.class.getCanonicalName()));
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 167772160);
            }

            if (pendingIntent == null) {
                return;
            }

            // The client is created from PushInboxHandler.appContext, not contextRef; when that is
            // null, the batch is only logged.
            if (PushInboxHandler.appContext != null) {
                Logger2.d("LocationsResponseHandler", "Adding geodfences - addGeofences");
                LocationServices.getGeofencingClient((Context) PushInboxHandler.appContext.get()).addGeofences((new GeofencingRequest.Builder()).setInitialTrigger(1).addGeofences(this.geofences).build(), pendingIntent).addOnCompleteListener(new InboxMessageCallback(this, 5));
            } else {
                Logger2.d("LocationsResponseHandler", "No context available - addGeofences");
            }
        } catch (Exception e) {
            Logger2.d("LocationsResponseHandler", "Location runtime permission revoked?");
            Logger2.logException(e, "LocationsResponseHandler");
        }
    }

    @Override
    public final void onResult(Result result) {
        if (((Status) result).isSuccess()) {
            Logger2.d("LocationsResponseHandler", "Geofence operation succeeded.");
        } else {
            Logger2.d("LocationsResponseHandler", "Geofence operation failed.");
        }
    }


    @Override
    public final void onResponse(int statusCode, String response) {
        FactoryExtensions.logWithPrefix("Locations: ", response, "LocationsResponseHandler");
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        ArrayList<String> itemsToRemove = new ArrayList();
        ArrayList<LocationItem> itemsToAdd = new ArrayList();
        ArrayList<LocationItem> items = ContextUtils.parseLocations(context, response);
        String storedItems = a_2.O(context);


        // The comparison uses LocationItem.equals through contains. Example: stored [A, B] and new
        // [B, C] add C and remove A's id, leaving B alone.
        if (storedItems != null) {
            ArrayList<LocationItem> parsedStoredItems = ContextUtils.parseLocations(context, storedItems);
            int count = 0;
            for (int index = 0; index < items.size(); ++index) {
                if (!parsedStoredItems.contains(items.get(index))) {
                    itemsToAdd.add(items.get(index));
                }
            }

            for (; count < parsedStoredItems.size(); ++count) {
                if (!items.contains(parsedStoredItems.get(count))) {
                    itemsToRemove.add(parsedStoredItems.get(count).id);
                }
            }
        } else {
            // With no stored list, every new item is added and none is removed.
            itemsToAdd = items;
        }
        a_2.z0(context, response);

        if (!itemsToRemove.isEmpty()) {
            try {
                if (itemsToRemove.size() > 0) {
                    // A null PushInboxHandler.appContext throws here and ends in the catch below,
                    // so no removal happens.
                    LocationServices.getGeofencingClient((Context) PushInboxHandler.appContext.get()).removeGeofences(itemsToRemove).addOnCompleteListener(new GeofenceRemovalListener(itemsToRemove));
                }
            } catch (Exception e) {
                Logger2.d("LocationsResponseHandler", "Location runtime permission revoked?");
                Logger2.logException(e, "LocationsResponseHandler");
            }
        }

        if (!itemsToAdd.isEmpty()) {
            this.registerGeofences(itemsToAdd);
        }

        // An unchanged list skips the register call; the beacon sync below still runs whenever a
        // context exists.
        if (!itemsToRemove.isEmpty() || !itemsToAdd.isEmpty()) {
            PushInboxHandler.register(items);
        }
        BeaconUuidSync.syncBeaconUuids(context, response);
    }

    @Override
    public final void onError(int statusCode, String message, Throwable throwable) {
        // A failure only logs; the stored list and the geofences stay as they were.
        Logger2.d("LocationsResponseHandler", "Failed to obtain locations: " );
    }
}
