package com.geocomply.client;

/**
 * Stand-in for the GeoComply client SDK's GeoComplyClientException (the vendor SDK is not served
 * by any registry): the error the GeoComply client reports when it cannot geolocate. The project
 * only names the type.
 */
public class GeoComplyClientException extends Exception {
}
