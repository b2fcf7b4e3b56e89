/*
 * Backs a single-choice list of listen-timer options read from the listen_timer string array. The
 * row at selectedIndex gets a checked box and the highlight color. setSelectedIndex moves that
 * mark and redraws the list.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.reading.App;
import com.king.reading.R;

import java.util.Arrays;
import java.util.List;

/**
 * 听力定时器选择列表适配
 */
public class ListenTimerAdapter extends BaseAdapter {

    private int selectedIndex;

    private final List<String> options;

    private LayoutInflater inflater;

    public ListenTimerAdapter(int selectedIndex) {
        inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        options = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.listen_timer));

        this.selectedIndex = selectedIndex;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The row count is fixed at 7 rather than taken from options, so the string array must
        // hold at least seven entries or getView fails on the index.
        return 7;
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item object or id; only the position identifies a row.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // convertView is ignored and a new row is inflated on every call, so each row's look comes
        // solely from selectedIndex.
        view = inflater.inflate(R.layout.item_listen_timer, viewGroup, false);
        TextView name = (TextView) view.findViewById(R.id.tv_listen_timer);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.chk_listen_timer_selected);

        // A selectedIndex outside 0 to 6, such as -1, leaves every row unchecked and black.
        if (i == selectedIndex) {
            checkBox.setChecked(true);
            name.setTextColor(App.getInstance().getResources().getColor(R.color.yellow_60));
        } else {
            checkBox.setChecked(false);
            name.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        }

        name.setText(options.get(i));

        return view;
    }


}
