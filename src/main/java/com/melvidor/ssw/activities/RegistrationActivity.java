/*
 * Reads four fields on a tap, sends them only when none is empty, and posts them as form fields
 * through the shared Volley queue. The server's reply decides the rest: its "message" is always
 * shown, and the screen closes only when "error" is false. Malformed replies and network failures
 * each show their own toast and leave the form filled in for another try.
 */
package com.melvidor.ssw.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a new member; on success it goes back to the sign-in screen.
 */
public class RegistrationActivity extends AppCompatActivity {

    private EditText etName, etEmailId, etPhone, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        etName = findViewById(R.id.activity_registration_et_name);
        etEmailId = findViewById(R.id.activity_registration_et_email_id);
        etPhone = findViewById(R.id.activity_registration_et_phone);
        etPassword = findViewById(R.id.activity_registration_et_password);

        findViewById(R.id.activity_registration_btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is taken as typed, with no trimming, so a field holding only spaces counts
                // as filled.
                String name = etName.getText().toString(), email = etEmailId.getText().toString(),
                        phone = etPhone.getText().toString(), password = etPassword.getText().toString();
                // All four fields must be non-empty; one blank field blocks the request and shows
                // the prompt instead.
                if (!name.equals("") && !email.equals("") && !phone.equals("") && !password.equals("")) {
                    register(name, email, phone, password);
                } else {
                    Toast.makeText(RegistrationActivity.this, "Please fill all the fields...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void register(final String name, final String email, final String phone, final String password) {
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/Register",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // The message is shown before the error check, so the user sees it on
                            // both failure and success.
                            Toast.makeText(getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                            // A reply without an "error" key that reads as a boolean throws here,
                            // after the toast, and the catch below reports it; the screen then
                            // stays open.
                            if (!jObj.getBoolean("error")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers any transport or HTTP failure; the typed values stay in their fields.
                Toast.makeText(getApplicationContext(), "Network error , Try again later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Email and password travel as the sign-in screen sends them, so the two match.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Name", name);
                params.put("Email", email);
                params.put("Phone", phone);
                params.put("Password", password);
                return params;
            }
        };
        // Added to the application-wide queue, so the request keeps running even if this screen
        // closes in the meantime.
        AppController.getInstance().addToRequestQueue(request, "req_register");
    }
}
