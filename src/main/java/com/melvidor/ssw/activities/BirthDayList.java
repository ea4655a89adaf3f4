/*
 * Reads a JSON string from the "birthday" intent extra, parses it with Gson into BirthdayData and
 * lists its details in a RecyclerView. Each BirthdayDetail is split field by field into parallel
 * string lists, so index i of every list belongs to detail i. Those lists plus the detail list
 * itself are passed to BirthdayAdapter. When the detail list is empty, nothing is added and the
 * recycler view is left unconfigured.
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
import android.widget.TextView;

import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.Birthday.BirthdayData;
import com.melvidor.ssw.RETROFIT.Birthday.BirthdayDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BirthDayList extends AppCompatActivity {

    RecyclerView recyclerview;
    TextView notificationcontent;
    BirthdayAdapter adapter;
    List<String> Images = new ArrayList<>();
    List<String> ID = new ArrayList<>();

    /**
     * Parallel lists filled in onCreate, one entry per detail in the same order; they start empty
     * and are filled only once per launch.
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


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.birthday_layout);

        recyclerview = findViewById(R.id.recyclerview);
        // getExtras() is null if the intent carries no extras, and getString returns null for a
        // missing "birthday" key, which then reaches Gson.
        String DATA = getIntent().getExtras().getString("birthday");
        System.out.println("DATA ::  " + DATA);
        // Gson returns null for a null or empty string, so birthdayData and getDetails() must both be
        // non-null for the next lines.
        BirthdayData birthdayData = new Gson().fromJson(DATA, BirthdayData.class);
        List<BirthdayDetail> DETAILS = birthdayData.getDetails();

        // With zero details the whole block is skipped: no layout manager or adapter is set, so
        // the list shows nothing.
        if (DETAILS.size() > 0) {

            for (int birth_item = 0; birth_item < DETAILS.size(); birth_item++) {


                name.add(DETAILS.get(birth_item).getName());
                image.add(DETAILS.get(birth_item).getImage());
                // String.valueOf turns a null dob into the text "null" rather than a null entry,
                // unlike the other fields, which are added as returned.
                dob.add(String.valueOf(DETAILS.get(birth_item).getDob()));
                email.add(DETAILS.get(birth_item).getEmail());
                address.add(DETAILS.get(birth_item).getAddress());
                blood.add(DETAILS.get(birth_item).getBlood());
                phone.add(DETAILS.get(birth_item).getPhone());
                country.add(DETAILS.get(birth_item).getCountry());
                state.add(DETAILS.get(birth_item).getState());

                // The remaining twelve fields go into their own lists, in the same index order as
                // name.
                List_ordinaton_year.add(DETAILS.get(birth_item).getOrdinatonYear());
                List_area_of_business.add(DETAILS.get(birth_item).getAreaOfBusiness());
                List_batch.add(DETAILS.get(birth_item).getBatch());
                List_year_of_join.add(DETAILS.get(birth_item).getYearOfJoin());
                List_joining_institute.add(DETAILS.get(birth_item).getJoiningInstitute());
                List_district.add(DETAILS.get(birth_item).getDistrict());
                List_province.add(DETAILS.get(birth_item).getProvince());
                List_Expertise.add(DETAILS.get(birth_item).getExpertise());
                List_Prof_Name.add(DETAILS.get(birth_item).getProfName());
                List_QLFYname.add(DETAILS.get(birth_item).getQLFYname());
                List_QLFYinstitute.add(DETAILS.get(birth_item).getQLFYinstitute());
                List_created_date.add(DETAILS.get(birth_item).getCreatedDate());

            }
            // The list is configured only after every list is filled, so the adapter has complete
            // data when it is attached.
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setNestedScrollingEnabled(true);
            // Argument order is name, country, state, phone, image, then the raw detail list and
            // the twelve field lists, followed by the application context and this activity.
            adapter = new BirthdayAdapter(name, country, state, phone, image, DETAILS, List_ordinaton_year,
                    List_area_of_business, List_batch, List_year_of_join, List_joining_institute, List_district, List_province, List_Expertise, List_Prof_Name, List_QLFYname, List_QLFYinstitute, List_created_date,  getApplicationContext(), this);
            recyclerview.setAdapter(adapter);
        }
    }


    @Override
    public void onBackPressed() {
        // Only defers to the default back handling, which finishes this activity.
        super.onBackPressed();
    }


}
