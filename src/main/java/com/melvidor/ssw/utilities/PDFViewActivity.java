/*
 * Builds the report's file address from the two extras and hands it to a WebView, which loads the
 * viewer page with that address as its url parameter. JavaScript is switched on because the viewer
 * page runs on it.
 */
package com.melvidor.ssw.utilities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.melvidor.ssw.R;

/**
 * Shows a report's PDF, named by the "PDF" and "id" extras, through Google Docs' embed viewer.
 */
public class PDFViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weblinks);

        Bundle extras = getIntent().getExtras();
        String pdf = "http://api.example/upload/Report/" + extras.getString("id") + "/" + extras.getString("PDF");

        WebView webView = findViewById(R.id.weblink);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdf);
    }
}
