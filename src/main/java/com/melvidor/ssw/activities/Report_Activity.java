/*
 * Fetches the report list from the server and shows it as a vertical list. On creation the
 * activity goes fullscreen, inflates its layout and starts one GET request on the app-wide Volley
 * queue. The success callback parses the response with Utility.fromJson into a Report_Example and
 * spreads each Report_Result across four parallel string lists. It then hands those lists to a
 * ReportsAdapter on the RecyclerView. A progress dialog is shown before the request and dismissed
 * in both the success and the error callback.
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
import com.melvidor.ssw.RETROFIT.Report.Report_Example;
import com.melvidor.ssw.RETROFIT.Report.Report_Result;
import com.melvidor.ssw.adapters.ReportsAdapter;

import java.util.ArrayList;
import java.util.List;

public class Report_Activity extends AppCompatActivity {
    private RecyclerView.LayoutManager layoutManager;
    private ReportsAdapter adapter;
    private RecyclerView rvSchedules;
    ProgressDialog progressDialog;

    /**
     * ID, TITLE, DATE and FILE are parallel lists. Each parsed report adds one entry to all four
     * in the same pass, so index i in every list belongs to the same report.
     */
    List<String> ID = new ArrayList<>();

    List<String> TITLE = new ArrayList<>();
    List<String> DATE = new ArrayList<>();
    List<String> FILE = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_reports);

        rvSchedules = findViewById(R.id.fragment_reports_rv);
        // The fetch runs on every onCreate, so recreating the activity sends a fresh request.
        Reports();
    }


    // Loads the report list from the server and shows it in the list view
    private void Reports() {
        // A new dialog is built on each call. It stays up until the request succeeds or finally
        // fails after its retries.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.show();
        // Clearing the lists first keeps a repeated call from appending a second copy of every
        // report after the earlier rows.
        ID.clear();
        TITLE.clear();
        DATE.clear();
        FILE.clear();
        // The queue comes from the AppController singleton, so this request shares one queue with
        // the rest of the app.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        System.out.println("MMedeKada   1   ::  http://api.example/Report");

        StringRequest sr = new StringRequest(Request.Method.GET, "http://api.example/Report", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                progressDialog.dismiss();

                Report_Example reports = Utility.fromJson(s, Report_Example.class);

                // An unreadable answer is told as a network error. When the server flags an error,
                // nothing is shown and no message appears. The dialog has already been dismissed.
                if (reports == null) {
                    Toast.makeText(Report_Activity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                } else if (!reports.getError()) {

                    List<Report_Result> results = reports.getResult();
                    // The loop adds one row per result. An empty result list still runs the view
                    // setup below and shows a visible list with no rows.
                    for (int i = 0; i < results.size(); i++) {
                        System.out.println("MMedeKada   3   ::  " + results.size());
                        Report_Result result = results.get(i);

                        ID.add(result.getId());
                        TITLE.add(result.getTitle());
                        DATE.add(result.getCreatedDate());
                        FILE.add(result.getFile());
                    }
                    // The layout manager, animator and adapter are set again on each success, and
                    // the new adapter replaces any earlier one.
                    rvSchedules.setVisibility(View.VISIBLE);
                    rvSchedules.setLayoutManager
                            (new LinearLayoutManager(Report_Activity.this));
                    rvSchedules.setItemAnimator(new DefaultItemAnimator());
                    rvSchedules.setNestedScrollingEnabled(true);
                    adapter = new ReportsAdapter(ID, TITLE, DATE,FILE,Report_Activity.this, getApplicationContext());
                    rvSchedules.setAdapter(adapter);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                volleyError.printStackTrace();
                Toast.makeText(Report_Activity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public String getBodyContentType() {
                // This reports a UTF-8 JSON content type in place of Volley's default form
                // encoding.
                return "application/json; charset=utf-8";
            }
        };

        // The first attempt gets a 3000 ms timeout and up to 3 retries follow. With the default
        // multiplier of 1 each retry doubles the timeout (3 s, 6 s, 12 s, 24 s), so the error
        // callback fires only after four failed attempts.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Nothing is sent until the request joins the queue. Volley delivers both callbacks on the
        // main thread, so they can touch the dialog and the views directly.
        queue.add(sr);
    }
}
