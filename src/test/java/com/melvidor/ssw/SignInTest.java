/*
 * Robolectric tests cover sign-in, registration and forgotten-password flows against the
 * TestBackend accounts, and the stored profile in the "SSW" preferences. signIn and register fill
 * the form, press the button and return at once. Each test then waits for the activity to finish,
 * meaning success, or for the error toast, because the outcome depends on a network answer. A
 * member registered in one step can sign in within the same test, so accounts added by
 * registration persist for the rest of that test.
 */
package com.melvidor.ssw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.melvidor.ssw.activities.ForgotPasswordActivity;
import com.melvidor.ssw.activities.HomeActivity;
import com.melvidor.ssw.activities.LoginActivity;
import com.melvidor.ssw.activities.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends TestBackend {

    /**
     * Returns right after the click; any server answer is handled later, so callers must wait on
     * isFinishing or a toast.
     */
    private static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_email_id)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_et_password)).setText(password);
        login.findViewById(R.id.activity_login_btn_sign_in).performClick();
        return login;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SSW", Context.MODE_PRIVATE);
    }

    @Test
    public void emptyFieldAsksToFillEveryField() {
        // An empty password is refused before any request, so the toast is already shown without
        // waiting.
        signIn("anna@mail.example", "");
        assertEquals("Please fill all the fields...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInStoresTheProfileAndOpensHome() throws Exception {
        LoginActivity login = signIn("anna@mail.example", "anna123");
        // Login finishes only after a successful answer, after the profile is stored and
        // HomeActivity is started.
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // On success the "login" flag is "1", and Anna's user id is "1" in the test data.
        assertEquals("1", prefs().getString("login", ""));
        assertEquals("Anna Mathew", prefs().getString("name", ""));
        assertEquals("1", prefs().getString("userid", ""));
        assertEquals("anna@mail.example", prefs().getString("email", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = signIn("anna@mail.example", "wrong");
        waitFor(() -> "Some error occured...".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in stores "0" as the login flag and leaves the login screen open.
        assertEquals("0", prefs().getString("login", ""));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void loginScreenButtonsAndPermission() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen asks for a permission on creation, with request code 1.
        assertEquals(1, shadowOf(login).getLastRequestedPermission().requestCode);

        EditText password = login.findViewById(R.id.activity_login_et_password);
        // The checkbox toggles the password field between visible text and the
        // PasswordTransformationMethod mask, and a second tap restores the mask.
        login.findViewById(R.id.activity_login_cb_show_password).performClick();
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
        login.findViewById(R.id.activity_login_cb_show_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        login.findViewById(R.id.activity_login_btn_sign_in_with_facebook).performClick();
        assertEquals("-coming soon-", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.activity_login_btn_forgot_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.activity_login_btn_register_now).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Name, phone and a password containing a space are fixed; only the email varies between
     * tests.
     */
    private static RegistrationActivity register(String email) {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) registration.findViewById(R.id.activity_registration_et_name)).setText("Rosa Paul");
        ((EditText) registration.findViewById(R.id.activity_registration_et_email_id)).setText(email);
        ((EditText) registration.findViewById(R.id.activity_registration_et_phone)).setText("9000000009");
        ((EditText) registration.findViewById(R.id.activity_registration_et_password)).setText("rosa pass");
        registration.findViewById(R.id.activity_registration_btn_register).performClick();
        return registration;
    }

    @Test
    public void registeredMemberCanSignIn() throws Exception {
        // The registered account is used at once, so the stored name and phone checked below come
        // from the registration's own fields.
        RegistrationActivity registration = register("rosa@mail.example");
        waitFor(registration::isFinishing);

        LoginActivity login = signIn("rosa@mail.example", "rosa pass");
        waitFor(login::isFinishing);
        assertEquals("Rosa Paul", prefs().getString("name", ""));
        assertEquals("9000000009", prefs().getString("phone", ""));
    }

    @Test
    public void registeringAHeldEmailIsRefused() throws Exception {
        RegistrationActivity registration = register("maria@mail.example");
        waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!registration.isFinishing());
    }

    @Test
    public void forgotPasswordSaysWhetherTheEmailIsRegistered() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = forgot.findViewById(R.id.activity_forgot_password_et_email_id);
        // The same screen is reused for both emails, and each answer names the email it was sent
        // for.
        email.setText("joseph@mail.example");
        forgot.findViewById(R.id.activity_forgot_password_btn_submit).performClick();
        waitFor(() -> "A password reset link was sent to joseph@mail.example".equals(ShadowToast.getTextOfLatestToast()));
        email.setText("nobody@mail.example");
        forgot.findViewById(R.id.activity_forgot_password_btn_submit).performClick();
        waitFor(() -> "No member is registered with nobody@mail.example".equals(ShadowToast.getTextOfLatestToast()));
    }
}
