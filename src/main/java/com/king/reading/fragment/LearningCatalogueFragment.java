/*
 * Shows the catalogue as a pinned-header expandable list of Stair groups with Secondary children,
 * with every group expanded, using data taken from the host MainActivity. Tapping a child checks
 * permission through Utils.permissionsControl and records the chosen Stair and Secondary on
 * SysApplication. If allowed, the child's tertiaries go to MainActivity and its handler is told to
 * open the tertiary catalogue; if not, an open-VIP dialog is shown. MainActivity can push a new
 * list through setStairs, which rebuilds the adapter. The host must be MainActivity, since every
 * path casts to it.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.king.reading.R;
import com.king.reading.activity.MainActivity;
import com.king.reading.adapter.ImageCatalogueExpandableListAdapter;
import com.king.reading.application.SysApplication;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.Utils;
import com.king.reading.widget.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class LearningCatalogueFragment extends Fragment implements ExpandableListView.OnChildClickListener, MainActivity.RefreshCatalogueListener{
    private PinnedHeaderExpandableListView content;
    private ImageCatalogueExpandableListAdapter adapter;
    private List<Stair> stairs = new ArrayList<>();
    private int pageNum = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Copies the host's list only when empty, so attaching the same instance again does not
        // duplicate the groups.
        if(stairs.size()==0){
            stairs.addAll(((MainActivity)activity).getStairs());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_catalogue, container, false);
        content = (PinnedHeaderExpandableListView) view.findViewById(R.id.expandableListView_content);
        content.setGroupIndicator(null);
        // The pinned header is inflated from the same layout used for group rows.
        content.setHeaderView(getActivity().getLayoutInflater().inflate(R.layout.item_image_catalogue_stair, content, false), 0);
        adapter = new ImageCatalogueExpandableListAdapter(getActivity(), stairs, content, ((MainActivity)getActivity()).getFunctionType());
        content.setAdapter(adapter);

        // Every group is expanded so all children are visible at once; the group indicator is
        // hidden above.
        for(int i=0; i<adapter.getGroupCount(); i++){
            content.expandGroup(i);
        }
        content.setOnChildClickListener(this);
        return view;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The permission check is given kind 3, the user info from the host, and the tapped group
        // and child positions.
        boolean permission = Utils.permissionsControl(3, ((MainActivity)getActivity()).getUseInfors(), stairs, groupPosition, childPosition);
        // The selection is recorded on SysApplication before the permission result is used, so a
        // denied tap still updates the stored Stair and Secondary.
        SysApplication.getInstance().setStair(stairs.get(groupPosition));
        SysApplication.getInstance().setSecondary((Secondary)stairs.get(groupPosition).getSecondaries().get(childPosition));
        if(permission){
            ((MainActivity)getActivity()).setTertiaries(((Secondary)stairs.get(groupPosition).getSecondaries().get(childPosition)).getTertiaries());

            ((MainActivity)getActivity()).getHandler().sendEmptyMessage(HandlerStrings.TURNTO_TERTIARY_CATALAGUE);
        }else{
            DialogUtil.createOpenVipDialog(getActivity(), ((MainActivity)getActivity()).getHandler());
        }
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void setStairs(List<Stair> stairs) {
        // The field now refers to the caller's list rather than a copy; content must already
        // exist, so this needs onCreateView to have run.
        this.stairs = stairs;
        adapter = new ImageCatalogueExpandableListAdapter(getActivity(), stairs, content, ((MainActivity)getActivity()).getFunctionType());
        content.setAdapter(adapter);
        // The new adapter's groups are expanded again, as in onCreateView.
        for(int i=0; i<adapter.getGroupCount(); i++){
            content.expandGroup(i);
        }
    }
}
