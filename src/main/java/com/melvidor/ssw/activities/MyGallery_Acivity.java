/*
 * Downloads the personal gallery list and shows it as a vertical list in which each entry has a
 * title, date, subtitle and five images. GALLERY() sends a GET through the app's shared Volley
 * queue. The response is parsed into My_Gallery, its entries are split field by field into nine
 * parallel lists, and those lists are handed to My_GalleryAdapter. The progress bar is shown while
 * the request runs and hidden on both success and error.
 */
package com.melvidor.ssw.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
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
import com.melvidor.ssw.RETROFIT.MYGALLERY.My_Gallery;
import com.melvidor.ssw.RETROFIT.MYGALLERY.My_Gallery_All;

import java.util.ArrayList;
import java.util.List;

public class MyGallery_Acivity extends AppCompatActivity {

    RecyclerView mygallerylist;

    My_GalleryAdapter adapter;

    ProgressBar progress;

    /**
     * Parallel lists: index i in every list describes the same entry, and the adapter relies on
     * them all having the same length.
     */
    List<String> ID = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();
    List<String> SUBTITLE = new ArrayList<>();
    List<String> DATE = new ArrayList<>();

    /**
     * IMAGE1 holds getImage(), IMAGE2 holds getImage1() and so on, so the numbering is shifted by
     * one.
     */
    List<String> IMAGE1 = new ArrayList<>();
    List<String> IMAGE2 = new ArrayList<>();
    List<String> IMAGE3 = new ArrayList<>();
    List<String> IMAGE4 = new ArrayList<>();
    List<String> IMAGE5 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_gallery_layout);
        mygallerylist = findViewById(R.id.mygallerylist);
        progress = findViewById(R.id.progress);

        GALLERY();

    }


    /**
     * Called once from onCreate; progress must already be bound before it runs.
     */
    private void GALLERY() {

        progress.setVisibility(View.VISIBLE);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        System.out.println("MMedeKada   1   ::  "+ "http://backend.example/personel-gallery");

        // Initialize a new StringRequest
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "http://backend.example/personel-gallery",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progress.setVisibility(View.GONE);

                        // Cleared first so that a repeated response does not append to old
                        // entries. The adapter holds these same list objects, so clearing them
                        // also empties its data.
                        ID.clear();
                        IMAGE1.clear();
                        IMAGE2.clear();
                        IMAGE3.clear();
                        IMAGE4.clear();
                        IMAGE5.clear();
                        DATE.clear();
                        SUBTITLE.clear();
                        TITLE.clear();


                        // A null result means the body could not be turned into My_Gallery, and it
                        // is reported to the user as a network error.
                        My_Gallery myGallery = Utility.fromJson(response, My_Gallery.class);

                        if (myGallery == null) {
                            Toast.makeText(getApplicationContext(), "Network error , Try again later", Toast.LENGTH_SHORT).show();
                        } else if (myGallery.getError() == false) {

                            List<My_Gallery_All> results = myGallery.getResult();

                            for (int i = 0; i < results.size(); i++) {

                                System.out.println("MMedeKada   3   ::  " + results.size());

                                My_Gallery_All result = results.get(i);

                                ID.add(result.getId());
                                IMAGE1.add(result.getImage());
                                IMAGE2.add(result.getImage1());
                                IMAGE3.add(result.getImage2());
                                IMAGE4.add(result.getImage3());
                                IMAGE5.add(result.getImage4());
                                DATE.add(result.getCreatedDate());
                                SUBTITLE.add(result.getSubTitle());
                                TITLE.add(result.getTitle());

                            }

                            mygallerylist.setVisibility(View.VISIBLE);

                            mygallerylist.setLayoutManager(new LinearLayoutManager(MyGallery_Acivity.this));
                            mygallerylist.setItemAnimator(new DefaultItemAnimator());
                            mygallerylist.setNestedScrollingEnabled(true);
                            // A new adapter is built on every successful response, and it receives
                            // this activity for its image dialogs.
                            adapter = new My_GalleryAdapter(ID, IMAGE1,IMAGE2,IMAGE3,IMAGE4,IMAGE5,DATE,SUBTITLE,TITLE,MyGallery_Acivity.this);
                            mygallerylist.setAdapter(adapter);

                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        progress.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),
                                "Network error , Try again later", Toast.LENGTH_SHORT).show();

                    }
                }
        )

        {
            @Override
            public String getBodyContentType() {

                return "application/json; charset=utf-8";

            }

        };


        // Each attempt times out after 3000 ms and there are up to 3 retries, each with the
        // timeout grown by Volley's default backoff multiplier. One call can therefore make four
        // attempts before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


}
