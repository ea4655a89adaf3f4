/*
 * Shows news entries held as parallel string lists, where index i of each list describes the same
 * entry. Each entry appears as a row of title, subtitle, date and description text. The row count
 * comes from the ID list, so every list read during binding must be at least that long.
 */
package com.melvidor.ssw.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvidor.ssw.R;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.AddCartViewHolder> {
    View itemView;
    ArrayList<String> mainlist;
    String language;

    List<String> ID = new ArrayList<>();
    List<String> IMAGE = new ArrayList<>();
    List<String> DESCRPTION = new ArrayList<>();
    List<String> DATE = new ArrayList<>();
    List<String> SUBTITLE = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();
    private int productCount = 0;
    private Context mContext;
    Activity activity;

    /**
     * Keeps references to the caller's lists rather than copies, so the caller's edits appear once
     * the list is notified or rebound.
     */
    public NewsFeedAdapter(List<String> ID, List<String> IMAGE, List<String> descrption, List<String> date, List<String> title_sub, List<String> title, FragmentActivity activity, Context mContext) {
        this.ID = ID;
        this.IMAGE = IMAGE;
        this.DESCRPTION = descrption;
        this.DATE = date;
        this.SUBTITLE = title_sub;
        this.TITLE = title;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each created row is inflated from the news feed layout into this field, which holds only
        // the latest one.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_newsfeed, parent, false);
        return new AddCartViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull AddCartViewHolder holder, int position) {

        // All four views read the same index; position 2, for example, reads element 2 of each
        // list.
        holder.title.setText(TITLE.get(position));
        holder.date.setText(DATE.get(position));
        holder.descr.setText(DESCRPTION.get(position));
        holder.subtitle.setText(SUBTITLE.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is taken from ID alone.
        return ID.size();
    }

    /**
     * Holds one row's four text views, looked up once when the row is created.
     */
    public class AddCartViewHolder extends RecyclerView.ViewHolder {
        TextView title, subtitle,date, descr;
        ImageView image;
        public AddCartViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.adapter_gallery_tv_title);
            descr = itemView.findViewById(R.id.adapter_gallery_tv_description);
            date = itemView.findViewById(R.id.adapter_news_feed_tv_date);
            subtitle = itemView.findViewById(R.id.adapter_gallery_tv_subtitle);
        }
    }
}
