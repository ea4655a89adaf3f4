/*
 * Loads the full user list from a remote endpoint each time the screen resumes and shows it in a
 * RecyclerView with a live text filter. SEARCHVIEW sends a Volley GET. Its success callback parses
 * the JSON into an Example, copies each user's fields into parallel string lists kept as fields,
 * builds a SearchUserAdapter over them and then installs a TextWatcher through addTextListener. On
 * each keystroke the watcher walks those lists by shared index. It keeps the rows where any
 * checked field contains the lowercased query and swaps in a fresh adapter over the kept rows. The
 * search button and the empty options menu do no searching themselves.
 */
package com.melvidor.ssw.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.SearchDATAS.Example;
import com.melvidor.ssw.RETROFIT.SearchDATAS.Search_Data_User;
import com.melvidor.ssw.adapters.SearchUserAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends AppCompatActivity {

    /**
     * Compared by identity in searchUserActivityClick; it is the only view that handler reacts to.
     */
    private Button btnSearch;
    private RecyclerView rvSearchUser;

    /**
     * Query box; addTextListener attaches the filter watcher to it after each successful load.
     */
    EditText etSearch;


    /**
     * Parallel columns with one entry per user at the same index: entry i of every list comes from
     * the i-th element of the latest response's result list. The success callback clears and
     * refills all of them together, and the filter reads them by index. Adding a column therefore
     * means updating the clear, the fill loop and the filter alike, or the indexes stop lining up.
     */
    List<String>
    name = new ArrayList<>(),
    image = new ArrayList<>(),
    dob = new ArrayList<>(),
    email = new ArrayList<>(),
    address = new ArrayList<>(),
    blood = new ArrayList<>(),
    phone = new ArrayList<>(),
    country = new ArrayList<>(),
    state = new ArrayList<>(),
    List_ordinaton_year = new ArrayList<>(),
    List_area_of_business = new ArrayList<>(),
    List_batch = new ArrayList<>(),
    List_year_of_join = new ArrayList<>(),
    List_joining_institute = new ArrayList<>(),
    List_district = new ArrayList<>(),
    List_province = new ArrayList<>(),
    List_Expertise = new ArrayList<>(),
    List_Prof_Name = new ArrayList<>(),
    List_QLFYname = new ArrayList<>(),
    List_QLFYinstitute = new ArrayList<>(),
    List_created_date = new ArrayList<>();


   /**
    * Holds the Search_Data_User objects that passed the most recent keystroke's filter, in the
    * same order as the filtered columns. Each keystroke assigns a new list rather than clearing
    * this one, so a list object handed to an earlier adapter is never altered here.
    */
   List<Search_Data_User> MAINLIST = new ArrayList<>();

    /**
     * Replaced on every successful load and on every keystroke; no instance is reused.
     */
    private SearchUserAdapter adapter;

    /**
     * Points at the dialog of the latest load.
     */
    ProgressDialog progressDialog;

    /**
     * The watcher currently attached to etSearch, kept so the next load can detach it; null until
     * the first successful load.
     */
    TextWatcher textWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_search_user);

        // Requires a theme that supplies an action bar, because the result is used without a null
        // check. The up arrow raises android.R.id.home, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2F3C5F")));

        // The views are looked up here, before onResume starts the first load, because that load's
        // callbacks use rvSearchUser and etSearch.
        btnSearch = findViewById(R.id.activity_search_user_btn_search);
        rvSearchUser = findViewById(R.id.activity_search_user_rv);
        etSearch = findViewById(R.id.activity_search_user_et_label_search_here);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so returning to this screen refetches the list. The query text
        // stays as typed, but the new adapter shows all rows until the next keystroke.
        SEARCHVIEW();

    }

    /**
     * Only the search button is handled: it shows a warning toast and starts no search. Any other
     * view passed in is ignored.
     */
    public void searchUserActivityClick(View v) {
        if (v == btnSearch) {

            showWarningMessage("-coming soon-");

        }
    }

    /**
     * The three helpers differ only in Toasty's style; the final true turns on Toasty's icon.
     */
    private void showSuccessMessage(String message) {
        Toasty.success(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    private void showErrorMessage(String message) {
        Toasty.error(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    private void showWarningMessage(String message) {
        Toasty.warning(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home case handles the up arrow enabled in onCreate; returning true marks the event
        // consumed so the superclass does not also act on it.
        switch (item.getItemId()) {
            case android.R.id.home :
                // app icon in action bar clicked; close this screen
                finish();


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fetches the users and rebuilds the list UI from the response. Each call queues a separate
     * request, so when loads overlap, whichever finishes last leaves its data in the shared
     * columns and the adapter.
     */
    private void SEARCHVIEW() {

        // A new dialog is created on every call, and both response callbacks dismiss that one,
        // even when a later call has replaced the field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.show();
        // Captured in a final local so the anonymous callbacks can reach this call's dialog.
        final ProgressDialog dialog = progressDialog;

        // The queue comes from the application-wide AppController singleton.
        final RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        final String URL = "http://backend.example/search-user";
        System.out.println("SearchLog   "+1+"   :: "+" "+URL);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed first, so the dialog closes on every path, including a null parse
                // result.
                dialog.dismiss();

                // All columns are emptied together before refilling; keeping them equal in length
                // is what lets the filter index them with the same i.
                name.clear();
                image.clear();
                dob.clear();
                email.clear();
                address.clear();
                blood.clear();
                phone.clear();
                country.clear();
                state.clear();
                List_ordinaton_year.clear();
                List_area_of_business.clear();
                List_batch.clear();
                List_year_of_join.clear();
                List_joining_institute.clear();
                List_district.clear();
                List_province.clear();
                List_Expertise.clear();
                List_Prof_Name.clear();
                List_QLFYname.clear();
                List_QLFYinstitute.clear();
                List_created_date.clear();

                // In both the null case and a parsed body whose error flag is true, the columns
                // stay empty and neither the RecyclerView nor the watcher is updated. Only the
                // null case shows a toast.
                Example example = Utility.fromJson(response, Example.class);
                if (example == null) {
                    Toast.makeText(SearchUserActivity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                } else if (!example.getError()) {

                    List<Search_Data_User> list = example.getResult();

                    // Runs once per user; an empty result leaves every column empty, and the
                    // adapter is then built over no rows.
                    for (int a=0; a<list.size(); a++) {
                        System.out.println("SearchLog   "+3+"   :: "+" "+list.size());

                        Search_Data_User user = list.get(a);

                        name.add(user.getName());
                        image.add(user.getImage());
                        dob.add(String.valueOf(user.getDob()));
                        email.add(user.getEmail());
                        address.add(user.getAddress());
                        blood.add(user.getBlood());
                        phone.add(user.getPhone());
                        country.add(user.getCountry());
                        state.add(user.getState());
                        List_ordinaton_year.add(user.getOrdinatonYear());
                        List_area_of_business.add(user.getAreaOfBusiness());
                        List_batch.add(user.getBatch());
                        List_year_of_join.add(user.getYearOfJoin());
                        List_joining_institute.add(user.getJoiningInstitute());
                        List_district.add(user.getDistrict());
                        List_province.add(user.getProvince());
                        List_Expertise.add(user.getExpertise());
                        List_Prof_Name.add(user.getProfName());
                        List_QLFYname.add(user.getQLFYname());
                        List_QLFYinstitute.add(user.getQLFYinstitute());
                        List_created_date.add(user.getCreatedDate());

                    }

                    // The list is made visible only once data has arrived; a fresh layout manager
                    // and animator are set on every load.
                    rvSearchUser.setVisibility(View.VISIBLE);

                    rvSearchUser.setLayoutManager(new LinearLayoutManager(SearchUserActivity.this));
                    rvSearchUser.setItemAnimator(new DefaultItemAnimator());
                    rvSearchUser.setNestedScrollingEnabled(true);


                    // The initial adapter gets the full response list alongside the columns, so
                    // its row i pairs column entry i with list.get(i).
                    adapter = new SearchUserAdapter(name, country, state, phone, image, list,List_ordinaton_year, List_area_of_business, List_batch, List_year_of_join, List_joining_institute, List_district, List_province, List_Expertise, List_Prof_Name, List_QLFYname, List_QLFYinstitute, List_created_date, getApplicationContext(), SearchUserActivity.this);

                    rvSearchUser.setAdapter(adapter);

                    // addTextChangedListener adds a watcher rather than replacing one, so the
                    // previous load's filter is removed first and only one runs on a keystroke.
                    addTextListener(list);



                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                error.printStackTrace();
                // Any Volley failure ends here once the retries set below are used up, with the
                // same toast the null parse shows.
                Toast.makeText(SearchUserActivity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
            }
        }
        ){
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        // Volley waits 3000 ms on the first attempt and retries up to three times. With the
        // default backoff multiplier of 1, each retry's timeout grows by its own size (3 s, 6 s,
        // 12 s, then 24 s), so an unresponsive server keeps the dialog up for roughly 45 s before
        // the error callback.
        int socketTimeout = 3000; // 3 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);

    }

    /**
     * Installs the live filter over the columns filled by the latest load. The list argument must
     * be that same load's result list, in the same order, because the filter pairs column index i
     * with list.get(i).
     */
    public void addTextListener(final List<Search_Data_User> list) {
        // On the first call textWatcher is still null and nothing is removed.
        etSearch.removeTextChangedListener(textWatcher);
        // The assignment inside the call stores the new watcher in the field so the next call can
        // detach it.
        etSearch.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Lowercasing both the query and each field makes the match case-insensitive:
                // typing AN finds Anand because anand contains an. An empty query is contained in
                // every string, so clearing the box brings back every row.
                query = query.toString().toLowerCase();


                // New output columns are created on each keystroke. A kept row is appended to all
                // of them at once, keeping them index-aligned for the new adapter.
                final List<String>
                        filteredModeList = new ArrayList<>(),
                        filteredModeList_country = new ArrayList<>(),
                        filteredModeList_state = new ArrayList<>(),
                        filteredModeList_phone = new ArrayList<>(),
                        filteredModeList_image = new ArrayList<>(),

                        filteredModeList_List_ordinaton_year = new ArrayList<>(),
                        filteredModeList_List_area_of_business = new ArrayList<>(),
                        filteredModeList_List_batch = new ArrayList<>(),
                        filteredModeList_List_year_of_join = new ArrayList<>(),
                        filteredModeList_List_joining_institute = new ArrayList<>(),
                        filteredModeList_List_district = new ArrayList<>(),
                        filteredModeList_List_province = new ArrayList<>(),
                        filteredModeList_List_Expertise = new ArrayList<>(),
                        filteredModeList_List_Prof_Name = new ArrayList<>(),
                        filteredModeList_List_QLFYname = new ArrayList<>(),
                        filteredModeList_List_QLFYinstitute = new ArrayList<>(),
                        filteredModeList_List_created_date = new ArrayList<>();


                MAINLIST = new ArrayList<>();

                // Walks by the name column's size; every other column and the captured list must
                // be at least that long, since get(i) is called on each.
                for (int i = 0; i < name.size(); i++) {

                    final String text = name.get(i).toLowerCase();

                    // This guard passes whenever any of the other columns has entries, which after
                    // a load holds for every index of name, so it does not skip individual rows.
                    if (
                            country.size() > 0 ||
                                    state.size() > 0 ||
                                    phone.size() > 0 ||
                                    image.size() > 0 ||
                                    List_ordinaton_year.size() > 0 ||
                                    List_area_of_business.size() > 0 ||
                                    List_batch.size() > 0 ||
                                    List_year_of_join.size() > 0 ||
                                    List_joining_institute.size() > 0 ||
                                    List_district.size() > 0 ||
                                    List_province.size() > 0 ||
                                    List_Expertise.size() > 0 ||
                                    List_Prof_Name.size() > 0 ||
                                    List_QLFYname.size() > 0 ||
                                    List_QLFYinstitute.size() > 0 ||
                                    List_created_date.size() > 0

                    ) {

                        final String text_country = country.get(i).toLowerCase();
                        final String text_state = state.get(i).toLowerCase();
                        final String text_image = image.get(i).toLowerCase();
                        // A null phone is matched as an empty string, so it never matches a
                        // non-empty query; the other fields are lowercased directly.
                        final String text_phone = phone.get(i) == null ? "" : phone.get(i).toLowerCase();
                        final String text_List_ordinaton_year = List_ordinaton_year.get(i).toLowerCase();
                        final String text_List_area_of_business = List_area_of_business.get(i).toLowerCase();
                        final String text_List_batch = List_batch.get(i).toLowerCase();
                        final String text_List_year_of_join= List_year_of_join.get(i).toLowerCase();
                        final String text_List_joining_institute= List_joining_institute.get(i).toLowerCase();
                        final String text_List_district = List_district.get(i).toLowerCase();
                        final String text_List_province = List_province.get(i).toLowerCase();
                        final String text_List_Expertise = List_Expertise.get(i).toLowerCase();
                        final String text_List_Prof_Name = List_Prof_Name.get(i).toLowerCase();
                        final String text_List_QLFYname= List_QLFYname.get(i).toLowerCase();
                        final String text_List_QLFYinstitute= List_QLFYinstitute.get(i).toLowerCase();
                        final String text_List_created_date = List_created_date.get(i).toLowerCase();



                        // A row is kept when the query occurs in its name, phone, country, state
                        // or any of the later columns. For example, query north keeps a user whose
                        // district is Northfield even if the name does not match.
                        if (text.contains(query) || text_phone.contains(query) ||
                                text_country.contains(query) || text_state.contains(query) || text_phone.contains(query)

                                || text_List_ordinaton_year.contains(query)
                                || text_List_area_of_business.contains(query)
                                || text_List_batch.contains(query)
                                || text_List_year_of_join.contains(query)
                                || text_List_joining_institute.contains(query)
                                || text_List_district.contains(query)
                                || text_List_province.contains(query)
                                || text_List_Expertise.contains(query)
                                || text_List_Prof_Name.contains(query)
                                || text_List_QLFYname.contains(query)
                                || text_List_QLFYinstitute.contains(query)
                                || text_List_created_date.contains(query)


                        ) {
                            filteredModeList.add(name.get(i));
                            // MAINLIST takes the matching user object at the same position the
                            // filtered columns use.
                            MAINLIST.add(list.get(i));
                            filteredModeList_country.add(country.get(i));
                            filteredModeList_state.add(state.get(i));
                            // The original value is copied, null phone included, so kept entries
                            // keep their original case rather than the lowercased form used for
                            // matching.
                            filteredModeList_phone.add(phone.get(i));
                            filteredModeList_image.add(image.get(i));
                            filteredModeList_List_ordinaton_year.add(List_ordinaton_year.get(i));
                            filteredModeList_List_area_of_business.add(List_area_of_business.get(i));
                            filteredModeList_List_batch.add(List_batch.get(i));
                            filteredModeList_List_year_of_join.add(List_year_of_join.get(i));
                            filteredModeList_List_joining_institute.add(List_joining_institute.get(i));
                            filteredModeList_List_district.add(List_district.get(i));
                            filteredModeList_List_province.add(List_province.get(i));
                            filteredModeList_List_Expertise.add(List_Expertise.get(i));
                            filteredModeList_List_Prof_Name.add(List_Prof_Name.get(i));
                            filteredModeList_List_QLFYname.add(List_QLFYname.get(i));
                            filteredModeList_List_QLFYinstitute.add(List_QLFYinstitute.get(i));
                            filteredModeList_List_created_date.add(List_created_date.get(i));

                        }
                    }
                }


                // A new layout manager and adapter are installed on every keystroke, so the list
                // is rebuilt and its scroll position is not kept.
                rvSearchUser.setLayoutManager(new LinearLayoutManager(SearchUserActivity.this));

                adapter = new SearchUserAdapter(filteredModeList,
                        filteredModeList_country, filteredModeList_state, filteredModeList_phone, filteredModeList_image,
                        MAINLIST,filteredModeList_List_ordinaton_year,
                        filteredModeList_List_area_of_business,filteredModeList_List_batch,
                        filteredModeList_List_year_of_join,filteredModeList_List_joining_institute,
                        filteredModeList_List_district,filteredModeList_List_province,
                        filteredModeList_List_Expertise,filteredModeList_List_Prof_Name,
                        filteredModeList_List_QLFYname,filteredModeList_List_QLFYinstitute,
                        filteredModeList_List_created_date,
                        getApplicationContext(), SearchUserActivity.this);
                rvSearchUser.setAdapter(adapter);

                adapter.notifyDataSetChanged();

            }

            // Only onTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }




    /**
     * Returning true lets the options menu show, but nothing is inflated into it, so it has no
     * items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
