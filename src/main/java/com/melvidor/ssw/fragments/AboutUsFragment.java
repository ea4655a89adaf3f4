/*
 * Shows a two-column grid of about-page tiles, each pairing a drawable from images with a string
 * resource from title at the same index. The fragment inflates its layout, then in onViewCreated
 * finds the list, gives it a grid layout and hands both arrays to the adapter, which builds the
 * tiles from them.
 */
package com.melvidor.ssw.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvidor.ssw.R;
import com.melvidor.ssw.adapters.AboutUsAdapter;

public class AboutUsFragment extends Fragment {
    private RecyclerView rvAboutUs;
    private AboutUsAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * images and title are parallel: entry i of each forms one tile, so both must keep the same
     * length and order (five entries here).
     */
    private int[] images = {R.drawable.ic_about, R.drawable.ic_mission, R.drawable.ic_vision, R.drawable.ic_values, R.drawable.ic_privacy_policies};
    private int[] title = {R.string.label_about_us, R.string.label_mission, R.string.label_vision, R.string.label_our_values, R.string.label_privacy_policies};

    public AboutUsFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvAboutUs = getActivity().findViewById(R.id.fragment_about_us_rv);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // The grid's own size does not change with its contents, which lets RecyclerView skip
        // relaying out the list itself when items change.
        rvAboutUs.setHasFixedSize(true);
        rvAboutUs.setLayoutManager(layoutManager);
        adapter = new AboutUsAdapter(images, title, getActivity());
        rvAboutUs.setAdapter(adapter);
    }
}
