/*
 * Shows a full-screen map with one marker at a position passed in by the launching intent.
 * onCreate inflates the layout and asks the map fragment for its map asynchronously. onMapReady
 * then reads the "Lat" and "Long" string extras, parses them, and places the marker and the
 * camera.
 */
package com.melvidor.ssw.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.melvidor.ssw.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap_Activity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_google_map_);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The fragment calls onMapReady on this activity once the map can be used, so the marker
        // cannot be placed any earlier.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            mMap = googleMap;

            Bundle extras = getIntent().getExtras();
            String mLat = extras.getString("Lat");
            String mLong = extras.getString("Long");

            // Missing extras or text that is not a number make these lines throw; the catch below
            // only prints the message, leaving the map with no marker and its default camera.
            double lat = Double.parseDouble(mLat);
            double longi = Double.parseDouble(mLong);

            System.out.println("VALUES1  ::  " + mLat);
            System.out.println("VALUES2  ::  " + mLong);

            System.out.println("VALUES3  ::  " + lat);
            System.out.println("VALUES4  ::  " + longi);

            // Add a marker at the given position and move the camera
            LatLng position = new LatLng(lat, longi);
            mMap.addMarker(new MarkerOptions().title("").position(position));
            // Animates from the current camera to zoom level 12, centred on the marker.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longi), 12.0f));

        } catch (Exception e) {
            System.out.println("EXCEPTION GOOGLE  " + e.getMessage());
        }

    }


}
