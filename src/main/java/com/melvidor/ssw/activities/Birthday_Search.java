/*
 * Loads a list of people from the server each time the screen resumes, and lets the user filter
 * that list by typing. SEARCHVIEW sends a Volley GET request. Its response handler clears and
 * refills the parallel field lists, which hold one entry per person at the same index in every
 * list. It then builds a BirthDaySearchUserAdapter over those lists and installs a text watcher
 * through addTextListener. On every keystroke, the watcher builds filtered copies of the field
 * lists, plus MAINLIST with the matching records in the same order, and sets a new adapter.
 * Because the response handler and the watcher share the field lists, the filter always works on
 * the latest load.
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class Birthday_Search extends AppCompatActivity {

    private BirthDaySearchUserAdapter adapter;
    private Button btnSearch;
    private RecyclerView rvSearchUser;
    EditText etSearch;
    /**
     * Index i in each of these lists, and in the response's result list, refers to the same
     * person; the lists are cleared and refilled together on every response.
     */
    List<String> name = new ArrayList<>();
    List<String> image = new ArrayList<>();
    List<String> dob = new ArrayList<>();
    List<String> email = new ArrayList<>();
    List<String> address = new ArrayList<>();
    List<String> blood = new ArrayList<>();
    List<String> phone = new ArrayList<>();
    List<String> country = new ArrayList<>();
    List<String> state = new ArrayList<>();


    //for filtering
    List<String> List_ordinaton_year = new ArrayList<>();
    List<String> List_area_of_business = new ArrayList<>();
    List<String> List_batch = new ArrayList<>();
    List<String> List_year_of_join = new ArrayList<>();
    List<String> List_joining_institute = new ArrayList<>();
    List<String> List_district = new ArrayList<>();
    List<String> List_province = new ArrayList<>();
    List<String> List_Expertise = new ArrayList<>();
    List<String> List_Prof_Name = new ArrayList<>();
    List<String> List_QLFYname = new ArrayList<>();
    List<String> List_QLFYinstitute = new ArrayList<>();
    List<String> List_created_date = new ArrayList<>();
    /**
     * A fresh list is created on every keystroke, holding the records that match the filter in the
     * same order as the filtered string lists.
     */
    List<Search_Data_User>MAINLIST = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Setting the fullscreen flag before setContentView hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search_user);
        // The up arrow shown here sends android.R.id.home, which onOptionsItemSelected answers by
        // finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2F3C5F")));
        btnSearch = findViewById(R.id.activity_search_user_btn_search);
        rvSearchUser = findViewById(R.id.activity_search_user_rv);
        etSearch = findViewById(R.id.activity_search_user_et_label_search_here);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns to the foreground,
        // so the list is fetched again on every return and shows every person again.
        SEARCHVIEW();
    }

    public void searchUserActivityClick(View view)
    {
        // The view is compared by identity, so only the search button reacts, and it only shows a
        // warning toast.
        if (view == btnSearch)
        {
            showWarningMessage("-coming soon-");
        }
    }

    private void showSuccessMessage(String message)
    {
        Toasty.success(getApplicationContext(), message,
                Toast.LENGTH_SHORT, true).show();
    }

    private void showErrorMessage(String message)
    {
        Toasty.error(getApplicationContext(), message,
                Toast.LENGTH_SHORT, true).show();
    }

    private void showWarningMessage(String message)
    {
        Toasty.warning(getApplicationContext(), message,
                Toast.LENGTH_SHORT, true).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both fields are replaced on each load; textWatcher keeps the current watcher so that
     * addTextListener can remove it before adding a new one.
     */
    ProgressDialog progressDialog;
    TextWatcher textWatcher;
    private void SEARCHVIEW() {
        progressDialog = new ProgressDialog(Birthday_Search.this);
        progressDialog.setTitle("Loading...");
        progressDialog.show();
        // Each call's callbacks dismiss that call's dialog, even when a later call replaced the field.
        final ProgressDialog dialog = progressDialog;

        // The request goes through the shared queue held by AppController, and the response
        // callbacks run on the main thread, where the views are touched.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        String URL = "http://sswdb.example/account/Birthday";
        System.out.println("MMedeKada   1   ::  "+URL);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        dialog.dismiss();
                        // The lists are cleared before the response is parsed, so repeated resumes
                        // do not add duplicate entries, and a response that fails to parse or
                        // reports an error leaves them empty.
                        name.clear(); image.clear(); dob.clear(); email.clear();
                        address.clear(); blood.clear(); phone.clear(); country.clear(); state.clear();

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

                        // A null parse result gives the same toast as a request failure, while a
                        // result whose getError() is true closes the dialog and shows nothing.
                        Example example = Utility.fromJson(response, Example.class);
                        if (example == null) {
                            Toast.makeText(Birthday_Search.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                        } else if (!example.getError())
                        {
                            List<Search_Data_User> search_results = example.getResult();
                            // Each record adds exactly one entry to every list, which keeps all
                            // lists the same length and aligned by index with search_results.
                            for (int i = 0; i < search_results.size(); i++)
                            {
                                System.out.println("MMedeKada   3   ::  "+search_results.size());
                                Search_Data_User search_data = search_results.get(i);
                                name.add(search_data.getName());
                                image.add(search_data.getImage());
                                // String.valueOf turns whatever getDob returns into text before it
                                // is stored.
                                dob.add(String.valueOf(search_data.getDob()));
                                email.add(search_data.getEmail());
                                address.add(search_data.getAddress());
                                blood.add(search_data.getBlood());
                                phone.add(search_data.getPhone());
                                country.add(search_data.getCountry());
                                state.add(search_data.getState());

                                //for filter
                                List_ordinaton_year.add(search_data.getOrdinatonYear());
                                List_area_of_business.add(search_data.getAreaOfBusiness());
                                List_batch.add(search_data.getBatch());
                                List_year_of_join.add(search_data.getYearOfJoin());
                                List_joining_institute.add(search_data.getJoiningInstitute());
                                List_district.add(search_data.getDistrict());
                                List_province.add(search_data.getProvince());
                                List_Expertise.add(search_data.getExpertise());
                                List_Prof_Name.add(search_data.getProfName());
                                List_QLFYname.add(search_data.getQLFYname());
                                List_QLFYinstitute.add(search_data.getQLFYinstitute());
                                List_created_date.add(search_data.getCreatedDate());
                            }


                            // The list is made visible and its layout is reset on every successful
                            // load.
                            rvSearchUser.setVisibility(View.VISIBLE);
                            rvSearchUser.setLayoutManager(new LinearLayoutManager(Birthday_Search.this));
                            rvSearchUser.setItemAnimator(new DefaultItemAnimator());
                            rvSearchUser.setNestedScrollingEnabled(true);

                            // The adapter is given the field lists themselves, not copies, along
                            // with the parsed records.
                            adapter = new BirthDaySearchUserAdapter(name, country, state, phone, image,search_results,
                                    List_ordinaton_year,List_area_of_business,List_batch,List_year_of_join,
                                    List_joining_institute,List_district,List_province,List_Expertise,
                                    List_Prof_Name,List_QLFYname, List_QLFYinstitute,List_created_date, getApplicationContext(),Birthday_Search.this);
                            rvSearchUser.setAdapter(adapter);

                            // The parsed records are passed in so the filter can map a matching
                            // index back to the record at that same index.
                            addTextListener(search_results);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, only the dialog and a toast change: the lists and the current
                // adapter are left as they were.
                dialog.dismiss();
                error.printStackTrace();
                Toast.makeText(Birthday_Search.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // With a 3000 ms timeout, 3 retries and the default backoff multiplier of 1, Volley
        // doubles the timeout on each retry, so the attempts wait 3, 6, 12 and then 24 seconds
        // before the error listener runs.
        int socketTimeout = 3000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }




    /**
     * Filters against the current contents of the field lists, which means it must only be called
     * after onResponse has filled them for this set of results.
     */
    public void addTextListener(final List<Search_Data_User> results)
    {

        // Only one filter runs on a keystroke: the previous load's is removed first.
        etSearch.removeTextChangedListener(textWatcher);
        etSearch.addTextChangedListener(textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The query is lowercased and compared with lowercased fields, which makes
                // matching case-insensitive; an empty query matches every row, since every string
                // contains the empty string, so clearing the box brings back the full list.
                String query = s.toString().toLowerCase();

                final List<String> filteredList = new ArrayList<>();
                final List<String> filtered_list_country = new ArrayList<>();
                final List<String> filtered_list_state = new ArrayList<>();
                final List<String> filtered_list_phone = new ArrayList<>();
                final List<String> filtered_list_image = new ArrayList<>();

                final List<String> filtered_ordinaton_year = new ArrayList<>();
                final List<String> filtered_area_of_business= new ArrayList<>();
                final List<String> filtered_batch= new ArrayList<>();
                final List<String> filtered_year_of_join= new ArrayList<>();
                final List<String> filtered_joining_institute= new ArrayList<>();
                final List<String> filtered_district= new ArrayList<>();
                final List<String> filtered_province= new ArrayList<>();
                final List<String> filtered_Expertise= new ArrayList<>();
                final List<String> filtered_Prof_Name= new ArrayList<>();
                final List<String> filtered_QLFYname= new ArrayList<>();
                final List<String> filtered_QLFYinstitute= new ArrayList<>();
                final List<String> filtered_created_date= new ArrayList<>();

                // A new list is used rather than clearing the old one, so the adapter set on the
                // previous keystroke keeps its own records.
                MAINLIST = new ArrayList<>();
                // The name list sets how far the loop runs, and every other list is read at the
                // same index i.
                for (int i = 0; i < name.size(); i++)
                {
                    String text = name.get(i).toLowerCase();

                    // All these lists are filled together in onResponse, so this check passes
                    // whenever name has entries.
                    if (country.size() > 0 || state.size() > 0 ||
                            phone.size() > 0 || image.size() > 0 ||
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
                    )
                    {

                        String text_country = country.get(i).toLowerCase();
                        String text_state = state.get(i).toLowerCase();
                        String text_image  = image.get(i).toLowerCase();
                        // A null phone becomes an empty string, so the contains test does not fail
                        // on it.
                        String text_phone  = phone.get(i) == null ? "" : phone.get(i).toLowerCase();

                        String text_List_ordinaton_year = List_ordinaton_year.get(i).toLowerCase();
                        String text_List_area_of_business = List_area_of_business.get(i).toLowerCase();
                        String text_List_batch = List_batch.get(i).toLowerCase();
                        String text_List_year_of_join = List_year_of_join.get(i).toLowerCase();
                        String text_List_joining_institute= List_joining_institute.get(i).toLowerCase();
                        String text_List_district = List_district.get(i).toLowerCase();
                        String text_List_province = List_province.get(i).toLowerCase();
                        String text_List_Expertise = List_Expertise.get(i).toLowerCase();
                        String text_List_Prof_Name = List_Prof_Name.get(i).toLowerCase();
                        String text_List_QLFYname = List_QLFYname.get(i).toLowerCase();
                        String text_List_QLFYinstitute = List_QLFYinstitute.get(i).toLowerCase();
                        String text_List_created_date = List_created_date.get(i).toLowerCase();

                        // A row is kept when the query is a substring of any of these fields; for
                        // example, the query "an" keeps a person named "Anna" and also anyone
                        // whose district contains "an".
                        if (text.contains(query) ||
                                text_phone.contains(query) ||
                                text_country.contains(query) ||
                                text_state.contains(query) ||
                                text_phone.contains(query) ||
                                text_List_ordinaton_year.contains(query) ||
                                text_List_area_of_business.contains(query) ||
                                text_List_batch.contains(query) ||
                                text_List_year_of_join.contains(query) ||
                                text_List_joining_institute.contains(query) ||
                                text_List_district.contains(query) ||
                                text_List_province.contains(query) ||
                                text_List_Expertise.contains(query) ||
                                text_List_Prof_Name.contains(query) ||
                                text_List_QLFYname.contains(query) ||
                                text_List_QLFYinstitute.contains(query) ||
                                text_List_created_date.contains(query)
                        )

                        {
                            // A matching row is appended to every filtered list and to MAINLIST in
                            // the same step, so the new adapter sees aligned indices.
                            filteredList.add(name.get(i));
                            MAINLIST.add(results.get(i));
                            filtered_list_country.add(country.get(i));
                            filtered_list_state.add(state.get(i));
                            filtered_list_phone.add(phone.get(i));
                            filtered_list_image.add(image.get(i));

                            filtered_ordinaton_year.add(List_ordinaton_year.get(i));
                            filtered_area_of_business.add(List_area_of_business.get(i));
                            filtered_batch.add(List_batch.get(i));
                            filtered_year_of_join.add(List_year_of_join.get(i));
                            filtered_joining_institute.add(List_joining_institute.get(i));
                            filtered_district.add(List_district.get(i));
                            filtered_province.add(List_province.get(i));
                            filtered_Expertise.add(List_Expertise.get(i));
                            filtered_Prof_Name.add(List_Prof_Name.get(i));
                            filtered_QLFYname.add(List_QLFYname.get(i));
                            filtered_QLFYinstitute.add(List_QLFYinstitute.get(i));
                            filtered_created_date.add(List_created_date.get(i));

                        }
                    }

                }

                // Each keystroke installs a new layout manager and a new adapter over the filtered
                // lists, instead of updating the existing adapter.
                rvSearchUser.setLayoutManager(new LinearLayoutManager(Birthday_Search.this));
                adapter = new BirthDaySearchUserAdapter(filteredList, filtered_list_country, filtered_list_state, filtered_list_phone,filtered_list_image,MAINLIST,
                        filtered_ordinaton_year,
                        filtered_area_of_business,
                        filtered_batch,
                        filtered_year_of_join,
                        filtered_joining_institute,
                        filtered_district,
                        filtered_province,
                        filtered_Expertise,
                        filtered_Prof_Name,
                        filtered_QLFYname,
                        filtered_QLFYinstitute,
                        filtered_created_date,
                        getApplicationContext(),Birthday_Search.this);
                rvSearchUser.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // All filtering happens in onTextChanged, so these two callbacks are left empty.
            @Override
            public void afterTextChanged(Editable s)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true shows the options menu, but no items are added to it.
        return true;
    }

}
