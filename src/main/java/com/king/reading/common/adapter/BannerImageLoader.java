package com.king.reading.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.king.reading.ddb.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * Puts a home banner's image into a page of the banner view.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = path instanceof Banner ? ((Banner) path).bannerUrl : String.valueOf(path);
        Glide.with(context).load(url).into(imageView);
    }
}
