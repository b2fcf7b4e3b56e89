/*
 * Builds the drawer from a DrawerBuilder in one pass. The constructor moves the activity's current
 * content into a new DrawerLayout, builds the slider with an optional header above a RecyclerView,
 * and applies the initial selection without a click. The items list is shared by Drawer and its
 * inner RowAdapter, and each method that changes the list or an item's selection notifies the
 * adapter afterwards. Row taps go through onRowClick, which selects the tapped row, asks the click
 * listener, and closes the drawer unless the listener returns true. Only views already inside
 * android.R.id.content at construction are moved, so the activity's content must be set before
 * build.
 */
package com.king.reading.widget.drawer;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.reading.widget.drawer.model.interfaces.DrawerItem;
import com.king.reading.widget.drawer.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A navigation drawer around an activity's content: a DrawerLayout replaces the content of the
 * activity's window. Its children are, in order: 0 an unused placeholder (GONE), 1 a RelativeLayout
 * holding a zero-height placeholder (0) and the activity's former content (1, and on), 2 the
 * slider (header view and list of rows) at the start edge. Callers rely on children 1 and 1.1.
 */
public class Drawer {

    private final DrawerLayout drawerLayout;
    private final LinearLayout slider;
    private final RecyclerView list;
    /**
     * The adapter reads this list directly, so any change to it must be followed by a notify call
     * on the adapter.
     */
    private final List<DrawerItem> items;
    private final RowAdapter adapter = new RowAdapter();
    /**
     * May be null; every use checks for that first.
     */
    private final OnDrawerItemClickListener itemClickListener;

