/*
 * Fetches the news feed with one GET request through the app's shared Volley queue and lists it in
 * a vertical RecyclerView. The response is parsed with the same Gallery_Class shape as the gallery
 * feed, and each result is split across six parallel lists. NewsFeedAdapter receives all six and
 * reads entry i of each as one item. A progress bar shows while the request runs and hides on
 * either outcome; a failed or unparseable response shows a toast.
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
import com.melvidor.ssw.activities.Utility;
import com.melvidor.ssw.adapters.NewsFeedAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedFragment extends Fragment {
    private RecyclerView rvSearchUser;
    private NewsFeedAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Parallel lists: index i in each holds one field of the same result, so they are cleared and
     * filled together.
     */
    List<String> ID = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();
    List<String> SUBTITLE = new ArrayList<>();
    List<String> DATE = new ArrayList<>();
    List<String> IMAGE = new ArrayList<>();
    List<String> DESCRIPTION = new ArrayList<>();
    ProgressBar progress;

    public NewsFeedFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_feed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the list by the fragment_gallery_rv id, so the news layout must contain a
        // RecyclerView with that id.
        rvSearchUser = getActivity().findViewById(R.id.fragment_gallery_rv);
        progress = getActivity().findViewById(R.id.progress);
        // Called only after both views are found, since the request shows progress at once and
        // fills the list in its response.
        NEWSFEED_API();
    }

    private void NEWSFEED_API() {
        progress.setVisibility(View.VISIBLE);
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "http://api.example/News";
        System.out.println("MMedeKada   1   ::  " + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    // Runs on the main thread, as Volley delivers responses there, so views can be
                    // changed directly.
                    @Override
                    public void onResponse(String response) {
                        progress.setVisibility(View.GONE);
                        // Clearing first makes a repeated response replace the items instead of
                        // appending to them.
                        ID.clear();
                        IMAGE.clear();
                        DESCRIPTION.clear();
                        DATE.clear();
                        SUBTITLE.clear();
                        TITLE.clear();

                        final Gallery_Class news = Utility.fromJson(response, Gallery_Class.class);
                        // Null means the body could not be parsed and is reported as a network
                        // error; when the error flag is set, nothing is shown and no message
                        // appears.
                        if (news == null) {
                            Toast.makeText(getActivity(), "Network error , Try again later", Toast.LENGTH_SHORT).show();
                        } else if (!news.getError()) {
                            List<Gallery_Result> results = news.getResult();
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
                            // Item i of the adapter is built from ID[i], IMAGE[i] and so on, so
                            // the argument order must match NewsFeedAdapter's constructor.
                            adapter = new NewsFeedAdapter(ID, IMAGE, DESCRIPTION, DATE, SUBTITLE, TITLE, getActivity(), getContext());
                            rvSearchUser.setAdapter(adapter);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the progress bar before showing the toast, so the screen does not stay in
                // the loading state after a failure.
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
        // The initial timeout is 3000 ms, with at most 3 retries. With the default multiplier of
        // 1, each retry doubles it, giving 3000, 6000, 12000 and 24000 ms before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }
}
