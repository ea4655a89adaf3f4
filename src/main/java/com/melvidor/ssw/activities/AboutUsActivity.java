/*
 * Shows a full-screen about page with four social buttons and a company name view. Three buttons
 * hand a fixed web address to whatever app handles ACTION_VIEW. The WhatsApp button opens a chat
 * in that app when it is installed and its store page otherwise. Tapping the name swaps the whole
 * screen for a WebView of the company site, and whatsappInstalledOrNot is the check behind the
 * WhatsApp path.
 */
package com.melvidor.ssw.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melvidor.ssw.R;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Field names follow the layout ids they are bound to in onCreate.
     */
    ImageButton fragment_welcome_ib_whatsapp, fragment_welcome_ib_linked_in, fragment_welcome_ib_twitter, fragment_welcome_ib_facebook;
    WebView mWebview;
    TextView cmpnyname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window, the same flag BirthDayList sets on its screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aboutus);

        // findViewById returns null if an id is absent from R.layout.aboutus, and the
        // setOnClickListener calls below would then throw.
        fragment_welcome_ib_whatsapp = findViewById(R.id.fragment_welcome_ib_whatsapp);
        fragment_welcome_ib_linked_in = findViewById(R.id.fragment_welcome_ib_linked_in);
        fragment_welcome_ib_twitter = findViewById(R.id.fragment_welcome_ib_twitter);
        fragment_welcome_ib_facebook = findViewById(R.id.fragment_welcome_ib_facebook);
        cmpnyname = findViewById(R.id.cmpnyname);



        fragment_welcome_ib_linked_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_VIEW with an https URI lets the system pick a browser or the site's
                    // app; the catch repeats the same launch.
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.linkedin.com/company/example-company/?viewAsMember=true"));
                    startActivity(linkIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.linkedin.com/company/example-company/?viewAsMember=true")));

                }
            }
        });

        fragment_welcome_ib_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/example_company"));
                    startActivity(linkIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/example_company")));

                }
            }
        });

        fragment_welcome_ib_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplecompany/"));
                    startActivity(linkIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplecompany/")));

                }
            }
        });
        fragment_welcome_ib_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the package name is checked; the chat intent is then pinned to that package
                // with setPackage.
                boolean installed = whatsappInstalledOrNot("com.whatsapp");
                if (installed) {

                    PackageManager packageManager = getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        // The phone number is a fixed value in the URL's phone parameter, the same
                        // link form the search adapter builds from each row's number.
                        String url = "https://api.whatsapp.com/send?phone="+"+910000000000";

                        System.out.println("PHONE NUMBER  :  " + url);


                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        // resolveActivity returns null when nothing in the pinned package handles
                        // the URI, in which case the tap does nothing.
                        if (i.resolveActivity(packageManager) != null) {
                            startActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {


                    // The toast explains the redirect before the store listing opens.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(myAppLinkToMarket);

                }
            }
        });
        cmpnyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WebView is built only on tap, using the application context, with JavaScript
                // enabled for the site.
                mWebview = new WebView(getApplicationContext());
                mWebview.getSettings().setJavaScriptEnabled(true);

                /*
                 * Log all errors to the User Interface.
                 */
                mWebview.setWebViewClient(new WebViewClient() {

                    /*
                     * Below API 23.
                     */
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Toast.makeText(AboutUsActivity.this, description, Toast.LENGTH_SHORT).show();
                    }

                    /*
                     * API 23 and higher.
                     */
                    @Override
                    @TargetApi(23)
                    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError reqErr) {
                        // Forwards to the older overload so both API levels report errors the same
                        // way, as a short toast of the description.
                        onReceivedError(view, reqErr.getErrorCode(), reqErr.getDescription().toString(), req.getUrl().toString());
                    }
                });

                mWebview.loadUrl("http://www.company.example/");

                // Replaces the whole content view with the WebView, so the social buttons and name
                // are no longer shown after this.
                setContentView(mWebview);

            }
        });

    }

    /**
     * Returns true when PackageManager knows the package name and false when getPackageInfo throws
     * NameNotFoundException; the GET_ACTIVITIES flag only widens what is fetched, and the returned
     * info is ignored.
     */
    private boolean whatsappInstalledOrNot(String uri) {

        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;

        }
        return app_installed;
    }

}
