/*
 * Lists reports held as four parallel string lists and shows a title and a date in each row.
 * Tapping a row's card starts PDFViewActivity with that report's file entry under "PDF" and its ID
 * under "id". The row count comes from the ID list, and TITLE, DATE and FILE are read at the same
 * position, so each must be at least as long.
 */
package com.melvidor.ssw.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvidor.ssw.R;
import com.melvidor.ssw.activities.Report_Activity;
import com.melvidor.ssw.utilities.PDFViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ImageViewHolder> {
    List<String> ID = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();
    List<String> DATE = new ArrayList<>();
    List<String> FILE = new ArrayList<>();

    private Context context;
    Activity activity;

    /**
     * Keeps references to the caller's lists; context builds the launch intent and activity starts
     * it.
     */
    public ReportsAdapter(List<String> ID, List<String> TITLE, List<String> DATE, List<String> FILE, Report_Activity activity, Context context) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.DATE = DATE;
        this.FILE = FILE;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_reports, viewGroup, false);
        // The lists go to the holder together with its view.
        return new ImageViewHolder(view, context, ID, TITLE, FILE, DATE);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder,  final int position) {
        imageViewHolder.reportsAdapterTitle.setText(TITLE.get(position));
        imageViewHolder.reportsAdapterDate.setText(DATE.get(position));
        // The listener is set again on each bind, so a reused card opens the report for its
        // current position, captured here as a final value.
        imageViewHolder.pdflayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's file entry and ID travel as extras; for position 0 they are
                // FILE.get(0) and ID.get(0).
                Intent i = new Intent(context,PDFViewActivity.class);
                i.putExtra("PDF", FILE.get(position));
               i.putExtra("id", ID.get(position));
                // Starting from an activity rather than a plain context means no new-task flag is
                // needed.
                activity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // TITLE, DATE and FILE must each have at least this many entries.
        return ID.size();
    }

    /**
     * Finds the title, date and card views once when a row is created and keeps the lists it was
     * given.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView  reportsAdapterTitle;
        TextView reportsAdapterDate;
        CardView pdflayout;
        List<String> ID = new ArrayList<>();
        List<String> TITLE = new ArrayList<>();
        List<String> DATE = new ArrayList<>();
        List<String> FILE = new ArrayList<>();
        public ImageViewHolder(View itemView, Context context, List<String> ID, List<String> title, List<String> file, List<String> date) {
            super(itemView);
            reportsAdapterTitle = itemView.findViewById(R.id.adapter_reports_tv_title);
            reportsAdapterDate = itemView.findViewById(R.id.adapter_reports_tv_date);
            pdflayout = itemView.findViewById(R.id.pdflayout);
            this.context = context;
            this.TITLE = title;
            this.DATE = date;
            this.FILE = file;
        }
    }
}
