/*
 * Drives one launch from start to end. It starts the backend server and routes the app to it, then
 * builds the launcher activity with the intent the platform would use and shows it. After that it
 * can fill in the sign-in form and follow the started activity into HomeActivity. The server is
 * stopped as the last step.
 */
package com.melvidor.ssw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.melvidor.ssw.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as a user would: the launcher activity, against the
 * backend stand-in serving stubs/backend/example-data.json. With -Demail and -Dpassword it signs in
 * and goes on to the home screen. It prints each screen's text and saves it as target/<screen>.png.
 * Not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer("stubs/backend/example-data.json");
        server.proxyTheApp();
        // The launcher class is looked up from the manifest instead of being named, so this
        // follows whichever activity the app launches with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start, resume and visible, so the screen is fully in resumed state
        // before show.
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        show(login);
        String email = System.getProperty("email"), password = System.getProperty("password");
        // Without both properties, the run stops after the first screen.
        if (email != null && password != null) {
            ((EditText) login.findViewById(R.id.activity_login_et_email_id)).setText(email);
            ((EditText) login.findViewById(R.id.activity_login_et_password)).setText(password);
            login.findViewById(R.id.activity_login_btn_sign_in).performClick();
            // The next step reads the activity that the login screen started, so it must come
            // after that screen finishes.
            TestBackend.waitFor(login::isFinishing);
            // getNextStartedActivity returns the intent Robolectric recorded instead of launching
            // it, so the activity is built here by hand from that intent.
            show(Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get());
        }
        server.stop();
    }

    private static void show(Activity activity) throws Exception {
        // The main looper's clock moves on with the real one, so Picasso's batches and fade-ins end.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // Exact 480 by 800 specs give the window a fixed frame; without measure and layout, the
        // views have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Hidden and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead, so blank inputs still show what
            // they are for.
            System.out.println("  " + text.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
