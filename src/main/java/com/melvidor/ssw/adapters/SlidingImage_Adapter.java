/*
 * Pages through gallery images. Each page inflates a layout, has Picasso load the image from a
 * server path built from the gallery id and file name at the same position, and adds itself to the
 * container. The page object is the view itself, so isViewFromObject compares by identity and
 * destroyItem removes that same view. The page count comes from ImagesArray, so ID needs at least
 * as many entries.
 */
package com.melvidor.ssw.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvidor.ssw.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SlidingImage_Adapter extends PagerAdapter {

    LayoutInflater layoutInflater;
    List<String>
            ImagesArray = new ArrayList<>(),
            ID = new ArrayList<>();
    Context context;

    public SlidingImage_Adapter(Context applicationContext, List<String> ImagesArray, List<String> ID)
    {
        this.context = applicationContext;
        this.ImagesArray = ImagesArray;
        this.ID = ID;
        System.out.println("TESTING  2 :  "+applicationContext);
    }

    @Override
    public int getCount() {
        return ImagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view as the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.slidingimages_layout,container,false);
        ImageView imageView = view.findViewById(R.id.image);

        System.out.println("IMAGES SLIDER  ::  "+ImagesArray.get(position));

        // Gallery images are stored per gallery id on the server
        Picasso.get().load("http://app-backend.example/upload/Gallery/"+ID.get(position)+"/"+ImagesArray.get(position)).fit().into(imageView);
        // The pager does not add the page itself, so the view must be in the container before it
        // is returned.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view from instantiateItem. The cast requires the layout's root to be
        // a FrameLayout, or it throws ClassCastException.
        container.removeView((FrameLayout) object);
    }
}