    Drawer(DrawerBuilder builder) {
        final Activity activity = builder.activity;
        // Copied, so changes to the builder after build don't reach the drawer.
        items = new ArrayList<>(builder.items);
        itemClickListener = builder.onDrawerItemClickListener;

        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        RelativeLayout content = new RelativeLayout(activity);
        // Added first so that it sits at index 0 and the moved content starts at index 1.
        content.addView(new View(activity), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Always takes index 0 because each removal shifts the rest down; this keeps the children
        // in their original order.
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            // Each moved child gets new full-size params in place of the ones it had.
            content.addView(child, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        slider = new LinearLayout(activity);
        slider.setOrientation(LinearLayout.VERTICAL);
        // Clickable so taps on empty parts of the slider are consumed instead of reaching the
        // content behind it.
        slider.setClickable(true);
        // 0 is the builder's default and means no colour was set, so the background is left
        // untouched.
        if (builder.sliderBackgroundColorRes != 0) {
            slider.setBackgroundColor(ContextCompat.getColor(activity, builder.sliderBackgroundColorRes));
        }
        if (builder.translucentStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The translucent flag lets the window draw under the status bar, so the slider is
            // padded down by its height to keep the header and rows below it.
            slider.setPadding(0, statusBarHeight(activity), 0, 0);
        }
        if (builder.header != null) {
            slider.addView(builder.header, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Height 0 with weight 1 makes the list fill whatever height the header leaves.
        slider.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        drawerLayout = new DrawerLayout(activity);
        // A ViewGroup: the main screen takes child 0 as one.
        View placeholder = new android.widget.FrameLayout(activity);
        placeholder.setVisibility(View.GONE);
        drawerLayout.addView(placeholder, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen minus 56dp, capped at 320dp. At density 3 on a 1080px screen:
        // min(1080-168, 960) = 912px. On a 1440px screen: min(1440-168, 960) = 960px.
        int width = Math.min(screenWidth - DensityUtil.dp2px(activity, 56), DensityUtil.dp2px(activity, 320));
        // Gravity.START is what makes DrawerLayout treat the slider as a drawer rather than
        // content.
        drawerLayout.addView(slider, new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        root.addView(drawerLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final OnDrawerListener listener = builder.onDrawerListener;
        if (listener != null) {
            // Only slide, open and close events are forwarded; state changes are dropped.
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    listener.onDrawerSlide(drawerView, slideOffset);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    listener.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    listener.onDrawerClosed(drawerView);
                }
            });
        }
        // Uses the builder's identifier, -1 by default, which selects nothing. It passes false so
        // that building never fires the click listener.
        setSelection(builder.selectedItem, false);
    }

    private static int statusBarHeight(Activity activity) {
        // Looks the platform dimension up by name; if it is not found the id is 0 and no padding
        // is added.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(slider);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(slider);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(slider);
    }

    /** Redraws the row of an item whose settings changed. */
    public void updateItem(DrawerItem item) {
        // indexOf uses equals and finds only the first match; an item not in the list changes
        // nothing.
        int position = items.indexOf(item);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    public void addItem(DrawerItem item) {
        items.add(item);
        // The new row is always at the last position, since the item was appended.
        adapter.notifyItemInserted(items.size() - 1);
    }

    /** The item with the given identifier, or null. */
    public DrawerItem getDrawerItem(long identifier) {
        // Linear scan; with duplicate identifiers the first item wins.
        for (DrawerItem item : items) {
            if (item.getIdentifier() == identifier) {
                return item;
            }
        }
        return null;
    }

    /**
     * Selects the item with the given identifier (-1: none); with fireOnClick the click listener
     * hears of it as of a click.
     */
    public void setSelection(long identifier, boolean fireOnClick) {
        // Every item whose identifier matches is marked selected, but only the first is reported.
        // With identifiers [1, 2, 2], setSelection(2, true) selects positions 1 and 2 and calls
        // the listener with position 1.
        int selected = -1;
        for (int i = 0; i < items.size(); i++) {
            // -1 never matches, so even an item whose identifier is -1 stays unselected.
            boolean match = identifier != -1 && items.get(i).getIdentifier() == identifier;
            items.get(i).setSelected(match);
            if (match && selected < 0) {
                selected = i;
            }
        }
        adapter.notifyDataSetChanged();
        if (fireOnClick && selected >= 0 && itemClickListener != null) {
            // findViewByPosition returns null when that row isn't laid out, so the listener may
            // get a null view. Its return value is ignored here and the drawer stays as it is.
            itemClickListener.onItemClick(list.getLayoutManager().findViewByPosition(selected), selected, items.get(selected));
        }
    }

    private void onRowClick(View view, int position) {
        // getAdapterPosition can be -1 while the list is changing, hence the bounds check. A
        // disabled item is ignored entirely: no selection and no listener call.
        if (position < 0 || position >= items.size() || !items.get(position).isEnabled()) {
            return;
        }
        DrawerItem item = items.get(position);
        for (DrawerItem other : items) {
            // Compares by identity, so exactly one row ends up selected, unlike setSelection.
            other.setSelected(other == item);
        }
        adapter.notifyDataSetChanged();
        // With no listener, the drawer always closes after a tap.
        boolean keepOpen = itemClickListener != null && itemClickListener.onItemClick(view, position, item);
        if (!keepOpen) {
            closeDrawer();
        }
    }

    public interface OnDrawerItemClickListener {
        /** Return true to keep the drawer open. */
        boolean onItemClick(View view, int position, DrawerItem drawerItem);
    }

    public interface OnDrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerSlide(View drawerView, float slideOffset);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type is the view type, so rows of the same type share recycled holders.
            return items.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the first item that has this type, so all items sharing a type must
            // use the same layout and holder class.
            for (DrawerItem item : items) {
                if (item.getType() == viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
                    return item.createViewHolder(view);
                }
            }
            throw new IllegalStateException("No drawer item of type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Always an empty payload list, so each bind is a full bind.
            items.get(position).bind(holder, Collections.emptyList());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that moved since binding reports
                    // where it is now.
                    onRowClick(v, holder.getAdapterPosition());
                }
            });
        }
    }
}
