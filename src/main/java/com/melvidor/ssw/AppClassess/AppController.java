/*
 * Gives every screen one shared Volley queue through a static handle to the running application.
 * The handle is set in onCreate, so getInstance returns null until the application has started.
 * The queue is built on first use and then reused, and every request added through
 * addToRequestQueue carries the caller's tag.
 */
package com.melvidor.ssw.AppClassess;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

/**
 * The application: holds the one Volley queue that screens add their requests to, and sets up
 * Picasso with this context.
 */
public class AppController extends Application {

    private static AppController mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Picasso takes its singleton once a process; Robolectric makes an application per test.
        if (mInstance == null) {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        }
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on the first call only; later calls and addToRequestQueue reuse the same queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
