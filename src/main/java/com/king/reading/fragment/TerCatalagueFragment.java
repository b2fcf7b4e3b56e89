/*
 * Shows the third-level catalogue for the current stair and secondary as two swipeable grids, one
 * for follow-reading and one for role-play. Both lists are loaded from JSON files under the Res
 * folder when the view is created. Any loaded item equal to one held by the host MainActivity is
 * swapped for that activity's instance. The tab buttons and the ScrollLayout swipe keep the switch
 * background and text colours in step. Tapping a follow item stores it in SysApplication and opens
 * FollowActivity2. Tapping a role-play item loads its roles and opens a choose-role dialog; that
 * dialog's reply reaches the handler, which starts RoleActActivity.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.king.percent.support.PercentRelativeLayout;
import com.king.reading.R;
import com.king.reading.activity.FollowActivity2;
import com.king.reading.activity.MainActivity;
import com.king.reading.activity.RoleActActivity;
import com.king.reading.adapter.TertiaryCatalagueAdapter;
import com.king.reading.application.SysApplication;
import com.king.reading.data.RoleAct;
import com.king.reading.data.RoleSelect;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.data.Tertiary;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.JsonOperate;
import com.king.reading.util.Utils;
import com.king.reading.widget.ScrollLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TerCatalagueFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener, ScrollLayout.OnViewChangeListener{
	private final String TAG = "TerCatalagueFragment";

	// 切换键
	private Button follow, act;
	/**
	 * Declared as a RelativeLayout but filled with a PercentRelativeLayout; its background image
	 * shows which tab is active.
	 */
	private RelativeLayout switchRl;

	// 内容
	private ScrollLayout scrollLayout;
	private GridView followContent, roleActContent;

	private Handler handler;

	/**
	 * Canonical items taken from MainActivity on first attach; setMoudleTertiary substitutes these
	 * into the follow and role-play lists.
	 */
	private List<Tertiary> tertiaries = new ArrayList<Tertiary>();
	/**
	 * The adapters hold these exact list objects, so a grid position in onItemClick indexes
	 * straight into the matching list.
	 */
	private List<Tertiary> followTers = new ArrayList<Tertiary>();
	private List<Tertiary> roleActTers = new ArrayList<Tertiary>();

	private TertiaryCatalagueAdapter followAdapter;
	private TertiaryCatalagueAdapter roleActAdapter;

	private ImageView fDefaultImg,rDefaultImg;
	private TextView fDefaultText,rDefaultText;
	private PercentRelativeLayout fDefaultLayout,rDefaultLayout;
	
	private List<RoleSelect> selects = new ArrayList<RoleSelect>();

	/**
	 * Set to 1 or 2 only by tab clicks in onClick; a swipe handled by OnViewChange leaves it
	 * unchanged.
	 */
	private int type = 1;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fetched only while empty, so a later attach keeps the list already held; the cast needs
		// the host to be a MainActivity.
		if (tertiaries.size() == 0) {
			tertiaries = ((MainActivity) activity).getTertiaries();
		}
		
		// Rebuilt on every attach, so the dialog always gets a handler bound to the current
		// activity.
		createHandler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) getActivity()).setBottomBarVisiable(View.GONE);
		View view = inflater.inflate(R.layout.fragment_tertiary_catalogue,
				container, false);

		// The stored course path is joined directly to the stair ID, so any separator between them
		// must come from the stored value; e.g. course path "C1/", stair 2, secondary 5 gives
		// Res/C1/2/5/tertiarys_follow.json.
		try {
			followTers = JsonOperate.getTertiaryList(Configure.folder_Res
					+ Utils.sharePreGet(getActivity(), "currCoursePath")
					+ SysApplication.getInstance().getStair().getID()
					+ File.separator
					+ SysApplication.getInstance().getSecondary().getID()
					+ File.separator + Configure.TERTIARY_FOLLOW_JSON_NAME);

			roleActTers = JsonOperate.getTertiaryList(Configure.folder_Res
					+ Utils.sharePreGet(getActivity(), "currCoursePath")
					+ SysApplication.getInstance().getStair().getID()
					+ File.separator
					+ SysApplication.getInstance().getSecondary().getID()
					+ File.separator + Configure.TERTIARY_ROLEACT_JSON_NAME);

			Log.e(TAG, "followTers: " + followTers);
			Log.e(TAG, "roleActTers: " + roleActTers);
			// Runs after both loads and before the adapters are built, so the grids show the
			// activity's shared instances.
			setMoudleTertiary(followTers);
			setMoudleTertiary(roleActTers);
			Log.e(TAG, "followTers: " + followTers);
			Log.e(TAG, "roleActTers: " + roleActTers);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		switchRl = (PercentRelativeLayout) view.findViewById(R.id.rl_tc_switch);
		follow = (Button) view.findViewById(R.id.tv_tc_switch_follow);
		act = (Button) view.findViewById(R.id.tv_tc_switch_act);
		scrollLayout = (ScrollLayout) view.findViewById(R.id.sl_tc_content);
		followContent = (GridView) view.findViewById(R.id.gv_tc_follow_content);
		roleActContent = (GridView) view
				.findViewById(R.id.gv_tc_roleact_content);

		fDefaultLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_tc_follow_default);
		fDefaultImg = (ImageView) view.findViewById(R.id.iv_tc_follow_default);
		fDefaultText = (TextView) view.findViewById(R.id.tv_tc_follow_default);
		
		rDefaultLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_tc_role_default);
		rDefaultImg = (ImageView) view.findViewById(R.id.iv_tc_role_default);
		rDefaultText = (TextView) view.findViewById(R.id.tv_tc_role_default);
		// Must follow the findViewById calls above, because it toggles those views.
		setContentDisplay();

		followAdapter = new TertiaryCatalagueAdapter(getActivity(), followTers);
		roleActAdapter = new TertiaryCatalagueAdapter(getActivity(), roleActTers);
		followContent.setAdapter(followAdapter);
		roleActContent.setAdapter(roleActAdapter);

		follow.setOnClickListener(this);
		act.setOnClickListener(this);
		scrollLayout.SetOnViewChangeListener(this);

		followContent.setOnItemClickListener(this);
		roleActContent.setOnItemClickListener(this);

		return view;
	}

	/**
	 * Each pane is decided separately: a non-empty list shows its grid, while a null or empty list
	 * hides the grid and shows the placeholder image and message instead.
	 */
	private void setContentDisplay() {
		if (followTers!= null && followTers.size()>0) {
			followContent.setVisibility(View.VISIBLE);
			fDefaultLayout.setVisibility(View.GONE);
		}else {
			followContent.setVisibility(View.GONE);
			fDefaultLayout.setVisibility(View.VISIBLE);
			fDefaultImg.setBackgroundResource(R.drawable.icon_follow_notsupport);
			fDefaultText.setText(getActivity().getResources().getString(R.string.follow_no_content));
		}
		
		if (roleActTers!=null && roleActTers.size()>0) {
			roleActContent.setVisibility(View.VISIBLE);
			rDefaultLayout.setVisibility(View.GONE);
		}else {
			roleActContent.setVisibility(View.GONE);
			rDefaultLayout.setVisibility(View.VISIBLE);
			rDefaultImg.setBackgroundResource(R.drawable.icon_role_notsupport);
			rDefaultText.setText(getActivity().getResources().getString(R.string.roleact_no_content));
		}
	}

	/**
	 * Keeps size and order and replaces each element that equals one in tertiaries with the first
	 * equal element there; e.g. ters [A', B] and tertiaries [X, A] with A'.equals(A) becomes [A,
	 * B], and B stays as loaded.
	 */
	private void setMoudleTertiary(List<Tertiary> ters) {
		for (int i = 0; i < ters.size(); i++) {
			if (tertiaries.contains(ters.get(i))) {
				ters.set(i, tertiaries.get(tertiaries.indexOf(ters.get(i))));
			}
		}
	}

	/**
	 * Recreated on every attach and handed to the choose-role dialog. Only ROLE_ACT_GET_SELECT_ROLE is
	 * acted on; other codes are ignored.
	 */
	private void createHandler() {
		handler = new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				
				case HandlerStrings.ROLE_ACT_GET_SELECT_ROLE:// 角色选择
					// The message object is cast unchecked, so the sender must put a
					// List<RoleSelect> there; it overwrites the role list stored in onItemClick
					// before RoleActActivity starts.
					selects = (List<RoleSelect>) msg.obj;
					SysApplication.getInstance().setRoleSelects(selects);
					Log.e(TAG, "selects: " + selects.size());
					Intent intent = new Intent(getActivity(),
							RoleActActivity.class);
					getActivity().startActivity(intent);

					break;
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		// A tab click sets the mode flag and the switch visuals, then snaps the ScrollLayout to
		// screen 0 for follow or 1 for role-play.
		switch (v.getId()) {
		case R.id.tv_tc_switch_follow:
			type = 1;
			switchRl.setBackgroundResource(R.drawable.btn_switch_follow);
			follow.setTextColor(Color.WHITE);
			act.setTextColor(getActivity().getResources().getColor(
					R.color.bgCollor_green));
			scrollLayout.snapToScreen(0);
			break;
		case R.id.tv_tc_switch_act:
			type = 2;
			switchRl.setBackgroundResource(R.drawable.btn_switch_roleact);
			act.setTextColor(Color.WHITE);
			follow.setTextColor(getActivity().getResources().getColor(
					R.color.bgCollor_green));
			scrollLayout.snapToScreen(1);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked grid is told apart by its view id, and any parent other than the follow grid
		// is treated as the role-play grid.
		if (parent.getId() == R.id.gv_tc_follow_content) {

			// The selection goes through SysApplication only, because the intent carries no
			// extras.
			SysApplication.getInstance().setTertiary(followTers.get(position));

			Intent intent = new Intent(getActivity(), FollowActivity2.class);
			getActivity().startActivity(intent);

		} else {

			SysApplication.getInstance().setTertiary(roleActTers.get(position));

			Stair stair = SysApplication.getInstance().getStair();
			Secondary secondary = SysApplication.getInstance().getSecondary();

			try {
				// This path adds the tertiary ID as a further folder and uses "/" literally, e.g.
				// Res/C1/2/5/<tertiary ID>/roleAct.json.
				List<RoleAct> roleActs = JsonOperate.getRoleActList(Configure.folder_Res
						+ Utils.sharePreGet(getActivity(), "currCoursePath")
						+ stair.getID()
						+ "/"
						+ secondary.getID()
						+ "/"
						+ roleActTers.get(position).getID()
						+ "/"
						+ Configure.ROLEACT_JSON_NAME);
				// The role list and the roles derived from it are both stored globally before the
				// dialog opens, and the dialog gets this fragment's handler.
				if (roleActs != null && roleActs.size() > 0) {
					Log.e(TAG, "roleActs: " + roleActs.size());
					List<RoleSelect> roleSelects = Utils.getRoleList(roleActs);
					Log.e(TAG, "roleSelects: " + roleSelects.size());
					SysApplication.getInstance().setRoleActs(roleActs);
					SysApplication.getInstance().setRoleSelects(roleSelects);
					DialogUtil.createChooseRoleDialog(getActivity(), roleSelects,
							handler,true);
				}else {
					// An empty or null list and any exception during loading both show the same
					// no-content toast.
					Toast.makeText(getActivity(), "无角色扮演内容，请选择其它模块", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(getActivity(), "无角色扮演内容，请选择其它模块", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}

	@Override
	public void OnViewChange(int view) {
		// Mirrors the tab visuals from onClick when the user swipes, with 0 meaning follow and 1
		// meaning role-play; any other index changes nothing.
		if (view == 0) {
			switchRl.setBackgroundResource(R.drawable.btn_switch_follow);
			follow.setTextColor(Color.WHITE);
			act.setTextColor(getActivity().getResources().getColor(
					R.color.bgCollor_green));
		}else if(view == 1) {
			switchRl.setBackgroundResource(R.drawable.btn_switch_roleact);
			act.setTextColor(Color.WHITE);
			follow.setTextColor(getActivity().getResources().getColor(
					R.color.bgCollor_green));
		}
	}
}
