/*
 * Fetches the schedule list from the server and shows it as a vertical list. On creation the
 * activity goes fullscreen, inflates its layout and sends one GET request through the shared
 * Volley queue. The success callback parses the response into a ScheduleClass and copies eight
 * fields of each Schedule_Result into eight parallel string lists. Those lists go to a
 * SchedulesAdapter set on the RecyclerView. A progress dialog covers the request and is dismissed
 * first in both callbacks.
 */
package com.melvidor.ssw.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.Schedule.ScheduleClass;
import com.melvidor.ssw.RETROFIT.Schedule.Schedule_Result;
import com.melvidor.ssw.adapters.SchedulesAdapter;

import java.util.ArrayList;
import java.util.List;

public class Schedule_Activity extends AppCompatActivity {
    private RecyclerView.LayoutManager layoutManager;
    private SchedulesAdapter adapter;
    private RecyclerView rvSchedules;
    ProgressDialog progressDialog;

    /**
     * These eight lists run in parallel. One loop pass appends one value to each, so position i in
     * every list describes the same schedule entry.
     */
    List<String> event = new ArrayList<>();
    List<String> sub_title = new ArrayList<>();
    List<String> schedule_date = new ArrayList<>();
    List<String> schedule_time = new ArrayList<>();
    List<String> end_time = new ArrayList<>();
    List<String> schedule_location = new ArrayList<>();
    List<String> lat = new ArrayList<>();
    List<String> log = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags come before setContentView, so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.schedule_layout);
        rvSchedules = findViewById(R.id.fragment_schedules_rv);
        // The request is issued on every onCreate, so a recreated activity fetches the schedules
        // again.
        Schedules_List();
    }


        // Loads the schedule list from the server and shows it in the list view
        private void Schedules_List() {
            // Each call builds its own dialog. It is dismissed only in the two callbacks, so it
            // stays visible until the request ends.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Loading...");
            progressDialog.show();
            // All eight lists are emptied before the request so a repeated call does not stack new
            // entries after old ones.
            event.clear();
            sub_title.clear();
            schedule_date.clear();
            schedule_time.clear();
            end_time.clear();
            schedule_location.clear();
            lat.clear();
            log.clear();
            // The queue is the one held by the AppController singleton and is shared by the app's
            // requests.
            RequestQueue queue = AppController.getInstance().getRequestQueue();
            System.out.println("MMedeKada   1   ::  http://api.example/Schedule");

            StringRequest sr = new StringRequest(Request.Method.GET, "http://api.example/Schedule", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // The dialog is dismissed before parsing, so it disappears whether the
                    // response parses or not.
                    progressDialog.dismiss();
                    ScheduleClass schedules = Utility.fromJson(s, ScheduleClass.class);

                    // A null parse result counts as a network failure and shows a toast. A
                    // response flagged as an error falls through both branches, leaving the list
                    // unchanged and showing no message.
                    if (schedules == null) {
                        Toast.makeText(Schedule_Activity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                    } else if (!schedules.getError()) {

                        List<Schedule_Result> results = schedules.getResult();
                        // The loop appends one value per list for each result, which keeps the
                        // eight lists the same length. With zero results the view setup still runs
                        // and shows an empty list.
                        for (int i = 0; i < results.size(); i++) {
                            System.out.println("MMedeKada   3   ::  " + results.size());
                            Schedule_Result result = results.get(i);
                            event.add(result.getEvent());
                            sub_title.add(result.getSubTitle());
                            schedule_date.add(result.getScheduleDate());
                            schedule_time.add(result.getScheduleTime());
                            end_time.add(result.getEndTime());
                            schedule_location.add(result.getScheduleLocation());
                            lat.add(result.getLat());
                            log.add(result.getLog());
                        }

                        // A new layout manager, animator and adapter are set on every success, and
                        // the new adapter replaces any earlier one.
                        rvSchedules.setVisibility(View.VISIBLE);
                        rvSchedules.setLayoutManager
                                (new LinearLayoutManager(Schedule_Activity.this));
                        rvSchedules.setItemAnimator(new DefaultItemAnimator());
                        rvSchedules.setNestedScrollingEnabled(true);
                        adapter = new SchedulesAdapter(event, sub_title, schedule_date, schedule_time, end_time,
                                schedule_location, lat, log,
                                Schedule_Activity.this, getApplicationContext());
                        rvSchedules.setAdapter(adapter);

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    progressDialog.dismiss();
                    volleyError.printStackTrace();
                    Toast.makeText(Schedule_Activity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                public String getBodyContentType(){
                    // This declares a UTF-8 JSON content type in place of Volley's default form
                    // encoding.
                    return "application/json; charset=utf-8";
                }
            };

            // The timeout starts at 3000 ms with up to 3 retries. With the default multiplier of 1
            // the timeout doubles per retry (3 s, 6 s, 12 s, 24 s), so failure is reported only
            // after four attempts.
            sr.setRetryPolicy(new DefaultRetryPolicy(
                    3000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding to the queue starts the request. Volley calls back on the main thread, which
            // lets the callbacks update the dialog and the RecyclerView without switching threads.
            queue.add(sr);
        }
}
