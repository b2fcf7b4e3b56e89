/*
 * Lists the book's stairs and their sections as an expandable image catalogue for reading.
 * Clicking a section runs a permission check based on the user's info from MainActivity. If
 * allowed, it opens ReadingActivity; if not, it shows the VIP dialog. In both cases it first
 * stores the clicked stair and section in SysApplication, where TerCataTitleFragment reads them.
 * MainActivity can replace the catalogue through setStairs.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.king.reading.R;
import com.king.reading.activity.MainActivity;
import com.king.reading.activity.ReadingActivity;
import com.king.reading.adapter.ImageCatalogueExpandableListAdapter;
import com.king.reading.application.SysApplication;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.Utils;
import com.king.reading.widget.PinnedHeaderExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReadingCatalogueFragment extends Fragment implements ExpandableListView.OnChildClickListener, MainActivity.RefreshCatalogueListener {

    private PinnedHeaderExpandableListView content;
    private ImageCatalogueExpandableListAdapter adapter;
    private List<Stair> stairs = new ArrayList<Stair>();
    /**
     * Last page the user may read, derived from the permission number and the stairs; recomputed
     * whenever the stairs change.
     */
    private int endPage = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Filled only when empty, so attaching again does not duplicate the activity's stairs.
        if (stairs.size() == 0) {
            stairs.addAll(((MainActivity) activity).getStairs());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_catalogue, container, false);
        // The permission number is computed with argument 1, the same value that onChildClick
        // passes to permissionsControl.
        endPage = Utils.getEndPage(getActivity(), Utils.getPermissionNum(1, ((MainActivity) getActivity()).getUseInfors()), stairs);
        content = (PinnedHeaderExpandableListView) v.findViewById(R.id.expandableListView_content);
        // 去掉缺省的展开、折叠指示器
        content.setGroupIndicator(null);
        content.setHeaderView(getActivity().getLayoutInflater().inflate(R.layout.item_image_catalogue_stair, content, false), 0);
        adapter = new ImageCatalogueExpandableListAdapter(getActivity(), stairs, content, ((MainActivity) getActivity()).getFunctionType());
        content.setAdapter(adapter);
        // Every stair starts expanded so all sections are visible.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            content.expandGroup(i);
        }
        content.setOnChildClickListener(this);
        return v;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        boolean permission = Utils.permissionsControl(1, ((MainActivity) getActivity()).getUseInfors(), stairs, groupPosition, childPosition);
        // Stored before the permission branch, so the selection is recorded even when the VIP
        // dialog is shown.
        SysApplication.getInstance().setStair(stairs.get(groupPosition));
        SysApplication.getInstance().setSecondary(stairs.get(groupPosition).getSecondaries().get(childPosition));
        if (permission) {
            Intent i = new Intent(getActivity(), ReadingActivity.class);
            // The page range sent runs from the first stair's start page to the permitted endPage;
            // the clicked section goes through SysApplication.
            i.putExtra("startPage", ((MainActivity) getActivity()).getStairs().get(0).getStartPage());
            i.putExtra("endPage", endPage);
            getActivity().startActivity(i);
        } else {
            DialogUtil.createOpenVipDialog(getActivity(), ((MainActivity) getActivity()).getHandler());
        }
        // Returning true consumes the child click.
        return true;
    }

    @Override
    public void setStairs(List<Stair> stairs) {
        // Swaps the list reference and builds a new adapter, so the permitted end page is
        // recomputed for the new stairs.
        this.stairs = stairs;
        endPage = Utils.getEndPage(getActivity(), Utils.getPermissionNum(1, ((MainActivity) getActivity()).getUseInfors()), stairs);
        adapter = new ImageCatalogueExpandableListAdapter(getActivity(), stairs, content, ((MainActivity) getActivity()).getFunctionType());
        content.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            content.expandGroup(i);
        }
    }
    
    //获得pageXXX文件夹个数
    public int getPageNum() {
    	// Counts the direct subfolders of the current course folder whose names contain "page";
    	// returns 0 if the folder does not exist.
    	int num = 0;
    	File folder = new File(Configure.folder_Res + Utils.sharePreGet(getActivity(), "currCoursePath"));
    	if(folder.exists()){
    		for (File file : folder.listFiles()) {
    			if(file.exists() && file.isDirectory()){
    				if(file.getName().contains("page"))
    					num++;
    			}
    		}
    		return num;
    	}
    	
    	return num;
    }
}
