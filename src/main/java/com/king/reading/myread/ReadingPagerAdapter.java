/*
 * Supplies one ViewPager page per Page entry. Each page view is inflated, attached to the
 * container and returned as its own key, and its encrypted image is loaded with Glide, using the
 * injected EncryptedFileLoader to decode from the disk cache. When the bitmap arrives, the Page,
 * bitmap and position go to the page's MyPageLayout, and the load is reported to an optional
 * PageEventListener as started, ready or failed. The adapter also registers itself as each
 * layout's line-tap listener and forwards taps to an optional PageScrollListener. Each page view
 * gets its position as id and its MyPageLayout as a tag under R.id.Read_Page, so callers can reach
 * a page's layout from its view.
 */
package com.king.reading.myread;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.ddb.Page;

import java.util.List;

public class ReadingPagerAdapter extends PagerAdapter implements MyPageLayout.OnPageListener{
    private List<Page> pages;
    private final EncryptedFileLoader decryptionFactory;
    private BaseActivity activity;
    private PageEventListener pageListener;
    private PageScrollListener scrollListener;

    public ReadingPagerAdapter(BaseActivity activity,  List<Page> pages, EncryptedFileLoader decryptionFactory) {
        this.activity = activity;
        this.decryptionFactory = decryptionFactory;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // pages must be non-null; the count follows the list's current size.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.e("MyReadingPagerAdapter","destroyItem----position="+position);
        container.removeView((View) object);
    }



    public void setPageListener(PageEventListener pageListener){
        this.pageListener = pageListener;
    }

    public void setScrollListener(PageScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, then attached with addView at the end of this method.
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_reading_page, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_reading_textbook);
        final MyPageLayout pageLayout = (MyPageLayout) view.findViewById(R.id.pageLayout_item_reading_textbook);
        pageLayout.setOnPageListener(this);
        view.setId(position);
        view.setTag(R.id.Read_Page,pageLayout);

        Glide.with(activity)
                .load(pages.get(position).encryptImageURL)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        if(pageListener!=null){
                            pageListener.onLoadFailed();
                        }

                        // Returning false leaves Glide's normal failure handling in place after
                        // the listener has been told.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets the target below receive the drawable.
                        return false;
                    }
                })
                .cacheDecoder(decryptionFactory)
                .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        super.onLoadStarted(drawable);
                        if(pageListener!=null){
                            pageListener.onLoadStarted();
                        }
                    }

                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // The Page entry is checked again when the image arrives. An empty entry
                        // with a listener is reported as a failure; in every other case the bitmap
                        // goes to the layout, followed by onPageReady when a listener is set.
                        if( ObjectUtils.isEmpty(pages.get(position)) && ObjectUtils.isNotEmpty(pageListener)) {
                            pageListener.onLoadFailed();
                        }else {
                            // The cast assumes Glide delivered a bitmap drawable; any other
                            // drawable type throws ClassCastException here.
                            pageLayout.setPage(pages.get(position), ((GlideBitmapDrawable) resource).getBitmap(), position);
                            if (pageListener != null) {
                                pageListener.onPageReady(position);
                            }
                        }
                    }
                });

        container.addView(view);
        return view;
    }

    private class PageViewHolder{
        public ViewGroup container;
        public MyPageLayout pageLayout;
        public ImageView imageView;

        public PageViewHolder(ViewGroup container, MyPageLayout pageLayout, ImageView imageView) {
            this.container = container;
            this.pageLayout = pageLayout;
            this.imageView = imageView;
        }
    }

    /**
     * For one page, onLoadStarted comes first, then onPageReady with its position on success, or
     * onLoadFailed on a load error or an empty Page entry.
     */
    public interface PageEventListener{
        void onPageReady(int position);
        void onLoadStarted();
        void onLoadFailed();

    }


    @Override
    public void onLineClick(int start, int end) {
        // Forwards the line tapped on MyPageLayout and its page unchanged, as top and bottom.
        if(scrollListener != null){
            scrollListener.onPageScrolled(start, end);
        }
    }

    /**
     * Receives the two values from MyPageLayout's line taps as top and bottom.
     */
    public interface PageScrollListener{
        void onPageScrolled(int top, int bottom);
    }
}
