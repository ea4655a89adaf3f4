/*
 * Binds user search results into rows showing name, phone, state with country, and a profile
 * picture that Picasso loads from a server folder plus the image file name. Each row has three tap
 * targets. The call icon opens the dialer. The message icon opens a WhatsApp chat, or the store
 * page when WhatsApp is absent. The row itself opens the profile screen with the ID and image of
 * the Search_Data_User at the same index. The row count comes from name, so every list that
 * binding reads must be at least that long.
 */
package com.melvidor.ssw.adapters;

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
import com.melvidor.ssw.activities.SearchUserActivity;
import com.melvidor.ssw.activities.View_Profile_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists search results from parallel lists, where index i in name, phone, state, country, image
 * and search_results describes the same user.
 */
public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.AddCartViewHolder>{

    /**
     * Stored by reference as the caller passes them, replacing these empty defaults.
     */
    List<String>
            name = new ArrayList<>(),
            image   = new ArrayList<>(),
            phone   = new ArrayList<>(),
            country   = new ArrayList<>(),
            state   = new ArrayList<>();
    private  int productCount = 0;
    List<Search_Data_User> search_results = new ArrayList<>();


    List<String>
            List_ordinaton_year= new ArrayList<>(),
            List_area_of_business= new ArrayList<>(),
            List_batch= new ArrayList<>(),
            List_year_of_join= new ArrayList<>(),
            List_joining_institute= new ArrayList<>(),
            List_district= new ArrayList<>(),
            List_province= new ArrayList<>(),
            List_Expertise= new ArrayList<>(),
            List_Prof_Name= new ArrayList<>(),
            List_QLFYname= new ArrayList<>(),
            List_QLFYinstitute= new ArrayList<>(),
            List_created_date= new ArrayList<>();


    private Context mContext;
    /**
     * Used to start the dialer, WhatsApp, the store and the profile screen; the constructor takes
     * it as a SearchUserActivity.
     */
    Activity activity;

    /**
     * The parameter order (name, country, state, phone, image) differs from the field order. Every
     * one is a List<String>, so the compiler cannot catch two swapped lists; callers must follow
     * this order.
     */
    public SearchUserAdapter(
            List<String> name,
            List<String> country,
            List<String> state,
            List<String> phone,
            List<String> image,
            List<Search_Data_User> search_results,
            List<String> List_ordinaton_year,
            List<String> List_area_of_business,
            List<String> List_batch,
            List<String> List_year_of_join,
            List<String> List_joining_institute,
            List<String> List_district,
            List<String> List_province,
            List<String> List_Expertise,
            List<String> List_Prof_Name,
            List<String> List_QLFYname,
            List<String> List_QLFYinstitute,
            List<String> List_created_date,
            Context mContext,
            SearchUserActivity search_userActivity) {


        this.name = name;
        this.image = image;
        this.phone = phone;
        this.country = country;
        this.state = state;
        this.mContext = mContext;
        this.activity = search_userActivity;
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
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent, since RecyclerView adds them. The field
        // is overwritten by each new row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_user,parent,false);
        return new AddCartViewHolder(itemView);
    }

    View itemView;

    String language;
    ArrayList<String> mainlist;

    @Override
    public void onBindViewHolder(@NonNull AddCartViewHolder holder, final int position) {

        // Every "20" in the name becomes a space, so "Ann20Lee" shows as "Ann Lee". Concatenating
        // with "" makes a null phone or state show as the text "null". A null name throws here.
        holder.NAME.setText(""+name.get(position).replace("20"," "));
        holder.PHONE.setText(""+phone.get(position));
        holder.STATE.setText(""+state.get(position)+" , "+country.get(position));
        // fit() waits until the ImageView is measured and scales the image to its size. The path
        // ends with the file name stored at this index in image.
        Picasso.get().load("http://app-backend.example/upload/profile/"+image.get(position)).fit().into(holder.PROFPIC);




        // Dials the number shown for this row, checking it again on every tap.
        holder.CALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing or empty number shows a toast instead of opening the dialer.
                if(phone.get(position) != null && !phone.get(position).equals("")) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so it needs no call permission.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + phone.get(position)));
                    activity.startActivity(callIntent);
                }
                else
                {
                    Toast.makeText(mContext,"No Phone Number Added...",Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.Whtsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when the package is found does it build a chat link; otherwise it shows a
                // toast and opens the store listing.
                if(whatsappInstalledOrNot("com.whatsapp")) {
                    PackageManager manager=mContext.getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    try {

                        // The stored number gets "+91" in front: "9876543210" becomes
                        // phone=+919876543210. A number that already has a country code gets it
                        // twice.
                        String url = "https://api.whatsapp.com/send?phone=+91"+phone.get(position);
                        System.out.println("PHONE NUMBER  :  "+url);
                        // setPackage limits the view intent to the WhatsApp app. If
                        // resolveActivity finds no matching activity there, the tap does nothing.
                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));

                        if(i.resolveActivity(manager)!=null)
                        {
                            activity.startActivity(i);
                        }
                    } catch (Exception e){
                        // Any exception while building or starting the intent is printed and
                        // dropped, and the tap then has no effect.
                        e.printStackTrace();
                    }
                }else{
                    // Send the user to the store page to install WhatsApp
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(mContext,"WhatsApp not Installed",Toast.LENGTH_SHORT).show();
                    activity.startActivity(goToMarket);
                }

            }
        });


        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, View_Profile_Activity.class);
                Bundle bundle = new Bundle();
                // search_results must hold an entry at this position. The profile screen receives
                // its id and image name under "ID" and "Image".
                bundle.putString("ID",search_results.get(position).getId());
                bundle.putString("Image",search_results.get(position).getImage());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

    }


    /**
     * Decides by whether PackageManager knows the package name: a NameNotFoundException means not
     * installed. The activity list that GET_ACTIVITIES requests is discarded, since only the
     * lookup's success matters.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }



    @Override
    public int getItemCount() {
        // Sized by name alone; phone, state, country, image and search_results must each have at
        // least as many entries.
        return  name.size();
    }




    /**
     * Looks up the row's views once per inflated row so binding only sets text, images and
     * listeners.
     */
    public class AddCartViewHolder extends RecyclerView.ViewHolder{

        TextView
                NAME,STATE,PHONE;
        ImageView CALL;
        ImageView Whtsapp;
        ImageView PROFPIC;
        LinearLayout mainlayout;

        public AddCartViewHolder(@NonNull View itemView) {
            super(itemView);

            NAME = itemView.findViewById(R.id.adapter_search_user_tv_user_name);
            STATE = itemView.findViewById(R.id.adapter_search_user_tv_state);
            CALL = itemView.findViewById(R.id.adapter_search_user_btn_call);
            Whtsapp = itemView.findViewById(R.id.adapter_search_user_btn_whtsapp);
            // The phone number is shown in the view with the _tv_email id.
            PHONE = itemView.findViewById(R.id.adapter_search_user_tv_email);
            PROFPIC = itemView.findViewById(R.id.adapter_search_user_civ_profile_pic);
            mainlayout = itemView.findViewById(R.id.mainlayout);
        }
    }
}
