/*
 * Sends each options menu item either to a fragment swap inside the container or to a new
 * activity, and fetches today's birthdays itself before it opens their list. The birthday request
 * goes through the shared Volley queue. Its answer is parsed with Utility.fromJson, turned back
 * into Gson text and passed as a string extra, so BirthDayList receives the data, not a live
 * object. Failures and unreadable replies both end in the same network error toast.
 */
package com.melvidor.ssw.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.Birthday.BirthdayMain;
import com.melvidor.ssw.fragments.AboutUsFragment;
import com.melvidor.ssw.fragments.ContactUsFragment;
import com.melvidor.ssw.fragments.HomeFragment;
import com.melvidor.ssw.fragments.NewsFeedFragment;
import com.google.gson.Gson;

/**
 * The signed-in member's main screen: a container that starts with HomeFragment, and an options
 * menu that swaps the container's fragment or opens the other screens.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Runs only on a fresh start: after a rotation the fragment manager restores the
        // container's fragment, and adding another would stack a second one on top.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true, so the menu stops there; ids not listed fall through to
        // the framework's default.
        switch (item.getItemId()) {
            case R.id.menu_home:
                // A new HomeFragment is made each time, so tapping Home again rebuilds the page
                // instead of reusing the old one.
                showFragment(new HomeFragment(this));
                return true;
            case R.id.menu_news_feed:
                showFragment(new NewsFeedFragment());
                return true;
            case R.id.menu_about_us:
                showFragment(new AboutUsFragment());
                return true;
            case R.id.menu_contact_us:
                showFragment(new ContactUsFragment());
                return true;
            case R.id.menu_gallery:
                // Gallery and the screens below open as their own activities on top of this one,
                // so Back returns here.
                startActivity(new Intent(this, Gallery_Activity.class));
                return true;
            case R.id.menu_my_gallery:
                startActivity(new Intent(this, MyGallery_Acivity.class));
                return true;
            case R.id.menu_search_user:
                startActivity(new Intent(this, SearchUserActivity.class));
                return true;
            case R.id.menu_birthday_search:
                startActivity(new Intent(this, Birthday_Search.class));
                return true;
            case R.id.menu_today_birthdays:
                // No screen opens until the request answers; on failure the user stays here and
                // sees a toast.
                todayBirthdays();
                return true;
            case R.id.menu_schedules:
                startActivity(new Intent(this, Schedule_Activity.class));
                return true;
            case R.id.menu_reports:
                startActivity(new Intent(this, Report_Activity.class));
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.menu_user_details:
                startActivity(new Intent(this, UserDetailsActivity.class));
                return true;
            case R.id.menu_connect:
                startActivity(new Intent(this, AboutUsActivity.class));
                return true;
            case R.id.menu_web_link:
                // The address travels in the "link" extra.
                startActivity(new Intent(this, WEbLink.class).putExtra("link", "http://www.company.example/"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The fragments look their views up through this activity, so each goes into the container by
     * a transaction.
     */
    private void showFragment(Fragment fragment) {
        // Uses replace, not add, so the old fragment leaves the container before the new one
        // shows; commit schedules the change instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_home_container, fragment).commit();
    }

    /**
     * Fetches today's birthdays and hands them to BirthDayList as BirthdayData JSON.
     */
    private void todayBirthdays() {
        StringRequest request = new StringRequest(Request.Method.GET, "http://sswdb.example/account/TodayBirthday",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null from fromJson is treated as a network error, the same as in the
                        // error listener below.
                        BirthdayMain birthdays = Utility.fromJson(response, BirthdayMain.class);
                        if (birthdays == null) {
                            Toast.makeText(HomeActivity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(HomeActivity.this, BirthDayList.class);
                        // Intent extras carry strings here, so the list is turned back into JSON
                        // text; if getData is null, the extra holds the text null.
                        intent.putExtra("birthday", new Gson().toJson(birthdays.getData()));
                        startActivity(intent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(HomeActivity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
            }
        });
        // The tag names this request in the queue; nothing here cancels by it.
        AppController.getInstance().addToRequestQueue(request, "req_today_birthday");
    }
}
