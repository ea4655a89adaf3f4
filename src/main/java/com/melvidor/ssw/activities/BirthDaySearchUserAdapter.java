/*
 * Binds search results to rows showing name, phone, location and a profile picture, with buttons
 * to dial, chat on WhatsApp or open the full profile. Row data comes from parallel lists indexed
 * by adapter position, while search_results supplies the id and image passed on to
 * View_Profile_Activity. The row count comes from name alone, so every other list must be at least
 * as long. Intents are started through the Birthday_Search activity given to the constructor,
 * while toasts and package lookups use the application context.
 */
package com.melvidor.ssw.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvidor.ssw.R;
import com.melvidor.ssw.RETROFIT.SearchDATAS.Search_Data_User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BirthDaySearchUserAdapter extends RecyclerView.Adapter<BirthDaySearchUserAdapter.AddCartViewHolder> {

    List<String> name = new ArrayList<>();

    List<String> image = new ArrayList<>();
    List<String> phone = new ArrayList<>();
    List<String> country = new ArrayList<>();
    List<String> state = new ArrayList<>();

    private int productCount = 0;

    /**
     * Application context, used for toasts, the package manager and building the profile intent;
     * activities are launched through activity instead.
     */
    private Context mContext;
    Activity activity;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    View itemView;
    ArrayList<String> mainlist;
    String language;

    /**
     * Read only when a row is tapped, at the same position as the display lists.
     */
    List<Search_Data_User> search_results = new ArrayList<>();

    List<String> List_ordinaton_year = new ArrayList<>();
    List<String> List_area_of_business = new ArrayList<>();
    List<String> List_batch = new ArrayList<>();
    List<String> List_year_of_join = new ArrayList<>();
    List<String> List_joining_institute = new ArrayList<>();
    List<String> List_district = new ArrayList<>();
    List<String> List_province = new ArrayList<>();
    List<String> List_Expertise = new ArrayList<>();
    List<String> List_Prof_Name = new ArrayList<>();
    List<String> List_QLFYname = new ArrayList<>();
    List<String> List_QLFYinstitute = new ArrayList<>();
    List<String> List_created_date = new ArrayList<>();



    /**
     * Stores the caller's list objects, not copies, so later changes to them appear once the
     * adapter is notified. Note the order: name, country, state, phone, image.
     */
    public BirthDaySearchUserAdapter(List<String> name, List<String> country, List<String> state, List<String> phone, List<String> image,
                                     List<Search_Data_User> search_results, List<String> List_ordinaton_year, List<String> List_area_of_business,
                                     List<String> List_batch, List<String> List_year_of_join, List<String> List_joining_institute, List<String> List_district,
                                     List<String> List_province, List<String> List_Expertise, List<String> List_Prof_Name, List<String> List_QLFYname,
                                     List<String> List_QLFYinstitute, List<String> List_created_date, Context applicationContext, Birthday_Search mActivity) {
        this.name = name;
        this.image = image;
        this.phone = phone;
        this.country = country;
        this.state = state;
        mContext= applicationContext;
        this.activity = mActivity;
        this.search_results = search_results;
        this.List_ordinaton_year = List_ordinaton_year;
        this.List_area_of_business = List_area_of_business;
        this.List_batch = List_batch;
        this.List_year_of_join = List_year_of_join;
        this.List_joining_institute = List_joining_institute;
        this.List_district = List_district;
        this.List_province = List_province;
        this.List_Expertise = List_Expertise;
        this.List_Prof_Name = List_Prof_Name;
        this.List_QLFYname = List_QLFYname;
        this.List_QLFYinstitute = List_QLFYinstitute;
        this.List_created_date = List_created_date;
    }


    @NonNull
    @Override
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; attaching it here
        // as well would throw when the holder is added.
        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_search_user, viewGroup, false);
        return new AddCartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddCartViewHolder holder, final int position) {
        // Each row reads phone, state, country and image at this position, so those lists need at
        // least name.size() entries.
        holder.NAME.setText("" + name.get(position).replace("20", " "));
        // The "" + prefix turns a null phone into the text "null" instead of passing null to
        // setText.
        holder.PHONE.setText("" + phone.get(position));
        // Two entries are joined with a spaced comma, so state A and country B show as "A , B".
        holder.STATE.setText(state.get(position) + " , " + country.get(position));
        // The stored image value is appended to a fixed upload path; fit() waits for the view's
        // measured size and scales the picture to it.
        Picasso.get().load("http://profiles.example/upload/profile/" + image.get(position)).fit().into(holder.PROFPIC);
        // Listeners are set again on every bind, replacing those of the row that last used this
        // recycled holder; each closure captures the bind-time position.
        holder.CALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty entry shows a toast instead of opening the dialer.
                if (phone.get(position) != null && !phone.get(position).equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    intent.setData(Uri.parse("tel:" + phone.get(position)));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "No Phone Number Added...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.Whtsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same package check as AboutUsActivity, repeated here as a private helper that
                // uses the application context.
                boolean installed = whatsappInstalledOrNot("com.whatsapp");
                if (installed) {

                    PackageManager packageManager = mContext.getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        // The row's phone string is appended as is, so any spaces or symbols in it
                        // reach the URL unchanged.
                        String url = "https://api.whatsapp.com/send?phone="+phone.get(position);


                        System.out.println("PHONE NUMBER  :  " + url);


                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        // If nothing in the WhatsApp package handles the URL, resolveActivity
                        // returns null and the tap is silently ignored.
                        if (i.resolveActivity(packageManager) != null) {
                            activity.startActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {


                    // Without WhatsApp, the tap sends the user to its store listing after a toast.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(mContext, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    activity.startActivity(myAppLinkToMarket);

                }
            }
        });
        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the row's id and image under the extras keys "ID"
                // and "Image".
                Intent intent = new Intent(mContext, View_Profile_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ID", search_results.get(position).getId());
                bundle.putString("Image", search_results.get(position).getImage());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Returns true if getPackageInfo finds the package and false on NameNotFoundException; no
     * other exception is caught.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    @Override
    public int getItemCount() {
        // Only name decides the count; a shorter phone, state, country, image or search_results
        // list causes an IndexOutOfBoundsException when that row is bound or tapped.
        return name.size();
    }

    /**
     * Looks up each row's views once so binding only sets text, images and listeners; PHONE is
     * bound to the view with the tv_email id.
     */
    public class AddCartViewHolder extends RecyclerView.ViewHolder {

        TextView NAME, STATE, PHONE;
        ImageView CALL, Whtsapp;
        ImageView PROFPIC;
        LinearLayout mainlayout;


        public AddCartViewHolder(@NonNull View itemView) {
            super(itemView);

            NAME = itemView.findViewById(R.id.adapter_search_user_tv_user_name);
            STATE = itemView.findViewById(R.id.adapter_search_user_tv_state);
            CALL = itemView.findViewById(R.id.adapter_search_user_btn_call);
            Whtsapp = itemView.findViewById(R.id.adapter_search_user_btn_whtsapp);
            PHONE = itemView.findViewById(R.id.adapter_search_user_tv_email);
            PROFPIC = itemView.findViewById(R.id.adapter_search_user_civ_profile_pic);
            mainlayout = itemView.findViewById(R.id.mainlayout);
        }
    }
}
