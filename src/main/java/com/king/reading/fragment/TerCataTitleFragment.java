/*
 * Shows the title bar of the third-level catalogue, with a back button. The title is built from
 * the stair and section that ReadingCatalogueFragment stored in SysApplication when a section was
 * clicked. Back asks MainActivity's handler to close this catalogue level, through the
 * CLOSE_TERTIARY_CATALAGUE message.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.activity.MainActivity;
import com.king.reading.application.SysApplication;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.Utils;

public class TerCataTitleFragment extends Fragment implements View.OnClickListener {

    private TextView title;
    private ImageButton back;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tertiary_catalogue_title, container, false);
        title = (TextView) v.findViewById(R.id.tv_tc_title);
        back = (ImageButton) v.findViewById(R.id.ib_tc_back);
        back.setOnClickListener(this);

        // Read once when the view is created, so the title shows the section that was selected at
        // that moment.
        Stair s = SysApplication.getInstance().getStair();
        Secondary sc = SysApplication.getInstance().getSecondary();
        title.setText(Utils.organizeTitle(s, sc));
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_tc_back:
                // 返回上一级目录
                ((MainActivity) getActivity()).getHandler().sendEmptyMessage(HandlerStrings.CLOSE_TERTIARY_CATALAGUE);
            break;
        }
    }
}
