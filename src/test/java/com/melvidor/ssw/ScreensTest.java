/*
 * Robolectric tests for screens driven by stored preferences and fixed content: settings, user
 * details, about us and the web link viewer. The class does not extend TestBackend; it imports
 * only the static rows helper to wait for the user-details lists. Settings reads the signed-in
 * member from the "SSW" preferences when it is created, so those values must be written before the
 * activity is built.
 */
package com.melvidor.ssw;

import static com.melvidor.ssw.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvidor.ssw.activities.AboutUsActivity;
import com.melvidor.ssw.activities.SettingsActivity;
import com.melvidor.ssw.activities.UserDetailsActivity;
import com.melvidor.ssw.activities.WEbLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheSignedInMemberAndPickADateOfBirth() {
        // commit() writes synchronously, so the values are stored before SettingsActivity is
        // created and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("SSW", Context.MODE_PRIVATE).edit()
                .putString("name", "Anna Mathew").putString("email", "anna@mail.example")
                .putString("phone", "9000000001").putString("image", "member1.png").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Anna Mathew", text(settings, R.id.activity_settings_et_user_name));
        assertEquals("anna@mail.example", text(settings, R.id.activity_settings_et_email_id));
        assertEquals("9000000001", text(settings, R.id.activity_settings_et_phone));
        // The country spinner must be filled from the full country list, more than 101 entries,
        // not left empty.
        assertTrue(((Spinner) settings.findViewById(R.id.activity_settings_sp_country)).getAdapter().getCount() > 101);

        settings.findViewById(R.id.activity_settings_et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2001, 2, 5) is 5 March 2001. The field then shows
        // day/month/year with the month plus one, "5/3/2001".
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive click's date callback is posted to the main looper, so the field updates
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/2001", text(settings, R.id.activity_settings_et_dob));

        for (int button : new int[]{R.id.activity_settings_btn_change_password, R.id.activity_settings_btn_delete_account,
                R.id.activity_settings_btn_update}) {
            // The toast is reset before each button, so each of the three must show its own
            // "-coming soon-".
            ShadowToast.reset();
            settings.findViewById(button).performClick();
            assertEquals("-coming soon-", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void userDetailsListStudiesAndWorkAndContactButtons() throws Exception {
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // Studies and work are each three rows; row 0 of studies and row 1 of work are checked.
        RecyclerView studies = rows(details.findViewById(R.id.activity_user_details_qualification_rv), 3);
        assertEquals("Master of Social Work",
                ((TextView) studies.getChildAt(0).findViewById(R.id.adapter_qualification_tv_degree)).getText().toString());
        RecyclerView work = rows(details.findViewById(R.id.activity_user_details_profession_rv), 3);
        assertEquals("Rural Health Mission",
                ((TextView) work.getChildAt(1).findViewById(R.id.adapter_profession_tv_company)).getText().toString());

        details.findViewById(R.id.activity_user_details_ib_fb).performClick();
        assertEquals("https://www.facebook.com/example.profile/", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.activity_user_details_ib_gmail).performClick();
        // The mail button starts a chooser, and the addressed mail intent is read from inside it.
        Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The WhatsApp button on this screen opens the dialer, not the WhatsApp app.
        details.findViewById(R.id.activity_user_details_ib_whatsapp).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutUsLinksAndCompanyPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.fragment_welcome_ib_linked_in).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("https://www.linkedin.com/"));
        about.findViewById(R.id.fragment_welcome_ib_twitter).performClick();
        assertEquals("https://twitter.com/example_company", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.fragment_welcome_ib_facebook).performClick();
        assertEquals("https://www.facebook.com/examplecompany/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.fragment_welcome_ib_whatsapp).performClick();
        assertEquals("market://details?id=com.whatsapp", shadowOf(about).getNextStartedActivity().getDataString());

        // Tapping the company name puts a WebView as the first child of the content view, and it
        // loads the company page.
        about.findViewById(R.id.cmpnyname).performClick();
        WebView page = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.company.example/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webLinkOpensItsLink() {
        // WEbLink loads whatever URL its "link" extra carries into R.id.weblink.
        Intent intent = new Intent().putExtra("link", "http://www.company.example/news");
        WEbLink link = Robolectric.buildActivity(WEbLink.class, intent).setup().get();
        assertEquals("http://www.company.example/news", shadowOf((WebView) link.findViewById(R.id.weblink)).getLastLoadedUrl());
    }
}
