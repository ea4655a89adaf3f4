package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' map: it keeps the markers added and the camera's last target and zoom,
 * and writes them into the fragment's view as text instead of drawing a map.
 */
public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;
    TextView view;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        render();
    }

    /**
     * Google's animateCamera moves the camera over time; here target and zoom change at once.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        render();
    }

    void render() {
        if (view != null) {
            view.setText("markers " + markers + ", camera " + cameraTarget + " zoom " + cameraZoom);
        }
    }
}
