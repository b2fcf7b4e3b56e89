/*
 * Shows the result of a role-play round: it reads the average score from the RoleActScore extra,
 * shows it in the rating bar, and picks a face image and an encouragement by 10-point band. It
 * also lets the user pick roles again, which goes through a dialog that replies to the handler
 * with ROLE_ACT_GET_SELECT_ROLE. The handler stores the new selection in the application, starts a
 * fresh RoleActActivity and closes this screen. In onCreate, getData must run before initialize
 * and setResult, because both read score.
 */
package com.king.reading.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.application.SysApplication;
import com.king.reading.data.RoleAct;
import com.king.reading.data.RoleSelect;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.Utils;
import com.king.reading.widget.CustomRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色扮演结果界面
 * 
 */
public class RoleActResultActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = RoleActResultActivity.class.getSimpleName();
	
	private Handler handler;
	
	private ImageButton back;
	private TextView title;
	
	private ImageView expression;		// 表情
	private CustomRatingBar rating;		// 评星结果
	private TextView praise;			// 鼓励语
	private Button reAct;				// 继续进行角色扮演
	
	/**
	 * Stays 0 when the extra is missing, which falls into the lowest band.
	 */
	private float score = 0;
	
	private List<RoleSelect> selects = new ArrayList<RoleSelect>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roleact_result);
		
		getData();
		createHandler();
		
		initialize();
		setResult();
	}
	
	/**
	 * 控件的初始化
	 */
	private void initialize() {
		back = (ImageButton) this.findViewById(R.id.ib_tc_back);
		title = (TextView) this.findViewById(R.id.tv_tc_title);
		expression = (ImageView) this.findViewById(R.id.iv_rar_expression);
		rating = (CustomRatingBar) this.findViewById(R.id.crb_rar_result);
		praise = (TextView) this.findViewById(R.id.tv_rar_praise);
		reAct = (Button) this.findViewById(R.id.btn_rar_continue);
		
		back.setOnClickListener(this);
		reAct.setOnClickListener(this);
		
		// Relies on getData having already filled score.
		rating.setRating1(score);
		
		Stair stair = SysApplication.getInstance().getStair();
		Secondary secondary = SysApplication.getInstance().getSecondary();
		// The title comes from the application's current stair and secondary selection.
		String titleStr = Utils.organizeTitle(stair, secondary);
		title.setText(titleStr);
	}
	
	private void createHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case HandlerStrings.ROLE_ACT_GET_SELECT_ROLE :	// 角色选择完成，重新进行角色扮演
						// The dialog supplies a List of RoleSelect in msg.obj; the cast is
						// unchecked.
						selects = (List<RoleSelect>) msg.obj;
						SysApplication.getInstance().setRoleSelects(selects);
						Log.e(TAG, "selects: " + selects.size());
						
						// The new RoleActActivity reads the stored selection from the application,
						// so setRoleSelects must run first.
						Intent intent = new Intent(RoleActResultActivity.this , RoleActActivity.class);
						startActivity(intent);
						
						finish();
						break;
					default :
						break;
				}
			}
		};
	}

	/**
	 * 获取数据
	 */
	public void getData() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (bundle.containsKey("RoleActScore")) {
				Log.e("Bundle", "\u63a5\u6536activity\u53d1\u9001\u7684RoleActScore");
				score = bundle.getFloat("RoleActScore");
				Log.e(TAG, "score:" + score);
			}
		}
	}
	
	/**
	 * 设置结果显示
	 */
	private void setResult() {
		// Bands are [<60], [60,70), [70,80), [80,90), [>=90] mapped to indexes 0 to 4, so the
		// array needs five entries; for example 75 selects index 2 and exactly 60 selects index 1.
		String[] praiseStrs = getResources().getStringArray(R.array.role_act_encourages);
		int exp1 = R.drawable.expression_work_hard;
		String praiseStr = praiseStrs[0];
		
		if (score < 60) {
			exp1 = R.drawable.expression_work_hard;
			praiseStr = praiseStrs[0];
		} else if (score >= 60 && score < 70) {
			exp1 = R.drawable.expression_not_bad;
			praiseStr = praiseStrs[1];
		} else if (score >= 70 && score < 80) {
			exp1 = R.drawable.expression_so_good;
			praiseStr = praiseStrs[2];
		} else if (score >= 80 && score < 90) {
			exp1 = R.drawable.expression_really_good;
			praiseStr = praiseStrs[3];
		} else if (score >= 90) {
			exp1 = R.drawable.expression_so_cool;
			praiseStr = praiseStrs[4];
		}
		
		praise.setText(praiseStr);
		expression.setBackgroundResource(exp1);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.ib_tc_back :
				finish();
				break;
			case R.id.btn_rar_continue :
				List<RoleAct> roleActs = SysApplication.getInstance().getRoleActs();
				SysApplication.getInstance().getRoleSelects();
				
				// The dialog replies through the handler with ROLE_ACT_GET_SELECT_ROLE.
				DialogUtil.createChooseRoleDialog(this, Utils.getRoleList(roleActs), handler, true);
				break;
			default :
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back behaves like the title bar's back button and simply finishes the screen.
			back.performClick();
			result = true;
			break;
		default:
			break;
		}
		return result;
	}
}
