/*
 * Turns three parallel string resource arrays into rows of designation, company and time period
 * text. Position i of each array forms one row. The count comes from designation, so company and
 * timePeriod must hold at least as many entries. Each holder looks up its three text views once
 * and keeps the arrays and context it was given.
 */
package com.melvidor.ssw.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvidor.ssw.R;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.ImageViewHolder> {

    private int designation[];
    private int company[];
    private int timePeriod[];
    private Context context;

    /**
     * Keeps the arrays as passed; the user details screen hands in the same timePeriod array it
     * gives to the qualification list.
     */
    public ProfessionAdapter(int[] designation, int[] company, int[] timePeriod, Context context) {
        this.designation = designation;
        this.company = company;
        this.timePeriod = timePeriod;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_profession, viewGroup, false);
        // The holder receives the shared arrays along with its view.
        return new ImageViewHolder(view, context, designation, company, timePeriod);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // setText with an int treats it as a string resource id, so every entry must name a string
        // resource.
        imageViewHolder.professionAdapterDesignation.setText(designation[i]);
        imageViewHolder.professionAdapterCompany.setText(company[i]);
        imageViewHolder.professionAdapterTimePeriod.setText(timePeriod[i]);
    }

    @Override
    public int getItemCount() {
        // With three designations this returns 3, and positions 0 to 2 are bound.
        return designation.length;
    }

    /**
     * Finds the three text views once per created row; binding then only sets their text.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        Context context;
        int designation[];
        int company[];
        int timePeriod[];

        TextView professionAdapterDesignation;
        TextView professionAdapterCompany;
        TextView professionAdapterTimePeriod;

        public ImageViewHolder(@NonNull View itemView, Context context, int designation[], int company[], int timePeriod[]) {
            super(itemView);
            professionAdapterDesignation = itemView.findViewById(R.id.adapter_profession_tv_designation);
            professionAdapterCompany = itemView.findViewById(R.id.adapter_profession_tv_company);
            professionAdapterTimePeriod = itemView.findViewById(R.id.adapter_profession_tv_time_period);

            this.context = context;
            this.designation = designation;
            this.company = company;
            this.timePeriod = timePeriod;
        }
    }
}
