/*
 * Contact screen: prefills the email field from saved preferences and wires three taps. Tapping
 * the email row opens a mail chooser with recipient, subject and body filled in. Tapping the phone
 * row opens the dialer with a number. Submit shows a thank-you dialog whose OK button opens
 * HomeActivity. onViewCreated must call ids() first, since the prefill and the listeners all use
 * the views it finds.
 */
package com.melvidor.ssw.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melvidor.ssw.R;
import com.melvidor.ssw.activities.HomeActivity;

import es.dmoral.toasty.Toasty;

public class ContactUsFragment extends Fragment {

    private EditText etEmailId, etFeedback;
    private LinearLayout llEmailId, llPhone;
    private Button btnSubmit;
    private String fbEmailId;

    public ContactUsFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ids();
        updateProfile();
        llEmailId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailIdMethod();
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneMethod();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMethod();
            }
        });
    }

    /**
     * Finds the five views in the activity's view tree; the other methods read these fields, so
     * this runs before them.
     */
    private void ids() {
        etEmailId = getActivity().findViewById(R.id.fragment_contact_us_et_email_id);
        etFeedback = getActivity().findViewById(R.id.fragment_contact_us_et_feedback);
        llEmailId = getActivity().findViewById(R.id.fragment_contact_us_ll_email_id);
        llPhone = getActivity().findViewById(R.id.fragment_contact_us_ll_phone);
        btnSubmit = getActivity().findViewById(R.id.fragment_contact_us_btn_submit);
    }

    private void updateProfile() {
        // Reads key "email" from the private "SSW" preferences; when no email has been saved, the
        // field is left blank.
        fbEmailId = getActivity().getSharedPreferences("SSW", Context.MODE_PRIVATE).getString("email", "");
        etEmailId.setText(fbEmailId);
    }

    private void emailIdMethod() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Your subject here!");
        i.putExtra(Intent.EXTRA_TEXT, "Please type your feedback here!");
        // setType replaces the earlier text/plain, so the intent goes out as message/rfc822, a
        // type mainly email apps accept.
        i.setType("message/rfc822");
        try {
            // A chooser lets the user pick a mail app; if no activity can take the intent, the
            // exception is caught and a warning toast is shown instead.
            startActivity(Intent.createChooser(i, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            showWarningMessage("No email clients installed");
        }
    }

    private void phoneMethod() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: 5550100100"));
        startActivity(intent);
    }

    private void submitMethod() {
        AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
        alert.setTitle("Thank You!");
        alert.setMessage("We appreciate your feedback.");
        alert.setIcon(R.drawable.ic_success);
        alert.setButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // OK opens HomeActivity before dismissing the dialog; the dialog has no other
                // button.
                updateUI();
                dialog.cancel();
            }
        });
        alert.show();
    }

    private void updateUI() {
        Intent i = new Intent(getActivity(), HomeActivity.class);
        startActivity(i);
    }

    private void showWarningMessage(String error) {
        // The last argument asks Toasty to show its warning icon beside the text.
        Toasty.warning(getActivity(), error, Toast.LENGTH_SHORT, true).show();
    }
}
