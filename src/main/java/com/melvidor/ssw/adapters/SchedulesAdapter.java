/*
 * Shows one row per schedule, built from parallel string lists where the entry at index i of each
 * list belongs to the same schedule. onCreateViewHolder inflates a row and the holder looks up its
 * views once. onBindViewHolder then fills the title, subtitle, date and place for a position. It
 * also makes the row's map image open the map screen with that schedule's latitude and longitude
 * strings. The row count comes from event alone.
 */
package com.melvidor.ssw.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvidor.ssw.R;
import com.melvidor.ssw.activities.GoogleMap_Activity;
import com.melvidor.ssw.activities.Schedule_Activity;

import java.util.ArrayList;
import java.util.List;

public class SchedulesAdapter  extends RecyclerView.Adapter<SchedulesAdapter.AddCartViewHolder>{

    private Context mContext;

    /**
     * The constructor replaces these empty defaults with the caller's lists. It stores the
     * references as given, without copying them.
     */
    List<String>
            event = new ArrayList<>(),
            sub_title = new ArrayList<>(),
            schedule_date = new ArrayList<>(),
            schedule_time = new ArrayList<>(),
            end_time = new ArrayList<>(),
            schedule_location = new ArrayList<>(),
            lat = new ArrayList<>(),
            log = new ArrayList<>();

    /**
     * Starts the map screen on tap; the constructor only accepts a Schedule_Activity here.
     */
    Activity activity;

    public SchedulesAdapter(List<String> event, List<String> sub_title, List<String> schedule_date, List<String> schedule_time, List<String> end_time, List<String> schedule_location, List<String> lat, List<String> log, Schedule_Activity activity, Context mContext) {
        this.event = event;
        this.sub_title = sub_title;
        this.schedule_date = schedule_date;
        this.schedule_time = schedule_time;
        this.end_time = end_time;
        this.schedule_location = schedule_location;
        this.lat = lat;
        this.log = log;
        this.activity = activity;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The field keeps only
        // the most recently inflated row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedules,parent,false);
        return new AddCartViewHolder(itemView);
    }

    View itemView;

    ArrayList<String> mainlist;


    @Override
    public void onBindViewHolder(@NonNull AddCartViewHolder holder, final int position) {

        holder.Event.setText(event.get(position));
        holder.SubTitle.setText(sub_title.get(position));
        holder.Date.setText(schedule_date.get(position));
        holder.Place.setText(schedule_location.get(position));

        // Open the map screen at this schedule's coordinates
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoogleMap_Activity.class);
                Bundle bundle = new Bundle();
                // The coordinates go out as the raw strings under keys "Lat" and "Long". lat and
                // log need an entry at this position, or get throws when the image is tapped.
                bundle.putString("Lat",lat.get(position));
                bundle.putString("Long",log.get(position));

                intent.putExtras(bundle);
                activity.startActivity(intent);

            }
        });

    }



    @Override
    public int getItemCount() {
        // Only event's size counts, so any other list that is shorter throws
        // IndexOutOfBoundsException when that row binds.
        return  event.size();
    }




    /**
     * Caches the row's views so that rebinding a recycled row does not repeat findViewById.
     */
    public class AddCartViewHolder extends RecyclerView.ViewHolder{

        TextView
                Place,Event,Date,SubTitle;
        ImageView image;

        public AddCartViewHolder(@NonNull View itemView) {
            super(itemView);

            Place = itemView.findViewById(R.id.adapter_schedules_tv_place);
            Event = itemView.findViewById(R.id.adapter_schedules_tv_title);
            Date = itemView.findViewById(R.id.adapter_schedules_tv_date);
            image = itemView.findViewById(R.id.adapter_schedules_ib_map);
            SubTitle = itemView.findViewById(R.id.adapter_schedules_tv_subtitle);
        }
    }
}
