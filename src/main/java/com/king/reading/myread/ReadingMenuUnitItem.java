/*
 * Drawer row for a unit title beneath its module. bind copies the item's enabled and selected
 * state to the row. It gives the title a selectable background in the selected colour and a text
 * colour state list that switches between the normal and selected text colours, then writes the
 * stored title. getType returns 2, separating these rows from the module rows' 1.
 */
package com.king.reading.myread;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.widget.drawer.holder.TextHolder;
import com.king.reading.widget.drawer.model.DrawerItemBase;

import java.util.List;

public class ReadingMenuUnitItem extends DrawerItemBase<ReadingMenuUnitItem, ReadingMenuUnitItem.UnitViewHolder> {
    private TextHolder itemData;

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.item_reading_menu_unit;
    }

    public ReadingMenuUnitItem setItemData(String title) {
        itemData = new TextHolder(title);
        return this;
    }

    public TextHolder getItemData(){
        return itemData;
    }

    @Override
    public void bind(UnitViewHolder baseViewHolder, List iMulti) {
        super.bind(baseViewHolder, iMulti);
        //get the context
        Context ctx = baseViewHolder.itemView.getContext();
        baseViewHolder.itemView.setEnabled(isEnabled());

        baseViewHolder.itemView.setSelected(isSelected());

        int selectedColor = getSelectedColor(ctx);

        //set the colors for textViews
        ColorStateList colorStateList = getTextColorStateList(getColor(ctx), getSelectedTextColor(ctx));
        com.mikepenz.materialize.util.UIUtils.setBackground(baseViewHolder.titleView, com.mikepenz.materialize.util.UIUtils.getSelectableBackground(ctx, selectedColor, isSelectedBackgroundAnimated()));
        // setText below runs after this, so the text from setItemData is what the title ends up
        // with. setItemData must have been called, or getItemData() is null and binding throws.
        TextHolder.applyTo(getName(), baseViewHolder.titleView);
        baseViewHolder.titleView.setTextColor(colorStateList);
        //set the text for the name
        baseViewHolder.titleView.setText(getItemData().getText());

        onPostBindView(this, baseViewHolder.itemView);
    }

    @Override
    public UnitViewHolder createViewHolder(View view) {
        return new UnitViewHolder(view);
    }

    @Override
    public ReadingMenuUnitItem createPayload(List iMulti) {
        // No payload for partial rebinds; returns null.
        return null;
    }

    @Override
    public int getType() {
        return 2;
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        /**
         * Finds the title view once per holder.
         */
        private UnitViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_reading_detail_menu_unit);
        }
    }
}
