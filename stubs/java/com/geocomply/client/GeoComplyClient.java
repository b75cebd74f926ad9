package com.geocomply.client;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the GeoComply client SDK's GeoComplyClient (the vendor SDK is not served by any
 * registry). It does not reach GeoComply: requestGeolocation makes a geopacket from the device's
 * last known location (the newest of its location providers') with the licence, user and reason it
 * was given, as Base64 of a JSON object, or throws GeoComplyClientException when the device has no
 * location or the app may not read it.
 */
public class GeoComplyClient {
    private final Context context;
    private String license;
    private String userId;
    private String reason;

    public GeoComplyClient(Context context) {
        this.context = context;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGeolocationReason(String reason) {
        this.reason = reason;
    }

    public String requestGeolocation() throws GeoComplyClientException {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            throw new GeoComplyClientException("No location service");
        }
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            throw new GeoComplyClientException("Location permission not granted");
        }
        if (newest == null) {
            throw new GeoComplyClientException("No last known location");
        }
        try {
            JSONObject packet = new JSONObject()
                    .put("license", license)
                    .put("userId", userId)
                    .put("reason", reason)
                    .put("latitude", newest.getLatitude())
                    .put("longitude", newest.getLongitude())
                    .put("accuracy", newest.getAccuracy())
                    .put("time", newest.getTime());
            return Base64.encodeToString(packet.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new GeoComplyClientException(e.getMessage());
        }
    }
}
