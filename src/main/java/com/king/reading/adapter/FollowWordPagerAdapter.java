/*
 * Supplies one ViewPager page per mission item, each showing that item's image and word. Images
 * load through Glide with the given EncryptedFileLoader as the cache decoder. The word's
 * highlights come from the FollowItem at the same index when one exists. Because getItemPosition
 * reports every page as gone, calling notifyDataSetChanged after setWordInfos rebuilds all pages
 * and so shows the new highlights.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.king.reading.R;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.common.util.AppHelper;
import com.king.reading.ddb.MissionItem;
import com.king.reading.model.FollowItem;

import java.util.List;

public class FollowWordPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<MissionItem> missionItems;
    private List<FollowItem> wordInfos;
    private EncryptedFileLoader imageLoader;

    public FollowWordPagerAdapter(Activity activity, List<MissionItem> missionItems
            , List<FollowItem> wordInfos, EncryptedFileLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.missionItems = missionItems;
        this.wordInfos = wordInfos;
    }

    @Override
    public int getCount() {
        if (missionItems != null) {
            return missionItems.size();
        }
        return 0;
    }

    /**
     * Only swaps the list; pages already on screen keep their old text until the caller triggers
     * notifyDataSetChanged.
     */
    public void setWordInfos(List<FollowItem> wordInfos) {
        this.wordInfos = wordInfos;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.view_follow_word, null);
        final ImageView ivFollowWord = (ImageView) itemView.findViewById(R.id.image_follow_word);
        TextView tvFollowWord = (TextView) itemView.findViewById(R.id.tv_follow_word);
        itemView.setTag(position);

        // With the source data cached on disk and imageLoader as the cache decoder, files read
        // back from the disk cache pass through imageLoader before display.
        Glide.with(activity).load(missionItems.get(position).imageURL).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).cacheDecoder(imageLoader).into(ivFollowWord);

        bindWord(tvFollowWord, position);
        container.addView(itemView);
        return itemView;
    }


    /**
     * wordInfos may be shorter than missionItems: an index past its end, or an entry with no
     * highlights, leaves the plain word; wordInfos itself must not be null.
     */
    private void bindWord(TextView text, int pos) {
        text.setText(missionItems.get(pos).word);
        if (wordInfos.size() > pos && wordInfos.get(pos).getHighlights().size() > 0) {
            AppHelper.highlightWords(text, wordInfos.get(pos).getHighlights());
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Stops the page's image load, so a page built again loads it anew.
        Glide.clear((ImageView) ((View) view).findViewById(R.id.image_follow_word));
        container.removeView((View) view);
    }
}
