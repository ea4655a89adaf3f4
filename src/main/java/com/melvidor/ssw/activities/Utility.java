/*
 * Static helpers shared by the screens: a storage permission request, and a JSON reader that turns
 * parse failures into null.
 */
package com.melvidor.ssw.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class Utility {

    /**
     * Asks for the storage permission, with request code 1, when it is not granted yet; the answer
     * comes to the activity's onRequestPermissionsResult.
     */
    public static void checkPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The context must be an Activity, or this cast throws ClassCastException.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * The server's answer read as the given class, or null when the answer is empty or not JSON
     * of that shape, such as an error page; the screens tell that as a network error.
     */
    public static <T> T fromJson(String response, Class<T> type) {
        try {
            // Makes a new Gson on each call. A type mismatch, such as a JSON array where an object
            // is expected, raises JsonSyntaxException and becomes null below.
            return new Gson().fromJson(response, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
