/*
 * Shows a full-screen profile page with two single-column lists, one of qualifications and one of
 * professional roles, both filled from fixed string resource arrays held in fields. The three
 * contact buttons all go through one click handler. It compares the clicked view against the
 * stored button references and opens a web page, an email chooser or the dialer. The Up arrow in
 * the action bar closes the screen by finishing the activity.
 */
package com.melvidor.ssw.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.melvidor.ssw.R;
import com.melvidor.ssw.adapters.ProfessionAdapter;
import com.melvidor.ssw.adapters.QualificationAdapter;

import es.dmoral.toasty.Toasty;

public class UserDetailsActivity extends AppCompatActivity {
    /**
     * Kept as fields so the shared click handler can tell which button was pressed by comparing
     * references; they are assigned in onCreate and stay null until then.
     */
    ImageButton ibFB, ibGmail, ibWhatsApp;
    private RecyclerView rvQualification;
    private RecyclerView.LayoutManager layoutManagerQualification;
    private QualificationAdapter adapterQualification;

    private RecyclerView rvProfession;
    private RecyclerView.LayoutManager layoutManagerProfession;
    private ProfessionAdapter adapterProfession;

    /**
     * These arrays are parallel string resource ids. Index i of degree, college and timePeriod
     * forms the i-th qualification row, and index i of designation, company and timePeriod forms
     * the i-th profession row, so timePeriod supplies the periods for both lists.
     */
    private int degree[] = {
            R.string.label_degree_1, R.string.label_degree_2, R.string.label_degree_3
    };

    private int college[] = {
            R.string.label_college_1, R.string.label_college_2, R.string.label_college_3
    };

    private int designation[] = {
            R.string.label_designation_1, R.string.label_designation_2, R.string.label_designation_3
    };

    private int company[] = {
            R.string.label_company_1, R.string.label_company_2, R.string.label_company_3
    };

    private int timePeriod[] = {
            R.string.label_time_period_1, R.string.label_time_period_2, R.string.label_time_period_3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested before setContentView, while the window is still being set up.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_user_details);
        // Enables the Up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2F3C5F")));

        ibFB = findViewById(R.id.activity_user_details_ib_fb);
        ibGmail = findViewById(R.id.activity_user_details_ib_gmail);
        ibWhatsApp = findViewById(R.id.activity_user_details_ib_whatsapp);

        rvQualification = findViewById(R.id.activity_user_details_qualification_rv);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        layoutManagerQualification = new GridLayoutManager(this, 1);
        rvQualification.setHasFixedSize(true);
        rvQualification.setLayoutManager(layoutManagerQualification);
        // The row count comes from degree.length, so with three entries the list shows three rows,
        // each reading degree, college and timePeriod at the same index.
        adapterQualification = new QualificationAdapter(degree, college, timePeriod, this);
        rvQualification.setAdapter(adapterQualification);

        rvProfession = findViewById(R.id.activity_user_details_profession_rv);
        layoutManagerProfession = new GridLayoutManager(this, 1);
        rvProfession.setHasFixedSize(true);
        rvProfession.setLayoutManager(layoutManagerProfession);
        // The row count comes from designation.length, and timePeriod is the same array already
        // given to the qualification list.
        adapterProfession = new ProfessionAdapter(designation, company, timePeriod, this);
        rvProfession.setAdapter(adapterProfession);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up arrow is handled here; any other item falls through to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be displayed even though nothing is inflated into it.
        return true;
    }

    /**
     * Compares the clicked view by identity with the three stored buttons; any other view leaves
     * the method doing nothing.
     */
    public void userDetailsActivityClick(View view) {
        if(view == ibFB) {
            fbMethod();
        }
        else if (view == ibGmail) {
            emailIdMethod();
        }
        else if (view == ibWhatsApp) {
            phoneMethod();
        }
    }

    private void fbMethod() {
        // ACTION_VIEW on an https URI lets the system pick a browser or another app that handles
        // the link.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.profile/"));
        startActivity(browse);
    }

    private void emailIdMethod() {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Your subject Here!");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Please type your Feedback Here!");
        // This second setType replaces text/plain, so the intent goes out with the message/rfc822
        // type.
        emailIntent.setType("message/rfc822");

        try {
            // The chooser lets the user pick the mail app; when no activity can take the intent,
            // the catch shows a warning toast instead.
            startActivity(Intent.createChooser(emailIntent,
                    "Send email using..."));
        } catch (ActivityNotFoundException e) {
            showWarningMessage("No email clients installed");
        }
    }

    private void phoneMethod() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+" 5550100123"));
        startActivity(dialIntent);
    }

    private void showWarningMessage(String message){
        // Shows a short, warning-styled Toasty toast with its icon enabled by the final argument.
        Toasty.warning(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }
}
