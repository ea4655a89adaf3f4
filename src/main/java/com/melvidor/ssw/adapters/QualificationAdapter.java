/*
 * Turns three parallel string resource arrays into rows of degree, college and time period text.
 * The entries at index i across the arrays form row i. The row count comes from degree, so the
 * other two arrays must be at least that long. Each created row holds its three text views plus
 * the arrays and context it was given.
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

public class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.ImageViewHolder> {
    private int degree[];
    private int college[];
    private int timePeriod[];
    private Context context;

    /**
     * Stores references to the arrays; the user details screen passes this same timePeriod array
     * to the profession list, so periods line up by index in both.
     */
    public QualificationAdapter(int[] degree, int[] college, int[] timePeriod, Context context) {
        this.degree = degree;
        this.college = college;
        this.timePeriod = timePeriod;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_qualification, viewGroup, false);
        // The arrays and context go to the holder along with the inflated view.
        return new ImageViewHolder(view, context, degree, college, timePeriod);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // Each int is a string resource id that setText resolves; position 0 binds degree[0],
        // college[0] and timePeriod[0].
        imageViewHolder.qualificationAdapterDegree.setText(degree[i]);
        imageViewHolder.qualificationAdapterCollege.setText(college[i]);
        imageViewHolder.qualificationAdapterTimePeriod.setText(timePeriod[i]);
    }

    @Override
    public int getItemCount() {
        // degree alone sets the count, so three degrees give rows 0 to 2.
        return degree.length;
    }

    /**
     * Looks up the row's three text views once, when the row is created.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        Context context;
        int degree[];
        int college[];
        int timePeriod[];

        TextView qualificationAdapterDegree;
        TextView qualificationAdapterCollege;
        TextView qualificationAdapterTimePeriod;

        public ImageViewHolder(@NonNull View itemView, Context context, int degree[], int college[], int timePeriod[]) {
            super(itemView);
            qualificationAdapterDegree = itemView.findViewById(R.id.adapter_qualification_tv_degree);
            qualificationAdapterCollege = itemView.findViewById(R.id.adapter_qualification_tv_college);
            qualificationAdapterTimePeriod = itemView.findViewById(R.id.adapter_qualification_tv_time_period);

            this.context = context;
            this.degree = degree;
            this.college = college;
            this.timePeriod = timePeriod;
        }
    }
}
