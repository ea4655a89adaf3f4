/*
 * Signs a user in with email and password against a remote login endpoint and records the outcome
 * in the "SSW" shared preferences. onCreate sets up a full-screen layout, runs the permission
 * check and calls ids(), which binds the views, builds the navigation intents and wires the
 * sign-in button to checkLogin. checkLogin posts the credentials through the app-wide Volley
 * queue. On success it stores the profile fields, opens the home screen and finishes this
 * activity. loginActivityClick routes the other buttons to registration, password recovery or a
 * placeholder message.
 */
package com.melvidor.ssw.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melvidor.ssw.AppClassess.AppController;
import com.melvidor.ssw.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private Button btnForgotPassword, btnSignIn, btnSignInFB, btnRegisterNow;

    private EditText etEmailId, etPassword;

    private CheckBox cbShowPassword;

    /**
     * Built once in ids() and reused every time the matching screen is opened.
     */
    private Intent HomeActivity, RegistrationActivity, ForgotPasswordActivity;

    ProgressDialog pDialog;

    /**
     * Filled from the login response and then written to preferences; because they live on the
     * activity, they keep old values between attempts.
     */
    String id, name, phone, image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);

        Utility.checkPermission(LoginActivity.this);

        // Must run before the checkbox listener is set, because ids() is what assigns
        // cbShowPassword.
        ids();

        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
    }


    private void ids() {

        etEmailId = findViewById(R.id.activity_login_et_email_id);
        etPassword = findViewById(R.id.activity_login_et_password);

        cbShowPassword = findViewById(R.id.activity_login_cb_show_password);

        btnForgotPassword = findViewById(R.id.activity_login_btn_forgot_password);
        btnSignIn = findViewById(R.id.activity_login_btn_sign_in);
        btnSignInFB = findViewById(R.id.activity_login_btn_sign_in_with_facebook);
        btnRegisterNow = findViewById(R.id.activity_login_btn_register_now);

        HomeActivity = new Intent(LoginActivity.this, HomeActivity.class);
        RegistrationActivity = new Intent(LoginActivity.this, RegistrationActivity.class);
        ForgotPasswordActivity = new Intent(LoginActivity.this, ForgotPasswordActivity.class);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only completely empty fields are rejected, so whitespace-only input is still
                // sent to the server.
                if (!etEmailId.getText().toString().equals("") && !etPassword.getText().toString().equals("")) {

                    checkLogin(etEmailId.getText().toString(), etPassword.getText().toString());

                } else {

                    Toast.makeText(LoginActivity.this, "Please fill all the fields...", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Shows a progress dialog, then sends a POST with the form fields Email and Password; both
     * response listeners dismiss the dialog before doing anything else.
     */
    private void checkLogin(final String email, final String password) {

        pDialog = new ProgressDialog(LoginActivity.this);
        pDialog.setMessage("Logging in ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, "http://backend.example/Login", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pDialog.dismiss();

                System.out.println("LOGIN PAGE  1::  " + response);
                try {
                    JSONObject jObj = new JSONObject(response);

                    // getBoolean throws if "error" is missing or not a boolean, which sends
                    // control to the JSONException handler.
                    boolean error = jObj.getBoolean("error");

                    // "result" is read before "error" is checked. A reply without this array
                    // therefore lands in the catch block even when it reports failure, and the
                    // "login" flag is not reset to "0".
                    JSONArray json_array = jObj.getJSONArray("result");

                    // Each entry overwrites the four fields, so only the last one counts: with two
                    // entries, id and name come from the second. With an empty array the fields
                    // keep whatever an earlier attempt left.
                    for (int i = 0; i < json_array.length(); i++)
                    {
                        JSONObject json = json_array.getJSONObject(i);

                        image = json.getString("image");
                        phone = json.getString("phone");
                        name = json.getString("name");
                        id = json.getString("id");

                    }


                    if (error == false) {

                        Toast.makeText(getApplicationContext(),
                                "Successfully logged in", Toast.LENGTH_LONG).show();

                        SharedPreferences.Editor editor = getSharedPreferences("SSW", MODE_PRIVATE).edit();
                        editor.putString("login", "1");
                        editor.putString("image", image);
                        editor.putString("phone", phone);
                        editor.putString("userid", id);
                        editor.putString("name", name);
                        editor.putString("email", email);
                        // commit writes synchronously, so the read-back just below already sees
                        // the new userid.
                        editor.commit();


                        String profileId = getApplicationContext().getSharedPreferences("SSW", MODE_PRIVATE).getString("userid", "");
                        System.out.println("PROFILE ID  :: " + profileId);

                        // Calling finish after starting home removes the login screen from the
                        // back stack.
                        startActivity(HomeActivity);

                        finish();


                    } else {

                        // Only the flag is reset; profile values from an earlier successful login
                        // stay stored.
                        SharedPreferences.Editor editor = getSharedPreferences("SSW", MODE_PRIVATE).edit();
                        editor.putString("login", "0");
                        editor.commit();

                        Toast.makeText(getApplicationContext(), "Some error occured...", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                pDialog.dismiss();
                // The toast shows Volley's error message, which may be null for some failures.
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }
        })

        {
            @Override
            protected Map<String, String> getParams() {

                System.out.println("LOGIN DETAILS:: " + email);

                Map<String, String> params = new HashMap<String, String>();
                params.put("Email", email);
                params.put("Password", password);

                return params;

            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_login");
    }


    /**
     * Matches v by reference against the buttons bound in ids(); any other view does nothing. The
     * btnSignIn branch goes to the home screen through updateUI, which is separate from the
     * listener ids() installs on that button to call checkLogin.
     */
    public void loginActivityClick(View v) {

        if (v == btnForgotPassword) {

            forgotPasswordMethod();

        } else if (v == btnSignIn) {

            signInMethod();

        } else if (v == btnSignInFB) {

            signInFBMethod();

        } else if (v == btnRegisterNow) {

            registerNowMethod();
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }


    private void forgotPasswordMethod() {

        startActivity(ForgotPasswordActivity);
    }

    private void signInMethod() {

        loginMethod();

    }

    private void loginMethod() {

        updateUI();

    }

    /**
     * Only shows a warning toast; no sign-in takes place.
     */
    private void signInFBMethod() {

        showWarningMessage("-coming soon-");
    }

    private void registerNowMethod() {

        startActivity(RegistrationActivity);
    }


    /**
     * Opens the home screen, shows a success toast and closes this activity; no request is sent
     * and no preferences are written.
     */
    private void updateUI() {

        startActivity(HomeActivity);
        showSuccessMessage("Sign In Success");
        finish();
    }

    /*
     * Show messages
     */

    private void showSuccessMessage(String message) {
        // The final true asks Toasty to show its icon with the message.
        Toasty.success(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    private void showErrorMessage(String message) {
        Toasty.error(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    private void showWarningMessage(String message) {
        Toasty.warning(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and any other code does nothing. An empty result array,
        // which the platform can deliver when the request is interrupted, counts as a denial here.
        switch (requestCode) {
            case 1:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }


}
