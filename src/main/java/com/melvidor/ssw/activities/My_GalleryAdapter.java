/*
 * Binds each gallery entry to a row showing its title, its date with the subtitle beneath, and
 * five thumbnails loaded with Picasso. The nine parallel lists come from MyGallery_Acivity and are
 * kept by reference. The row count follows ID, so every other list must be at least as long.
 * Tapping a thumbnail opens a dialog that loads the same image again in a larger view.
 */
package com.melvidor.ssw.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvidor.ssw.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class My_GalleryAdapter extends RecyclerView.Adapter<My_GalleryAdapter.AddCartViewHolder> {

    View itemView;

    Activity activity;

    /**
     * One builder is shared by all rows and replaced on every bind. Click listeners read this
     * field only when tapped, so they always use the latest builder.
     */
    AlertDialog.Builder alertadd;

    String language;

    List<String> ID = new ArrayList<>();

    List<String> IMAGE1 = new ArrayList<>();
    List<String> IMAGE2 = new ArrayList<>();
    List<String> IMAGE3 = new ArrayList<>();
    List<String> IMAGE4 = new ArrayList<>();
    List<String> IMAGE5 = new ArrayList<>();


    List<String> DATE = new ArrayList<>();
    List<String> SUBTITLE = new ArrayList<>();
    List<String> TITLE = new ArrayList<>();


    private int productCount = 0;

    ArrayList<String> mainlist;


    /**
     * Stores the caller's lists directly, so changes the activity makes to them show up here on
     * the next bind.
     */
    public My_GalleryAdapter(List<String> ID, List<String> IMAGE1, List<String> IMAGE2, List<String> IMAGE3, List<String> IMAGE4, List<String> IMAGE5, List<String> DATE, List<String> SUBTITLE, List<String> TITLE, MyGallery_Acivity activity) {

        this.ID = ID;

        this.IMAGE1 = IMAGE1;
        this.IMAGE2 = IMAGE2;
        this.IMAGE3 = IMAGE3;
        this.IMAGE4 = IMAGE4;
        this.IMAGE5 = IMAGE5;

        this.DATE = DATE;
        this.SUBTITLE = SUBTITLE;
        this.TITLE = TITLE;
        this.activity = activity;

    }

    @NonNull
    @Override
    public AddCartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // This field is overwritten by each new row, while each holder keeps its own reference to
        // its view.
        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_my_gallery, viewGroup, false);

        return new AddCartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddCartViewHolder holder, final int position) {

        holder.title.setText(TITLE.get(position));
        // Date and subtitle share one view, separated by a line break: date "D" and subtitle "S"
        // display as "D \nS".
        holder.date.setText(DATE.get(position) + " \n" + SUBTITLE.get(position));

        alertadd = new AlertDialog.Builder(activity);

        // Each image URL is the gallery upload path plus the entry id and the file name, so id "7"
        // and file "a.jpg" give .../upload/Gallery/7/a.jpg. fit() scales the image to the
        // ImageView's measured size.
        Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE1.get(position)).fit()
                .into(holder.image1);

        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap inflates a fresh view and sets it on the shared builder, so show()
                // creates a new dialog that contains only this image.
                LayoutInflater factory = LayoutInflater.from(activity);
                final View view = factory.inflate(R.layout.imageview_layout, null);
                alertadd.setView(view);

                ImageView imageView_image = view.findViewById(R.id.imageview);

                System.out.println("IMAGE DATA  ::  " + "http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE1.get(position));
                Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE1.get(position)).fit()
                        .into(imageView_image);
                alertadd.show();

            }
        });

        // Same pattern for the second to fifth images; an empty file name still produces a URL
        // ending in the id followed by "/".
        Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE2.get(position)).fit()
                .into(holder.image2);

        // position is the value from this bind, captured when the listener was created.
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = LayoutInflater.from(activity);
                final View view = factory.inflate(R.layout.imageview_layout, null);
                alertadd.setView(view);

                ImageView imageView_image = view.findViewById(R.id.imageview);

                Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE2.get(position)).fit()
                        .into(imageView_image);
                alertadd.show();
            }
        });

        Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE3.get(position)).fit()
                .into(holder.image3);

        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = LayoutInflater.from(activity);
                final View view = factory.inflate(R.layout.imageview_layout, null);
                alertadd.setView(view);

                ImageView imageView_image = view.findViewById(R.id.imageview);

                Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE3.get(position)).fit()
                        .into(imageView_image);
                alertadd.show();
            }
        });

        Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE4.get(position)).fit()
                .into(holder.image4);

        holder.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = LayoutInflater.from(activity);
                final View view = factory.inflate(R.layout.imageview_layout, null);
                alertadd.setView(view);

                ImageView imageView_image = view.findViewById(R.id.imageview);

                Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE4.get(position)).fit()
                        .into(imageView_image);
                alertadd.show();
            }
        });

        Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE5.get(position)).fit()
                .into(holder.image5);

        holder.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = LayoutInflater.from(activity);
                final View view = factory.inflate(R.layout.imageview_layout, null);
                alertadd.setView(view);

                ImageView imageView_image = view.findViewById(R.id.imageview);

                Picasso.get().load("http://backend.example/upload/Gallery/" + ID.get(position) + "/" + IMAGE5.get(position)).fit()
                        .into(imageView_image);
                alertadd.show();
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count comes only from ID; a shorter TITLE, DATE, SUBTITLE or image list makes
        // onBindViewHolder throw IndexOutOfBoundsException.
        return ID.size();
    }

    /**
     * Holds the seven views of one row, looked up once when the row is created so that binding
     * does not search for them again.
     */
    public class AddCartViewHolder extends RecyclerView.ViewHolder {

        ImageView image1, image2, image3, image4, image5;
        TextView title, date;


        public AddCartViewHolder(@NonNull View itemView) {

            super(itemView);

            title = itemView.findViewById(R.id.adapter_gallery_tv_title);
            date = itemView.findViewById(R.id.adapter_news_feed_tv_date);

            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
            image3 = itemView.findViewById(R.id.image3);
            image4 = itemView.findViewById(R.id.image4);
            image5 = itemView.findViewById(R.id.image5);

        }


    }

}
