/*
 * Full-screen activity that reads a URL from the launching intent's "link" extra and loads it into
 * a WebView. Callers must put a "link" string extra in the intent that starts it.
 */
package com.melvidor.ssw.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.melvidor.ssw.R;

public class WEbLink extends AppCompatActivity {
    WebView mWebview;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.weblinks);
        String link = getIntent().getExtras().getString("link");

        mWebview = findViewById(R.id.weblink);
        // JavaScript is off by default in a WebView, so it is turned on before the page loads.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.loadUrl(link);

    }
}
