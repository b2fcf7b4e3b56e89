/*
 * A row that fills an inflated widget_drawer_item layout from its own fields in bind. It returns
 * the same resource as both type and layout, so every PrimaryDrawerItem shares one kind of holder.
 * Because holders are reused between items, bind sets each view's colour and visibility in both
 * branches rather than only when a value is present.
 */
package com.king.reading.widget.drawer.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.widget.MaterialBadgeTextView;
import com.king.reading.widget.drawer.holder.TextHolder;

import java.util.List;

/**
 * A drawer row with icon, name, description and badge.
 */
public class PrimaryDrawerItem extends DrawerItemBase<PrimaryDrawerItem, PrimaryDrawerItem.ViewHolder> {

    /**
     * When null, bind hides the description view.
     */
    private TextHolder description;
    /**
     * 0 keeps the colour the layout gave the description, captured by the holder.
     */
    @ColorRes
    private int descriptionTextColorRes;
    /**
     * 0 hides the icon.
     */
    @DrawableRes
    private int iconRes;
    private String badge;

    public PrimaryDrawerItem withDescription(String description) {
        this.description = new TextHolder(description);
        return this;
    }

    public PrimaryDrawerItem withDescriptionTextColorRes(@ColorRes int colorRes) {
        this.descriptionTextColorRes = colorRes;
        return this;
    }

    public PrimaryDrawerItem withIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** null hides the badge, "" shows a dot, any other text a badge with that text. */
    public PrimaryDrawerItem withBadge(String badge) {
        this.badge = badge;
        return this;
    }

    @Override
    public int getType() {
        // The type equals the layout id, which keeps it distinct from any row type that uses a
        // different layout.
        return R.layout.widget_drawer_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.widget_drawer_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, List payloads) {
        // Runs first so the row's selected state is set before the state-based background and text
        // colours below depend on it.
        super.bind(holder, payloads);
        Context context = holder.itemView.getContext();
        // Built fresh on each bind: the selected colour while the row is selected, transparent
        // otherwise.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(getSelectedColor(context)));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        holder.itemView.setBackground(background);

        TextHolder.applyTo(getName(), holder.name);
        // The name colour switches between normal and selected along with the row's selected
        // state.
        holder.name.setTextColor(getTextColorStateList(getColor(context), getSelectedTextColor(context)));
        TextHolder.applyToOrHide(description, holder.description);
        if (descriptionTextColorRes != 0) {
            holder.description.setTextColor(ContextCompat.getColor(context, descriptionTextColorRes));
        } else {
            // Restores the layout's own colours; without this, a reused holder would keep a colour
            // set by another item.
            holder.description.setTextColor(holder.defaultDescriptionColors);
        }
        if (iconRes != 0) {
            holder.icon.setImageResource(iconRes);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // Three cases: null hides the badge, an empty string shows a dot, and any other text is
        // shown as the badge count.
        if (badge == null) {
            holder.badge.setVisibility(View.GONE);
        } else {
            if (badge.isEmpty()) {
                holder.badge.showDot();
            } else {
                holder.badge.setBadgeCount(badge);
            }
            holder.badge.setVisibility(View.VISIBLE);
        }
        // The base hook does nothing unless a subclass overrides it.
        onPostBindView(this, holder.itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView description;
        private final MaterialBadgeTextView badge;
        private final ColorStateList defaultDescriptionColors;

        private ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.widget_drawer_icon);
            name = (TextView) view.findViewById(R.id.widget_drawer_name);
            description = (TextView) view.findViewById(R.id.widget_drawer_description);
            // Captured once, before any bind changes the colour, so bind can restore it later.
            defaultDescriptionColors = description.getTextColors();
            badge = (MaterialBadgeTextView) view.findViewById(R.id.widget_drawer_badge);
        }
    }
}
