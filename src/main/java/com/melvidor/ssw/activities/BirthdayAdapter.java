/*
 * Shows one card per person in a RecyclerView, built from parallel string lists that share an
 * index: the name, phone, state, country and image entries at position i all describe the same
 * person, and search_results holds the record that opens when that card is tapped.
 * onCreateViewHolder inflates a card, and AddCartViewHolder looks up its views once.
 * onBindViewHolder fills those views and attaches three click handlers: one dials the number, one
 * opens a chat in an external messaging app, and one opens View_Profile_Activity. getItemCount
 * reads only the name list, so every other list the binder reads must have at least as many
 * entries as name.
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
import com.melvidor.ssw.RETROFIT.Birthday.BirthdayDetail;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor stores the caller's list objects themselves, so later changes the caller makes
 * to those lists show up here the next time rows are bound.
 */
public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.AddCartViewHolder>
{

    List<String> name = new ArrayList<>();
    List<String> image = new ArrayList<>();
    List<String> phone = new ArrayList<>();
    List<String> country = new ArrayList<>();
    List<String> state = new ArrayList<>();
    String language;
    private int productCount = 0;
    List<BirthdayDetail> search_results = new ArrayList<>();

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
    private Context mContext;
    Activity activity;
    /**
     * Each call to onCreateViewHolder overwrites this field, so it holds only the card inflated
     * most recently.
     */
    View itemView;
    ArrayList<String> mainlist;
    /**
     * mContext is used for toasts and package lookups, and activity launches every Intent this
     * adapter starts.
     */
    public BirthdayAdapter(List<String> name, List<String> country, List<String> state,
                          List<String> phone, List<String> image, List<BirthdayDetail> search_results,
                          List<String> ordinaton_year,List<String> area_of_business,List<String> List_batch,
                          List<String> List_year_of_join, List<String> List_joining_institute,List<String> List_district,
                          List<String> List_province,List<String> List_Expertise,List<String> List_Prof_Name,
                          List<String> List_QLFYname, List<String> List_QLFYinstitute,List<String> List_created_date,
                          Context mContext, BirthDayList activity)
    {

        this.name = name;
        this.image = image;
        this.phone = phone;
        this.country = country;
        this.state = state;
        this.mContext = mContext;
        this.activity = activity;
        this.search_results = search_results;
        this.List_ordinaton_year = ordinaton_year;
        this.List_area_of_business = area_of_business;
        this.List_batch =List_batch;
        this.List_year_of_join = List_year_of_join;
        this.List_joining_institute = List_joining_institute;
        this.List_district = List_district;
        this.List_province = List_province;
        this.List_Expertise = List_Expertise;
        this.List_Prof_Name = List_Prof_Name;
        this.List_QLFYname  = List_QLFYname;
        this.List_QLFYinstitute = List_QLFYinstitute;
        this.List_created_date =  List_created_date;
    }

    @NonNull
    @Override
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_birthday, parent, false);
        return new AddCartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddCartViewHolder holder, final int position) {

        // Every occurrence of the two characters 20 in the name is shown as a space, so a stored
        // "A20B" displays as "A B".
        holder.NAME.setText(""+name.get(position).replace("20"," "));
        holder.PHONE.setText(""+phone.get(position));
        // State and country are joined with " , ", so "X" and "Y" show as "X , Y".
        holder.STATE.setText(state.get(position)+" , "+country.get(position));
        // The image entry is a file name appended to a fixed server folder, and fit() defers the
        // load until the ImageView has a size and then scales the image to it.
        Picasso.get()
                .load("http://sswdb.example/upload/profile/" + image.get(position))
                .fit()
                .into(holder.PROFPIC);
        holder.CALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A null or empty phone gives a toast instead of opening the dialer.
                if(phone.get(position) != null && !phone.get(position).equals(""))
                {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so it needs no call permission.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + phone.get(position)));
                    activity.startActivity(dialIntent);
                }
                else{
                    Toast.makeText(mContext, "No Phone Number Added...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.Whtsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The app's package is checked first, and when it is missing the user is sent to
                // the store listing instead.
                boolean installed = whatsappInstalledOrNot("com.whatsapp");
                if (installed) {
                    PackageManager packageManager = mContext.getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try
                    {
                        // A fixed prefix is added in front of the stored number, and unlike the
                        // call button, this handler does not check for an empty phone.
                        String url = "https://api.whatsapp.com/send?phone="+"+91"+phone.get(position);

                        System.out.println("PHONE NUMBER  :  "+url);

                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        // When no activity can handle the Intent, nothing happens, which avoids an
                        // ActivityNotFoundException from startActivity.
                        if (i.resolveActivity(packageManager) != null) {
                            activity.startActivity(i);
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else {
                    // The market: scheme opens the store page for the package, and the toast is
                    // shown just before that page is launched.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(mContext, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    activity.startActivity(goToMarket);
                }
            }
        });

        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The profile screen gets the ID and Image of the record at the same position as
                // the tapped card.
                Intent intent  = new Intent(mContext, View_Profile_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ID",search_results.get(position).getId());
                bundle.putString("Image",search_results.get(position).getImage());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so returning
     * normally is what marks the package as installed; the GET_ACTIVITIES flag only requests extra
     * detail.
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
        // The row count follows the name list alone.
        return name.size();
    }

    public class AddCartViewHolder extends RecyclerView.ViewHolder
    {


        TextView NAME,STATE,PHONE;
        ImageView CALL,Whtsapp,PROFPIC;
        LinearLayout mainlayout;

        public AddCartViewHolder(@NonNull View itemView)
        {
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
