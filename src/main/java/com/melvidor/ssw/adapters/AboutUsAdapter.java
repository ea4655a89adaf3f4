/*
 * Binds two parallel resource arrays, image drawables and title strings, into rows that each show
 * a circular image and a title. The item count comes from the image array, so the title array must
 * be at least as long. Tapping any row shows the same warning toast, whichever row was tapped.
 */
package com.melvidor.ssw.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melvidor.ssw.R;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ImageViewHolder> {
    private int image[];
    private int title[];
    private Context context;

    /**
     * Keeps references to the arrays, which are read at bind time, so later changes to their
     * contents appear only after the list rebinds.
     */
    public AboutUsAdapter(int image[], int title[], Context context) {
        this.image = image;
        this.title = title;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_about_us, viewGroup, false);
        // Each holder receives the context and arrays so its click listener can reach them.
        return new ImageViewHolder(view, context, image, title);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // Index i picks the same position in both arrays for one row; for example, i = 1 uses
        // image[1] and title[1].
        imageViewHolder.aboutUsAdapterImage.setImageResource(image[i]);
        imageViewHolder.aboutUsAdapterTitle.setText(title[i]);
    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Context context;
        int image[];
        int title[];

        CircleImageView aboutUsAdapterImage;
        TextView aboutUsAdapterTitle;

        public ImageViewHolder(@NonNull View itemView, Context context, int image[], int title[]) {
            super(itemView);
            aboutUsAdapterImage = itemView.findViewById(R.id.adapter_about_us_civ_image);
            aboutUsAdapterTitle = itemView.findViewById(R.id.adapter_about_us_tv_title);

            // The whole row is clickable, with this holder as its listener.
            itemView.setOnClickListener(this);

            this.context = context;
            this.image = image;
            this.title = title;
        }

        @Override
        public void onClick(View v) {

            // The message is fixed and does not depend on the row's position.
            Toasty.warning(context, "-no data-", Toast.LENGTH_SHORT, true).show();
        }
    }
}
