/*
 * Drawer row for a module heading, with a title and an optional trial badge, built by
 * ReadPresenter.loadBook. bind shows the badge only on the row at adapter layout position 1, and
 * only when hideTrialBadge is false. Every other case makes it INVISIBLE, which keeps its space in
 * the layout. getType returns 1, distinct from the unit rows' 2, so the two row kinds can be told
 * apart.
 */
package com.king.reading.myread;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.widget.drawer.holder.TextHolder;
import com.king.reading.widget.drawer.model.DrawerItemBase;

import java.util.List;

public class ReadingMenuModuleItem extends DrawerItemBase<ReadingMenuModuleItem, ReadingMenuModuleItem.ModuleViewHolder> {
    private TextHolder itemData;
    /**
     * Set from the user's vip flag by loadBook; true hides the badge at every position.
     */
    private boolean hideTrialBadge;

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.item_reading_menu_module;
    }

    public ReadingMenuModuleItem setItemData(String title, boolean hideTrialBadge) {
        itemData = new TextHolder(title);
        this.hideTrialBadge = hideTrialBadge;
        return this;
    }

    public TextHolder getItemData(){
        return itemData;
    }

    @Override
    public void bind(ModuleViewHolder baseViewHolder, List iMulti) {
        super.bind(baseViewHolder, iMulti);

        //get the context
        Context ctx = baseViewHolder.itemView.getContext();
        baseViewHolder.itemView.setEnabled(isEnabled());
        // Both branches set visibility because RecyclerView reuses holders, so a badge shown for
        // one row would otherwise remain on another.
        if(baseViewHolder.getLayoutPosition() == 1 && !hideTrialBadge) {
            baseViewHolder.trialBadge.setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.trialBadge.setVisibility(View.INVISIBLE);
        }
        //set the text for the name
        TextHolder.applyToOrHide(getItemData(), baseViewHolder.titleView);
        //in case we reused the view
        baseViewHolder.itemView.setId(hashCode());

        onPostBindView(this, baseViewHolder.itemView);
    }

    @Override
    public ModuleViewHolder createViewHolder(View view) {
        return new ModuleViewHolder(view);
    }

    @Override
    public ReadingMenuModuleItem createPayload(List iMulti) {
        // No partial-update payload is built; returns null.
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }

    public static class ModuleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView trialBadge;

        /**
         * Looks up the title text and badge image once per holder, so bind does no view searching.
         */
        private ModuleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_reading_detail_menu_module);
            trialBadge = (ImageView)view.findViewById(R.id.iv_have_try);

        }
    }
}
