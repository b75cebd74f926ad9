package com.geocomply.client;

/**
 * Stand-in for the GeoComply client SDK's GeoComplyClientException (the vendor SDK is not served
 * by any registry): the error the GeoComply client reports when it cannot geolocate.
 */
public class GeoComplyClientException extends Exception {
    public GeoComplyClientException() {
    }

    public GeoComplyClientException(String message) {
        super(message);
    }
}
