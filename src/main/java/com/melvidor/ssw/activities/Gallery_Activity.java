/*
 * Sets the shared home layout and adds GalleryFragment to its container once. On recreation the
 * null check stops a second copy from being added, because the fragment manager restores the first
 * one.
 */
package com.melvidor.ssw.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvidor.ssw.R;
import com.melvidor.ssw.fragments.GalleryFragment;

/**
 * Hosts GalleryFragment, which looks its views up through this activity.
 */
public class Gallery_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_home_container, new GalleryFragment()).commit();
        }
    }
}
