// Stand-in for the image loader base class of youth Banner 1.x (com.youth.banner), which no
// registry here serves: the app's BannerImageLoader extends it to put each banner image into the
// ImageView the Banner stand-in makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** The view of one page of the banner. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Shows the given image (one element of the list given to the banner) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
