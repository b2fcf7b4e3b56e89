/*
 * Holds the settings for one state view: an image resource, a title, a subtitle, whether a retry
 * control shows and the listener for it. Each setter stores its value and returns the same object
 * so calls can chain. The getters hand the values back as stored, with zero, false or null for
 * anything never set.
 */
package com.king.reading.widget.statelayout;

import android.support.annotation.DrawableRes;
import android.view.View;

import java.io.Serializable;

public class StateLayoutConfig implements Serializable {

    @DrawableRes
    private int imageRes;

    private boolean retryVisible;

    private String title;

    private String subtitle;

    private View.OnClickListener retryListener;

    public StateLayoutConfig setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    /**
     * Takes no argument, so retry visibility can only be switched on; it stays false until this is
     * called.
     */
    public StateLayoutConfig setRetryVisible() {
        this.retryVisible = true;
        return this;
    }

    public StateLayoutConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public StateLayoutConfig setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public StateLayoutConfig setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isRetryVisible() {
        return retryVisible;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }
}
