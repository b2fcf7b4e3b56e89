/*
 * Shows the main screen's title bar: a module title and the course name. The first entry of
 * MainActivity's menu is the initial title. MainActivity later calls setTitle through
 * RefreshTitleListener to change both texts.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.activity.MainActivity;
import com.king.reading.util.Utils;

public class MainTitleFragment extends Fragment implements MainActivity.RefreshTitleListener {

    // 模块级标题
    private TextView title;
    // 课程名称
    private TextView courseName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_title, container, false);
        title = (TextView) view.findViewById(R.id.tv_main_menu);
        courseName = (TextView) view.findViewById(R.id.tv_main_courseName);
        // Needs the fragment to be attached to MainActivity.
        title.setText(((MainActivity) getActivity()).getMainMenu()[0]);
        return view;
    }

    @Override
    public void setTitle(String moduleTitle, int visibility) {
        title.setText(moduleTitle);
        // The course name is read again from the "Grade_Term" preference on every call, and the
        // visibility passed in decides whether it shows.
        courseName.setText(Utils.sharePreGet(getActivity(), "Grade_Term"));
        courseName.setVisibility(visibility);
    }
}
