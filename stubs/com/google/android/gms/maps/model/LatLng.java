package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' coordinate pair.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Google's LatLng clamps latitude to ±90 and wraps longitude; here both stay as given.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "(" + latitude + ", " + longitude + ")";
    }
}
