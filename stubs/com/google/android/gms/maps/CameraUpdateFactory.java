package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' camera factory.
 */
public class CameraUpdateFactory {

    /**
     * Google's factory throws until the Maps SDK is initialised; this one needs no setup.
     */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
