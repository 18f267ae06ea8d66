/*
 * Pages through a list of image URLs, creating one ImageView per page and loading its URL through
 * the app's image loader. The view itself is returned as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class SwitchImagePageAdapter extends PagerAdapter {

    /**
     * Raw list whose elements are cast to String in instantiateItem. When it is null, as after the
     * no-argument constructor, getCount reports zero pages.
     */
    private ArrayList images;
    private String[] titles;

    public SwitchImagePageAdapter(){}

    public SwitchImagePageAdapter(ArrayList images, String[] titles){
        this.images = images;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by page position, so titles needs an entry for every image.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String entity = (String) images.get(position);
        ImageView img = new ImageView(container.getContext());
        ArmsUtils.obtainAppComponentFromContext(container.getContext()).imageLoader().loadImage(container.getContext(), ImageRequestBuilder.builder().withUrl(entity).withImageView(img).build());
        container.addView(img);
        return img;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
