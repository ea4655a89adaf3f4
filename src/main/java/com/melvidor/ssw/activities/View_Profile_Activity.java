/*
 * Loads the picture and starts the profile request together in onCreate, then fills in the name
 * and a multi-line details text when the reply arrives. The reply is parsed with Utility.fromJson
 * into Profile_Example, and only its first result is shown. Three outcomes are kept apart: an
 * unreadable reply is reported as a network error, a reply flagged as an error or with no results
 * is reported as a missing profile, and anything else shows the member's details.
 */
package com.melvidor.ssw.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.ProfileDatas.Profile_Example;
import com.melvidor.ssw.RETROFIT.ProfileDatas.Profile_Result;
import com.squareup.picasso.Picasso;

/**
 * A member's profile: the "ID" extra picks the member on the server, the "Image" extra names the
 * profile picture.
 */
public class View_Profile_Activity extends AppCompatActivity {

    /**
     * Kept as fields because the response callback fills them after onCreate has returned.
     */
    private TextView tvName, tvDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);

        ImageView civProfilePic = findViewById(R.id.activity_view_profile_civ_profile_pic);
        tvName = findViewById(R.id.activity_view_profile_tv_name);
        tvDetails = findViewById(R.id.activity_view_profile_tv_details);

        // Both extras come from the same bundle; if "Image" is missing, a URL is still loaded,
        // ending in the text null.
        Bundle extras = getIntent().getExtras();
        // fit sizes the image to the view's measured bounds, so the load waits until layout.
        Picasso.get().load("http://backend.example/upload/profile/" + extras.getString("Image")).fit().into(civProfilePic);
        profile(extras.getString("ID"));
    }

    private void profile(String id) {
        StringRequest request = new StringRequest(Request.Method.GET, "http://backend.example/view-profile?id=" + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Profile_Example profile = Utility.fromJson(response, Profile_Example.class);
                        if (profile == null) {
                            Toast.makeText(View_Profile_Activity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
                        } else if (!profile.getError() && !profile.getResult().isEmpty()) {
                            // Only the first member is shown; any further results are ignored.
                            Profile_Result member = profile.getResult().get(0);
                            tvName.setText(member.getName());
                            // A null field shows as the word null in this text, because string
                            // concatenation writes it that way.
                            tvDetails.setText("Email: " + member.getEmail()
                                    + "\nPhone: " + member.getPhone()
                                    + "\nDate of birth: " + member.getDob()
                                    + "\nBlood group: " + member.getBlood()
                                    + "\nAddress: " + member.getAddress()
                                    + "\n" + member.getState() + " , " + member.getCountry()
                                    + "\nProfession: " + member.getProfName()
                                    + "\nQualification: " + member.getQLFYname());
                        } else {
                            // Reached when the server reports an error or sends an empty result
                            // list.
                            Toast.makeText(View_Profile_Activity.this, "Profile not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(View_Profile_Activity.this, "Network error , Try again later", Toast.LENGTH_SHORT).show();
            }
        });
        AppController.getInstance().addToRequestQueue(request, "req_view_profile");
    }
}
