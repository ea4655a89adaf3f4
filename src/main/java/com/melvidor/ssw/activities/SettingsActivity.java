/*
 * Shows a user profile form filled from stored preferences, without saving any edits. onCreate
 * binds the views in ids(), fills name, email, phone and the avatar from the SSW shared
 * preferences, fills the country spinner from the locales the runtime reports, and wires the
 * date-of-birth field to a date picker. The change-password, delete-account and update buttons
 * each only show a coming-soon warning. The progress bar is hidden on start and on resume.
 */
package com.melvidor.ssw.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.melvidor.ssw.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Hidden in both onStart and onResume; nothing in this class shows it again.
     */
    private ProgressBar pbMyProfile;

    private CircleImageView civProfilePic;
    private EditText
        etName,
        etEmailId,
        etPhone,
        etDOB,
        etAddress,
        etPassword;
    private Spinner
            spBloodGroup,
            spState,
            spCountry;
    private Button
        btnChangePassword,
        btnDeleteAccount,
        btnUpdate;

    /**
     * Rebuilt each time the DOB field is tapped; only the latest dialog is kept here.
     */
    private DatePickerDialog dpdPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_settings);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2F3C5F")));

        // ids() must run before the two fillers below, which write to the views it looks up.
        ids();

        updateProfile();
        countrySelection();

        // Tapping the DOB field opens the picker, and the picked date replaces whatever text the
        // field held.
        etDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelection();
            }
        });


    }

    private void ids() {
        pbMyProfile = findViewById(R.id.activity_settings_pb_my_profile);
        civProfilePic = findViewById(R.id.activity_settings_civ_profile_pic);

        etName = findViewById(R.id.activity_settings_et_user_name);
        etEmailId = findViewById(R.id.activity_settings_et_email_id);
        etPhone = findViewById(R.id.activity_settings_et_phone);
        etDOB = findViewById(R.id.activity_settings_et_dob);
        spBloodGroup = findViewById(R.id.activity_settings_sp_blood_group);
        etAddress = findViewById(R.id.activity_settings_et_address);
        spState = findViewById(R.id.activity_settings_sp_state);
        spCountry = findViewById(R.id.activity_settings_sp_country);
        etPassword = findViewById(R.id.activity_settings_et_password);

        btnChangePassword = findViewById(R.id.activity_settings_btn_change_password);
        btnDeleteAccount = findViewById(R.id.activity_settings_btn_delete_account);
        btnUpdate = findViewById(R.id.activity_settings_btn_update);
    }

    /**
     * Builds the country spinner from every locale the runtime reports: each locale's country name
     * in the current display language, with blanks and duplicates dropped, sorted.
     */
    private void countrySelection()

    {
        final ArrayList<String> list = new ArrayList<String>();
        final Locale[] locales = Locale.getAvailableLocales();
        for (final Locale loc : locales) {
            final String country = loc.getDisplayCountry();
            // Language-only locales have no country and give an empty name, which the trim check
            // drops. The contains check keeps one entry per name even though many locales share a
            // country.
            if (country.trim().length()>0 && !list.contains(country)) {
                list.add(country);
            }
        }
        // Plain String order, so it is case-sensitive and not locale-aware.
        Collections.sort(list);
        for (final String country : list) {
            System.out.println(country);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SettingsActivity.this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCountry.setAdapter(dataAdapter);



        // This is an index into the sorted list, so which country it lands on depends on the
        // locales and display language of the device.
        spCountry.setSelection(101);



        System.out.println("# countries found: " + list.size());
    }


    /**
     * Opens a picker that starts at today's date and writes the choice into the DOB field as
     * day/month/year.
     */
    private void dateSelection() {

        final Calendar c = Calendar.getInstance();
        final int mDay = c.get(Calendar.DAY_OF_MONTH);
        final int mMonth = c.get(Calendar.MONTH);
        final int mYear = c.get(Calendar.YEAR);

        dpdPicker = new DatePickerDialog(SettingsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {


                // monthOfYear is zero-based, so 1 is added: picking 5 March 2001 arrives as 5, 2,
                // 2001 and is written as 5/3/2001, with no zero padding.
                etDOB.setText(dayOfMonth + "/" + (monthOfYear+1) + "/" + year);

            }
        }, mYear, mMonth, mDay);

        dpdPicker.show();

    }
    /**
     * Each of the three buttons only shows a coming-soon warning; nothing is changed or sent.
     */
    public void settingsActivityClick(View v) {
        if (v == btnChangePassword) {

            showWarningMessage("-coming soon-");

        } else if (v == btnDeleteAccount) {

            showWarningMessage("-coming soon-");

        } else if (v == btnUpdate) {

            showWarningMessage("-coming soon-");

        }
    }

    private void showWarningMessage(String message) {
        Toasty.warning(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        pbMyProfile.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        pbMyProfile.setVisibility(View.GONE);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the screen.
            case android.R.id.home :
                // app icon in action bar clicked; close this screen
                finish();


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Missing keys fill the fields with empty strings, and with no image key the URL ends at the
     * profile folder. fit() scales the image to the view's measured size, so Picasso waits for
     * layout before loading it.
     */
    private void updateProfile() {
        SharedPreferences prefs = getSharedPreferences("SSW", MODE_PRIVATE);
        etName.setText(prefs.getString("name", ""));
        etEmailId.setText(prefs.getString("email", ""));
        etPhone.setText(prefs.getString("phone", ""));
        Picasso.get().load("http://backend.example/upload/profile/" + prefs.getString("image", "")).fit().into(civProfilePic);
    }


    /**
     * Returning true with nothing inflated shows an empty options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
}
