/*
 * Reads the email from its field when the button is tapped and posts it as the form parameter
 * Email through the application's shared Volley queue. Volley calls back on the main thread, where
 * the server's "message" text is shown as a toast. The screen stays open whatever the answer is.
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
 * Asks the server to reset the password of an email and shows its answer.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private EditText etEmailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        etEmailId = findViewById(R.id.activity_forgot_password_et_email_id);
        findViewById(R.id.activity_forgot_password_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is taken as typed, so an empty field is posted as empty text and the
                // server's message decides what the user sees.
                resetPassword(etEmailId.getText().toString());
            }
        });
    }

    private void resetPassword(final String email) {
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/ForgotPassword",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A reply without "message", or one that is not JSON, throws
                            // JSONException and lands in the catch below.
                            Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, whether a timeout or a status outside 2xx, ends here with
                // the same text.
                Toast.makeText(getApplicationContext(), "Network error , Try again later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Email", email);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request, "req_forgot_password");
    }
}
