/*
 * Lists each role of a play book as a checkable row. Which roles are chosen is tracked in a list
 * of RoleModel entries kept at the same indexes as the roles. Tapping a row flips that role's
 * entry and redraws. getSelections hands back the live list so the caller can read the choices.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.king.reading.App;
import com.king.reading.R;
import com.king.reading.ddb.PlayBook;
import com.king.reading.model.RoleModel;

import java.util.List;

public class PlayRoleAdapter extends BaseAdapter {

    private PlayBook playBook;
    private List<RoleModel> selections;
    private LayoutInflater inflater;

    /**
     * selections must have at least as many entries as playBook.roles, since getView reads it by
     * the role's position.
     */
    public PlayRoleAdapter(PlayBook playBook, List<RoleModel> selections) {
        this.playBook = playBook;
        this.selections = selections;

        inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (playBook.roles != null) {
            return playBook.roles.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through a ViewHolder kept in the view's tag, and they reuse the
        // listen-timer row layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listen_timer, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.chk_listen_timer_selected);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_listen_timer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(playBook.roles.get(position));
        holder.checkBox.setChecked(selections.get(position).isSelected());

        final ViewHolder temp = holder;
        // The listener is set again on every bind, so a recycled row always toggles the position
        // it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean selected = selections.get(position).isSelected();
                temp.checkBox.setChecked(!selected);
                // The entry is replaced with a new RoleModel that has the same name and the
                // flipped flag, rather than changed in place.
                selections.set(position, new RoleModel(selections.get(position).getName(), !selected));

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public List<RoleModel> getSelections() {
        return selections;
    }

    private class ViewHolder {
        private TextView textView;
        private CheckBox checkBox;
    }

}
