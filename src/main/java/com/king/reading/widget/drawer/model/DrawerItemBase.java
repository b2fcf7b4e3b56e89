package com.king.reading.widget.drawer.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.reading.R;
import com.king.reading.widget.drawer.holder.TextHolder;
import com.king.reading.widget.drawer.model.item.DrawerItem;

import java.util.List;

/**
 * Base of the drawer rows: identifier, name, selected state and the row colours. The with*
 * setters return the item itself (Item) for chaining.
 */
@SuppressWarnings("unchecked")
public abstract class DrawerItemBase<Item, VH extends RecyclerView.ViewHolder> implements DrawerItem<VH> {

    private long identifier = -1;
    private boolean selected;
    private TextHolder name;
    @ColorRes
    private int selectedColorRes;
    @ColorInt
    private int textColor;
    private boolean textColorSet;

    public Item withIdentifier(long identifier) {
        this.identifier = identifier;
        return (Item) this;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    public Item withName(String name) {
        this.name = new TextHolder(name);
        return (Item) this;
    }

    public TextHolder getName() {
        return name;
    }

    public Item withSelectedColorRes(@ColorRes int selectedColorRes) {
        this.selectedColorRes = selectedColorRes;
        return (Item) this;
    }

    public Item withTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        this.textColorSet = true;
        return (Item) this;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectedBackgroundAnimated() {
        return true;
    }

    /** Background of the row while selected. */
    @ColorInt
    public int getSelectedColor(Context context) {
        return ContextCompat.getColor(context, selectedColorRes != 0 ? selectedColorRes : R.color.widget_drawer_selected);
    }

    /** Text colour of the row. */
    @ColorInt
    public int getColor(Context context) {
        return textColorSet ? textColor : ContextCompat.getColor(context, R.color.widget_drawer_text);
    }

    /** Text colour of the row while selected. */
    @ColorInt
    public int getSelectedTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.widget_drawer_selected_text);
    }

    protected ColorStateList getTextColorStateList(@ColorInt int color, @ColorInt int selectedColor) {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{selectedColor, color});
    }

    /** Subclasses call super first: this sets the row's selected state. */
    @Override
    public void bind(VH holder, List payloads) {
        holder.itemView.setSelected(isSelected());
    }

    /** A partial change to apply instead of a full bind; null (the default) asks for a full bind. */
    public Item createPayload(List payloads) {
        return null;
    }

    /** Called by subclasses at the end of bind, once the row's view is filled. */
    protected void onPostBindView(Item item, View view) {
    }
}
