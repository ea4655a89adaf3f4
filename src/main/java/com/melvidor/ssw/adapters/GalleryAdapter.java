/*
 * Shows gallery entries held as six parallel string lists, where index i of each list describes
 * the same entry. Each row shows a title, a date, a subtitle in its description view, and an image
 * that Picasso fetches from a path built from the entry's ID and image name. Tapping the image
 * opens a dialog that loads the same picture again. The number of rows comes from the ID list.
 */
package com.melvidor.ssw.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvidor.ssw.R;
import com.melvidor.ssw.activities.Gallery_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.AddCartViewHolder> {
    View itemView;
    ArrayList<String> mainlist;
    String language;

    /**
     * The constructor replaces these empty lists with the caller's lists, so the adapter shares
     * them rather than copying them.
     */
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
     * A new builder is made on each image tap, so every dialog starts fresh.
     */
    AlertDialog.Builder alertadd;

    /**
     * activity is used to build and inflate the image dialog; mContext is stored alongside it.
     */
    public GalleryAdapter(List<String> ID, List<String> IMAGE, List<String> descrption, List<String> date, List<String> title_sub, List<String> title, Gallery_Activity activity, Context mContext) {
        this.ID = ID;
        this.IMAGE = IMAGE;
        this.DESCRPTION = descrption;
        this.DATE = date;
        this.SUBTITLE = title_sub;
        this.TITLE = title;
        this.mContext = mContext;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new row is inflated into this field, which ends up holding only the most recently
        // created row.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_gallery, parent, false);
        return new AddCartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCartViewHolder holder, final int position) {

        // All lists are read at the same position, so each must have at least as many entries as
        // ID.
        holder.title.setText(TITLE.get(position));
        holder.date.setText(DATE.get(position));
        holder.descr.setVisibility(View.VISIBLE);
        // The description view is made visible and filled from the SUBTITLE entry.
        holder.descr.setText(SUBTITLE.get(position));
        System.out.println("IMAGE URL  :  http://media.example/upload/Gallery/"+ID.get(position) +"/"+ IMAGE.get(position));
        // fit() scales the download to the ImageView's measured size; for ID "7" and image
        // "a.jpg", the path ends in "7/a.jpg".
        Picasso.get().load("http://media.example/upload/Gallery/"+ID.get(position) +"/"+ IMAGE.get(position)).fit().into(holder.image);
        // A new listener is set on each bind, replacing the one from the row's previous use, and
        // it captures this bind's position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertadd = new AlertDialog.Builder(activity);
                LayoutInflater factory = LayoutInflater.from(activity);
                // Inflated with a null parent because the dialog becomes the view's container once
                // it is set.
                final View view1 = factory.inflate(R.layout.imageview_layout, null);
                alertadd.setView(view1);
                ImageView image = view1.findViewById(R.id.imageview);
                Picasso.get().load("http://media.example/upload/Gallery/"+ID.get(position) +"/"+ IMAGE.get(position)).fit().into(image);
                // The builder's show() creates and displays the dialog in one step.
                alertadd.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each of the other lists read during binding must be no shorter than ID.
        return ID.size();
    }

    /**
     * Caches one row's views so that binding does not repeat the lookups.
     */
    public class AddCartViewHolder extends RecyclerView.ViewHolder {
        TextView title, date, descr;
        ImageView image;

        public AddCartViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.adapter_gallery_tv_title);
            descr = itemView.findViewById(R.id.adapter_gallery_tv_description);
            date = itemView.findViewById(R.id.adapter_news_feed_tv_date);
            image = itemView.findViewById(R.id.adapter_gallery_civ_image);

        }
    }
}
