/*
 * Home screen slideshow: fetches the gallery feed once the view exists and shows each item's image
 * as a page of a ViewPager with a circle indicator, advancing every three seconds. The response
 * fills parallel lists, and the image URLs and ids are copied from them into the lists given to
 * SlidingImage_Adapter. A Timer on a background thread posts each step to a main-thread Handler.
 * currentPage, shared by that step and the page listener, decides which page comes next. The
 * request is tagged with the fragment so onDestroyView can cancel it along with the timer.
 */
package com.melvidor.ssw.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melvidor.ssw.adapters.SlidingImage_Adapter;
import com.viewpagerindicator.CirclePageIndicator;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {
    Context context;
    SlidingImage_Adapter myCustomPagerAdapter;

    public HomeFragment() {
    }

    Context thiscontextmain;

    /**
     * Keeps the given context in thiscontextmain, which the shown code only prints. The lint
     * suppression covers a fragment constructor with arguments; when the system recreates the
     * fragment it uses the no-argument one, leaving thiscontextmain null.
     */
    @SuppressLint("ValidFragment")
    public HomeFragment(Context context) {
        System.out.println("TESTING  3 :  " + context);
        thiscontextmain = context;
    }

    CirclePageIndicator indicator;
    Resources res;
    /**
     * These three fields are static, so every HomeFragment instance shares them; a newer
     * instance's response overwrites the pager, position and page count that an older instance's
     * timer step reads.
     */
    private static ViewPager mPager;
    private static int currentPage;
    private static int NUM_PAGES;

    /**
     * ImagesArray and IDARRAY hold copies of IMAGE and ID for the adapter; in the other six lists,
     * index i in each comes from the same result.
     */
    List<String> ImagesArray = new ArrayList<>();
    List<String> IDARRAY = new ArrayList<>();
    List<String> ID = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();
    List<String> SUBTITLE = new ArrayList<>();
    List<String> DATE = new ArrayList<>();
    List<String> IMAGE = new ArrayList<>();
    List<String> DESCRIPTION = new ArrayList<>();
    Timer swipeTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        res = getResources();
        mPager = getActivity().findViewById(R.id.pager);
        indicator = getActivity().findViewById(R.id.indicator);
        indicator.setVisibility(View.GONE);

        {
            RequestQueue queue = AppController.getInstance().getRequestQueue();
            String URL = "http://api.example/gallery";
            System.out.println("MMedeKada   1   ::  " + URL);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // All eight lists are cleared first, so a second response replaces the
                            // pages rather than appending to them.
                            ID.clear();
                            IMAGE.clear();
                            DESCRIPTION.clear();
                            DATE.clear();
                            SUBTITLE.clear();
                            TITLE.clear();
                            ImagesArray.clear();
                            IDARRAY.clear();

                            final Gallery_Class gallery = Utility.fromJson(response, Gallery_Class.class);
                            // A null parse counts as a network error. When the error flag is set,
                            // nothing is built, so no pager adapter, timer or listener exists.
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

                                // Copies IMAGE and ID entry by entry, so ImagesArray[j] and
                                // IDARRAY[j] describe the same item for the adapter.
                                for (int j = 0; j < IMAGE.size(); j++) {
                                    ImagesArray.add(IMAGE.get(j));
                                    IDARRAY.add(ID.get(j));
                                    System.out.println("TESTING   5:  " + thiscontextmain);
                                    System.out.println("TESTING   555:  " + getActivity());
                                }

                                myCustomPagerAdapter = new SlidingImage_Adapter(getActivity(), ImagesArray, IDARRAY);
                                mPager.setAdapter(myCustomPagerAdapter);
                                indicator.setViewPager(mPager);
                                // The radius is given in pixels, so 5 dp is scaled by density: at
                                // density 2.0 the circles get a radius of 10 px.
                                final float density = res.getDisplayMetrics().density;
                                //Set circle indicator radius
                                indicator.setRadius(5 * density);
                                // NUM_PAGES marks where the automatic step wraps back to page 0.
                                NUM_PAGES = IMAGE.size();
                                // The new adapter shows page 0, so the first tick goes on to 1.
                                currentPage = 1;
                                // Auto start of viewpager
                                final Handler handler = new Handler();
                                final Runnable Update = new Runnable() {
                                    public void run() {
                                        // Trace with three pages: currentPage starts at 1, and
                                        // ticks show pages 1 and 2. currentPage is then 3, equals
                                        // NUM_PAGES and resets to 0, so page 0 is shown and the
                                        // cycle repeats.
                                        if (currentPage == NUM_PAGES) {
                                            currentPage = 0;
                                        }
                                        // The post-increment shows currentPage and then moves it
                                        // on; the page listener below also sets it to position +
                                        // 1, so both agree.
                                        mPager.setCurrentItem(currentPage++, true);
                                    }
                                };
                                swipeTimer = new Timer();
                                // The first step comes after 3000 ms, then one every 3000 ms until
                                // onDestroyView cancels the timer.
                                swipeTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(Update);
                                    }
                                }, 3000, 3000);

                                // Pager listener over indicator
                                indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        // Each page shown, by a tick or a manual swipe, sets
                                        // currentPage to the one after it, so the next automatic
                                        // step continues from the shown page.
                                        currentPage = position + 1;

                                    }

                                    @Override
                                    public void onPageScrolled(int pos, float arg1, int arg2) {

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int pos) {

                                    }
                                });

                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // After all retries fail, only a toast is shown; no pager adapter, timer or
                    // listener is created.
                    Toast.makeText(getActivity(), "Network error , Try again later", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // The first timeout is 3000 ms, with up to 3 retries, each doubling the timeout under
            // the default multiplier of 1.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag is the fragment itself, matching the cancelAll(this) call in onDestroyView.
            stringRequest.setTag(this);
            queue.add(stringRequest);

        }

    }

    /**
     * The pager goes with the view: its timer stops, and a gallery request still on its way is
     * cancelled, so neither reaches this fragment once it has left its activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppController.getInstance().getRequestQueue().cancelAll(this);
        // The timer exists only after a successful response, so it can still be null here.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void GALLERY(Context context) {

    }

    private void ids() {

    }

    private void showWarningMessage(String error) {
        // Shows a Toasty warning toast, with its icon included because of the last argument.
        Toasty.warning(getActivity(), error, Toast.LENGTH_SHORT, true).show();
    }
}
