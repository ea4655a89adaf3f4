/*
 * Fetches the gallery feed with one GET request through the app's shared Volley queue and lists it
 * in a vertical RecyclerView. The response is parsed into Gallery_Class, and each result is split
 * across six parallel lists (id, image, description, date, subtitle, title). These lists are
 * handed together to GalleryAdapter, which reads entry i of each as one item. A progress bar shows
 * while the request runs and hides on success or error; failures show a toast.
 */
package com.melvidor.ssw.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.Gallery.Gallery_Class;
import com.melvidor.ssw.RETROFIT.Gallery.Gallery_Result;
import com.melvidor.ssw.activities.Gallery_Activity;
import com.melvidor.ssw.activities.Utility;
import com.melvidor.ssw.adapters.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {
    private RecyclerView rvSearchUser;
    private GalleryAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The six lists are parallel: index i in every list comes from the same Gallery_Result, so
     * they are filled and cleared together.
     */
    List<String> ID = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();
    List<String> SUBTITLE = new ArrayList<>();
    List<String> DATE = new ArrayList<>();
    List<String> IMAGE = new ArrayList<>();
    List<String> DESCRIPTION = new ArrayList<>();

    ProgressBar progress;

    public GalleryFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvSearchUser = getActivity().findViewById(R.id.fragment_gallery_rv);
        progress = getActivity().findViewById(R.id.progress);
        // Runs only after both views are found, since GALLERY uses progress at once and
        // rvSearchUser in the response.
        GALLERY();
    }

    private void GALLERY() {
        progress.setVisibility(View.VISIBLE);
        // The request goes to the app's one queue.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "http://api.example/gallery";
        System.out.println("MMedeKada   1   ::  " + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    // Volley delivers this on the main thread, so the views can be changed
                    // directly here.
                    @Override
                    public void onResponse(String response) {
                        progress.setVisibility(View.GONE);
                        // Cleared before refilling, so a repeated response replaces the items
                        // instead of adding to them.
                        ID.clear();
                        IMAGE.clear();
                        DESCRIPTION.clear();
                        DATE.clear();
                        SUBTITLE.clear();
                        TITLE.clear();

                        // A null result is treated as a network error. A parsed result whose error
                        // flag is set shows nothing and no message, with the progress bar already
                        // hidden.
                        final Gallery_Class gallery = Utility.fromJson(response, Gallery_Class.class);
                        if (gallery == null) {
                            Toast.makeText(getActivity(), "Network error , Try again later", Toast.LENGTH_SHORT).show();
                        } else if (!gallery.getError()) {
                            List<Gallery_Result> results = gallery.getResult();
                            for (int i = 0; i < results.size(); i++) {
                                System.out.println("MMedeKada   3   ::  " + results.size());
                                Gallery_Result result = results.get(i);
                                ID.add(result.getId());
                                IMAGE.add(result.getImage());
                                DESCRIPTION.add(result.getDescription());
                                DATE.add(result.getCreatedDate());
                                SUBTITLE.add(result.getSubTitle());
                                TITLE.add(result.getTitle());
                            }
                            rvSearchUser.setVisibility(View.VISIBLE);
                            rvSearchUser.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rvSearchUser.setItemAnimator(new DefaultItemAnimator());
                            rvSearchUser.setNestedScrollingEnabled(true);
                            // The cast requires the host activity to be a Gallery_Activity;
                            // hosting this fragment in any other activity throws
                            // ClassCastException here.
                            adapter = new GalleryAdapter(ID, IMAGE, DESCRIPTION, DATE, SUBTITLE, TITLE, (Gallery_Activity) getActivity(), getContext());
                            rvSearchUser.setAdapter(adapter);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same toast appears whether the failure was a timeout after all retries or an
                // error reply.
                error.printStackTrace();
                progress.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Network error , Try again later", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // The timeout starts at 3000 ms, with up to 3 retries. Under the default backoff
        // multiplier of 1, each retry doubles it, so the four attempts wait 3000, 6000, 12000 and
        // 24000 ms before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }
}
