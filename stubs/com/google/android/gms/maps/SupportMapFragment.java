package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Google Maps' map fragment (the support-library build is not served): it renders no
 * tiles, only a text line naming the markers and the camera of its GoogleMap.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        map.view = view;
        map.render();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once; Google's fragment calls back later, on the main thread.
        callback.onMapReady(map);
    }
}
