/*
 * PagerAdapter that makes one ImageView per page and has Picasso load the URL at that position
 * into it, cropping to fill. Each page's view is its own key: instantiateItem returns the view,
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.melvidor.ssw.fragments;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageAdapter extends PagerAdapter {


    Context mContext;
    List<String> imagesArray;

    /**
     * Sets only the context; imagesArray stays null, and getCount reads it.
     */
    ImageAdapter(Context context) {
        mContext = context;
    }

    public ImageAdapter(FragmentActivity fragmentActivity, List<String> imagesArray) {
        this.mContext = fragmentActivity;
        this.imagesArray = imagesArray;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get().load(imagesArray.get(position)).fit().into(imageView);
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);

    }

    @Override
    public int getCount() {
        return imagesArray.size();
    }
}
