package com.king.reading.widget.drawer;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.view.View;

import com.king.reading.widget.drawer.model.interfaces.DrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a {@link Drawer}; {@link #build()} puts the drawer around the activity's content.
 */
public class DrawerBuilder {

    Activity activity;
    @ColorRes
    int sliderBackgroundColorRes;
    boolean translucentStatusBar;
    View header;
    final List<DrawerItem> items = new ArrayList<>();
    long selectedItem = -1;
    Drawer.OnDrawerListener onDrawerListener;
    Drawer.OnDrawerItemClickListener onDrawerItemClickListener;

    public DrawerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public DrawerBuilder withSliderBackgroundColorRes(@ColorRes int colorRes) {
        this.sliderBackgroundColorRes = colorRes;
        return this;
    }

    /** Lets the activity draw under the status bar; the drawer's own rows start below it. */
    public DrawerBuilder withTranslucentStatusBar(boolean translucent) {
        this.translucentStatusBar = translucent;
        return this;
    }

    /** A view shown above the rows. */
    public DrawerBuilder withHeader(View header) {
        this.header = header;
        return this;
    }

    /** The rows (the list is copied). */
    public DrawerBuilder withDrawerItems(List<? extends DrawerItem> drawerItems) {
        items.clear();
        items.addAll(drawerItems);
        return this;
    }

    /** Identifier of the row shown selected; -1 selects none. */
    public DrawerBuilder withSelectedItem(long identifier) {
        this.selectedItem = identifier;
        return this;
    }

    public DrawerBuilder withOnDrawerListener(Drawer.OnDrawerListener listener) {
        this.onDrawerListener = listener;
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) {
        this.onDrawerItemClickListener = listener;
        return this;
    }

    public Drawer build() {
        if (activity == null) {
            throw new IllegalStateException("withActivity was not called");
        }
        return new Drawer(this);
    }
}
