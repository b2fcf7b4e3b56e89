/*
 * Row model for a banner: id is filled in after insert by BannerEntity_Table, and the other fields
 * are set by the caller.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class BannerEntity extends b_2 {

    public int id;

    public String url;

    public String bannerUrl;

    public int type;

    public int bannerId;

    /**
     * 分享图
     */
    public String shareImageUrl;
}
