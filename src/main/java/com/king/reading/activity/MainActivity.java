/*
 * Main screen with a four-tab bottom bar that swaps fragments between two containers, a top title
 * bar and a catalogue area. The catalogue data (stairs) is parsed from catalogue.json under the
 * current course path and handed to the application object and to the catalogue fragments.
 * onResume parses it again when the stored course ID has changed since the previous resume. A tab
 * can be chosen by a click or by the "functionType" extra of a new intent; either way the choice
 * flows through setBottomBarState, switchFragment and the title fragment. Fragments use the
 * Handler to enter or leave the tertiary catalogue or to open the purchase screen.
 */
package com.king.reading.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.reading.R;
import com.king.reading.application.SysApplication;
import com.king.reading.data.Stair;
import com.king.reading.data.Tertiary;
import com.king.reading.data.UseInfor;
import com.king.reading.fragment.LearningCatalogueFragment;
import com.king.reading.fragment.ListenCatalogueFragment;
import com.king.reading.fragment.MainTitleFragment;
import com.king.reading.fragment.Myself_Fragment;
import com.king.reading.fragment.ReadingCatalogueFragment;
import com.king.reading.fragment.TerCataTitleFragment;
import com.king.reading.fragment.TerCatalagueFragment;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.JsonOperate;
import com.king.reading.util.Update_Res;
import com.king.reading.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = "MainActivity";
	/**
	 * Tab titles from R.array.main_menu, indexed by functionType 0 to 3; onResume reads
	 * mainMenu[functionType], so the array needs at least four entries.
	 */
	private String[] mainMenu;//菜单
	private Context context = this;

	// fragment标签
	private final String readingCatalogueTag = "readingCatalogue";
	private final String learningCatalogueTag = "learningCatalogue";
	private final String listenCatalogueTag = "listenCatalogue";
	private final String mainTitleTag = "mainTitle";
	private final String terCataTitleTag = "terCataTitle";
	/**
	 * onKeyDown checks whether the fragment under this tag is added to decide where Back goes.
	 */
	private final String terCatalagueTag = "terCatalague";
	private final String mySelfTag = "mySelf";

	/**
	 * Assigned in initialize; switchFragment calls setBottomBarVisiable, which dereferences it, so
	 * initialize must run before the first switchFragment.
	 */
	private ViewGroup bottomBarLayout;

	/**
	 * getData fills this list once; onResume may replace the whole reference, so a list obtained
	 * earlier from getStairs can stop matching the current course.
	 */
	private List<Stair> stairs = new ArrayList<Stair>();
	/**
	 * Built in createHandler before initialize; fragments reach it through getHandler.
	 */
	private Handler handler;

	// 底部导航栏
	private RelativeLayout[] rlBottomBar = new PercentRelativeLayout[4];
	/**
	 * Parallel per-tab arrays: index 0 reading, 1 listening, 2 learning, 3 personal, matching the
	 * functionType values.
	 */
	private ImageView[] imgBottomBar = new ImageView[4];
	private TextView[] tBottomBar = new TextView[4];
	/**
	 * Drawable ids for the selected and unselected icon of each tab, filled in initialize.
	 */
	private int[] pressedIcon = new int[4];
	private int[] normalIcon = new int[4];

	// 记住最后一个按下的功能
	private int functionType = 0;

	/**
	 * Refreshed from the FragmentManager by tag at every switchFragment call, so each stays null
	 * until that fragment has been added once.
	 */
	private MainTitleFragment mainTitleFragment;
	private LearningCatalogueFragment learningCatalogueFragment;
	private TerCataTitleFragment terCataTitleFragment;
	private ListenCatalogueFragment listenCatalogueFragment;
	private ReadingCatalogueFragment readingCatalogueFragment;
	private TerCatalagueFragment terCatalagueFragment;
	private Myself_Fragment myself_ListFragment;
	

	/**
	 * Only stored and returned here through setTertiaries and getTertiaries.
	 */
	private List<Tertiary> tertiaries = new ArrayList<Tertiary>();
	/**
	 * Parsed again in onCreate and onResume; a JSONException leaves the previous list in place.
	 */
	private List<UseInfor> useInfors = new ArrayList<UseInfor>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The handler is created first so that it exists before any fragment can ask for it.
		createHandler();

		initialize();
		//检测资源包更新
		Log.e(TAG,"onCreate检查资源包更新 ");
		// The instance is not kept; it is only constructed with this activity.
		new Update_Res(this);

		try {
			useInfors = JsonOperate.getUseInfor(context);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 拿到目录数据
		getData();
		// 默认显示阅读目录
		switchFragment(readingCatalogueTag);
	}

	/**
	 * Handles a relaunch carrying a "functionType" extra and selects the matching tab, view and
	 * title, just as the bottom-bar clicks do.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the intent that first launched the
		// activity, and the new extras would be ignored.
		setIntent(intent);// 必须要有
		Bundle bundle = getIntent().getExtras();
		// A value outside 0 to 3 is stored in functionType but leaves the tab, the fragments and
		// the title unchanged here.
		if (bundle != null && bundle.containsKey("functionType")) {
			functionType = bundle.getInt("functionType");
			if (functionType == 0) {
				setBottomBarState(0);
				switchFragment(readingCatalogueTag);
				if (mainTitleFragment!=null) {
					mainTitleFragment.setTitle(mainMenu[0], View.VISIBLE);
				}
			} else if (functionType == 1) {
				setBottomBarState(1);
				switchFragment(listenCatalogueTag);
				if (mainTitleFragment!=null) {
					mainTitleFragment.setTitle(mainMenu[1], View.VISIBLE);
				}
			} else if (functionType == 2) {
				setBottomBarState(2);
				switchFragment(learningCatalogueTag);
				if (mainTitleFragment!=null) {
					mainTitleFragment.setTitle(mainMenu[2], View.VISIBLE);
				}
			} else if (functionType == 3) {
				setBottomBarState(3);
				switchFragment(mySelfTag);
				if (mainTitleFragment!=null) {
					mainTitleFragment.setTitle(mainMenu[3], View.INVISIBLE);
				}
				
			}
		}
	}

	/**
	 * A Handler created without a Looper binds to the looper of the creating thread, which is the
	 * main thread here, so these cases run on the UI thread.
	 */
	private void createHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// 进入三级目录
				case HandlerStrings.TURNTO_TERTIARY_CATALAGUE:
					// The tertiary tag makes switchFragment add or show both the tertiary title
					// and the tertiary catalogue, and hide the main title.
					switchFragment(terCataTitleTag);
					break;
				// 返回学习目录
				case HandlerStrings.CLOSE_TERTIARY_CATALAGUE:
					switchFragment(learningCatalogueTag);
					break;
				//发起购课申请
				case HandlerStrings.OPEN_VIP_PERMISSION:
					Intent intent=new Intent(context,PurchaseActivity.class);
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Refreshes user info and the title, then reloads the catalogue only if the course changed
	 * while this screen was away.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			useInfors = JsonOperate.getUseInfor(context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (mainTitleFragment!=null) {
			// The personal tab (3) passes GONE as the second argument, while every other tab
			// passes VISIBLE.
			mainTitleFragment.setTitle(mainMenu[functionType], functionType==3?View.GONE:View.VISIBLE);
		}
		
		
		String lastCourseID=Utils.sharePreGet(context, "lastCourseID");
		// Example: lastCourseID "A" and CourseID "B" leads to a reload, and "B" is then saved as
		// lastCourseID, so the next resume skips the reload. When lastCourseID is null, as on a
		// first run, the data loaded by getData is kept.
		if (lastCourseID!=null && !lastCourseID.equals(Utils.sharePreGet(context, "CourseID"))) {
			Log.e(TAG, "lastCourseID: "+lastCourseID);
			Log.e(TAG, "首选项currentCourseId: "+Utils.sharePreGet(context, "CourseID"));
			try {
				//更新数据，而非直接add
				stairs=JsonOperate.getCatalogueList(Configure.folder_Res+Utils.sharePreGet(this, "currCoursePath")
						+ "catalogue.json");
				SysApplication.getInstance().setStairs(stairs);
				// Each open catalogue fragment gets the new list; a fragment not yet created picks
				// up data later on its own side.
				if (readingCatalogueFragment!=null) {
					readingCatalogueFragment.setStairs(stairs);
				}
				if (learningCatalogueFragment!=null) {
					learningCatalogueFragment.setStairs(stairs);
				}
				
				if (listenCatalogueFragment!=null) {
					listenCatalogueFragment.setStairs(stairs);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Utils.sharePreSave(context, "lastCourseID", Utils.sharePreGet(context, "CourseID"));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Playback in the listening catalogue is stopped when the activity is destroyed.
		if ( listenCatalogueFragment!= null){
			listenCatalogueFragment.stopPlaying();
		}
	}

	/**
	 * Binds the bottom-bar views and icons by tab index, routes their clicks to onClick, and marks
	 * the reading tab selected.
	 */
	private void initialize() {
		// 初始化标志和功能
		mainMenu = getResources().getStringArray(R.array.main_menu);

		// 初始化底部导航栏
		bottomBarLayout = (ViewGroup) findViewById(R.id.include_main_bottomBar);
		// 阅读
		rlBottomBar[0] = (PercentRelativeLayout) findViewById(R.id.relativeLayout_reading);
		imgBottomBar[0] = (ImageView) findViewById(R.id.imageView_reading);
		tBottomBar[0] = (TextView) findViewById(R.id.textView_reading);
		// 听力训练
		rlBottomBar[1] = (PercentRelativeLayout) findViewById(R.id.relativeLayout_listen);
		imgBottomBar[1] = (ImageView) findViewById(R.id.imageView_listen);
		tBottomBar[1] = (TextView) findViewById(R.id.textView_listen);
		// 学练一体
		rlBottomBar[2] = (PercentRelativeLayout) findViewById(R.id.relativeLayout_learn);
		imgBottomBar[2] = (ImageView) findViewById(R.id.imageView_learn);
		tBottomBar[2] = (TextView) findViewById(R.id.textView_learn);
		// 我的
		rlBottomBar[3] = (PercentRelativeLayout) findViewById(R.id.relativeLayout_personal);
		imgBottomBar[3] = (ImageView) findViewById(R.id.imageView_personal);
		tBottomBar[3] = (TextView) findViewById(R.id.textView_personal);
		pressedIcon[0] = R.drawable.btn_menu_reading_pressed;
		pressedIcon[1] = R.drawable.btn_menu_listen_pressed;
		pressedIcon[2] = R.drawable.btn_menu_learn_pressed;
		pressedIcon[3] = R.drawable.btn_menu_personal_pressed;
		
		normalIcon[0] = R.drawable.btn_menu_reading_normal;
		normalIcon[1] = R.drawable.btn_menu_listen_normal;
		normalIcon[2] = R.drawable.btn_menu_learn_normal;
		normalIcon[3] = R.drawable.btn_menu_personal_normal;
		// Every tab layout shares this activity as its listener; onClick tells them apart by view
		// id.
		for (int i = 0; i < rlBottomBar.length; i++) {
			rlBottomBar[i].setOnClickListener(this);
		}
		// 默认阅读按钮按下
		setBottomBarState(0);

	}

	/**
	 * Loads only while stairs is empty, so repeated calls do not duplicate entries. Any exception,
	 * such as a missing or malformed file, is caught and leaves the list empty.
	 */
	public void getData() {
		// 拿到目录数据
		try {
			// An empty list is the sign that nothing has been loaded yet.
			if (stairs.size() == 0) {
				stairs.addAll(JsonOperate.getCatalogueList(Configure.folder_Res
						+ Utils.sharePreGet(this, "currCoursePath") + "catalogue.json"));
				// 整个app都能调用
				SysApplication.getInstance().setStairs(stairs);
				Log.e(TAG, "stairs: " + stairs.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each case sets functionType first, because onResume and getFunctionType later read it to
	 * rebuild the title.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relativeLayout_reading:
			functionType = 0;
			setBottomBarState(0);
			switchFragment(readingCatalogueTag);
			if (mainTitleFragment!=null) {
				mainTitleFragment.setTitle(mainMenu[0], View.VISIBLE);
				
			}
			break;

		case R.id.relativeLayout_listen:
			functionType = 1;
			setBottomBarState(1);
			switchFragment(listenCatalogueTag);
			if (mainTitleFragment!=null) {
				mainTitleFragment.setTitle(mainMenu[1], View.VISIBLE);
			}
			break;

		case R.id.relativeLayout_learn:
			functionType = 2;
			setBottomBarState(2);
			switchFragment(learningCatalogueTag);
			if (mainTitleFragment!=null) {
				mainTitleFragment.setTitle(mainMenu[2], View.VISIBLE);
			}
			break;

		case R.id.relativeLayout_personal:
			functionType = 3;
			setBottomBarState(3);
			switchFragment(mySelfTag);
			if (mainTitleFragment!=null) {
				mainTitleFragment.setTitle(mainMenu[3], View.INVISIBLE);
			}
			break;
		}
	}

	/**
	 * 切换
	 * 
	 * @param fragmentTag
	 */
	private void switchFragment(String fragmentTag) {
		// Every fragment is looked up by tag, the title fragment is created if absent, and the
		// other views are hidden while the target is shown or added. Everything goes into one
		// transaction, so the screen changes in a single step.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// 回主界面显示主导航栏
		setBottomBarVisiable(View.VISIBLE);
		// 初始化
		readingCatalogueFragment = (ReadingCatalogueFragment) getFragmentManager()
				.findFragmentByTag(readingCatalogueTag);
		learningCatalogueFragment = (LearningCatalogueFragment) getFragmentManager()
				.findFragmentByTag(learningCatalogueTag);
		listenCatalogueFragment = (ListenCatalogueFragment) getFragmentManager()
				.findFragmentByTag(listenCatalogueTag);
		mainTitleFragment = (MainTitleFragment) getFragmentManager()
				.findFragmentByTag(mainTitleTag);
		terCataTitleFragment = (TerCataTitleFragment) getFragmentManager()
				.findFragmentByTag(terCataTitleTag);
		terCatalagueFragment = (TerCatalagueFragment) getFragmentManager()
				.findFragmentByTag(terCatalagueTag);

		myself_ListFragment = (Myself_Fragment) getFragmentManager().findFragmentByTag(mySelfTag);

		// Because the title fragment is created here before any branch, the branches below always
		// find it non-null.
		if (mainTitleFragment == null) {
			mainTitleFragment = new MainTitleFragment();
			ft.add(R.id.rl_main_topBar, mainTitleFragment, mainTitleTag);
		}

		// The listening, reading, learning and personal views are hidden and shown, so their state
		// survives tab switches.
		if (fragmentTag.equals(listenCatalogueTag)) {
			if (readingCatalogueFragment != null) {
				ft.hide(readingCatalogueFragment);
			}
			if (learningCatalogueFragment != null) {
				ft.hide(learningCatalogueFragment);
			}
			if (myself_ListFragment != null) {
				ft.hide(myself_ListFragment);
			}

			if (terCataTitleFragment != null) {
				// The tertiary fragments are removed instead of hidden, so entering the tertiary
				// catalogue again builds fresh ones.
				ft.remove(terCataTitleFragment);
			}
			if (terCatalagueFragment != null) {
				ft.remove(terCatalagueFragment);
			}
			if (listenCatalogueFragment == null) {
				listenCatalogueFragment = new ListenCatalogueFragment();
				ft.add(R.id.rl_main_catalogue, listenCatalogueFragment,
						fragmentTag);
			} else {
				ft.show(listenCatalogueFragment);
			}
			ft.show(mainTitleFragment);
		} else if (fragmentTag.equals(readingCatalogueTag)) {
			if (learningCatalogueFragment != null) {
				ft.hide(learningCatalogueFragment);
			}
			if (listenCatalogueFragment != null) {
				ft.hide(listenCatalogueFragment);
			}
			if (terCataTitleFragment != null) {
				ft.remove(terCataTitleFragment);
			}
			if (terCatalagueFragment != null) {
				ft.remove(terCatalagueFragment);
			}
			
			if (myself_ListFragment != null) {
				ft.hide(myself_ListFragment);
			}
			
			if (readingCatalogueFragment == null) {
				readingCatalogueFragment = new ReadingCatalogueFragment();
				ft.add(R.id.rl_main_catalogue, readingCatalogueFragment,
						fragmentTag);
			} else {
				ft.show(readingCatalogueFragment);
			}
			if (mainTitleFragment == null) {
				mainTitleFragment = new MainTitleFragment();
				ft.add(R.id.rl_main_topBar, mainTitleFragment, mainTitleTag);
			} else {
				ft.show(mainTitleFragment);
			}
		} else if (fragmentTag.equals(learningCatalogueTag)) {
			if (readingCatalogueFragment != null) {
				ft.hide(readingCatalogueFragment);
			}
			if (listenCatalogueFragment != null) {
				ft.hide(listenCatalogueFragment);
			}
			
			if (terCataTitleFragment != null) {
				ft.remove(terCataTitleFragment);
			}
			if (terCatalagueFragment != null) {
				ft.remove(terCatalagueFragment);
			}
			
			if (myself_ListFragment != null) {
				ft.hide(myself_ListFragment);
			}
			
			if (learningCatalogueFragment == null) {
				learningCatalogueFragment = new LearningCatalogueFragment();
				ft.add(R.id.rl_main_catalogue, learningCatalogueFragment,
						fragmentTag);
			} else {
				ft.show(learningCatalogueFragment);
			}
			if (mainTitleFragment == null) {
				mainTitleFragment = new MainTitleFragment();
				ft.add(R.id.rl_main_topBar, mainTitleFragment, mainTitleTag);
			} else {
				ft.show(mainTitleFragment);
			}
		} else if (fragmentTag.equals(terCataTitleTag)) {
			if (readingCatalogueFragment != null) {
				ft.hide(readingCatalogueFragment);
			}
			if (learningCatalogueFragment != null) {
				ft.hide(learningCatalogueFragment);
			}
			if (mainTitleFragment != null) {
				ft.hide(mainTitleFragment);
			}
			if (terCataTitleFragment == null) {
				terCataTitleFragment = new TerCataTitleFragment();
				ft.add(R.id.rl_main_topBar, terCataTitleFragment,
						terCataTitleTag);
			} else {
				ft.show(terCataTitleFragment);
			}
			if (terCatalagueFragment == null) {
				terCatalagueFragment = new TerCatalagueFragment();
				ft.add(R.id.rl_main_catalogue, terCatalagueFragment,
						terCatalagueTag);
			} else {
				ft.show(terCatalagueFragment);
			}

		} else {
			if (readingCatalogueFragment != null) {
				ft.hide(readingCatalogueFragment);
			}
			if (learningCatalogueFragment != null) {
				ft.hide(learningCatalogueFragment);
			}
			if (listenCatalogueFragment != null) {
				ft.hide(listenCatalogueFragment);
			}
			
			if (terCataTitleFragment != null) {
				ft.remove(terCataTitleFragment);
			}
			if (terCatalagueFragment != null) {
				ft.remove(terCatalagueFragment);
			}
			
			if (myself_ListFragment == null) {
				myself_ListFragment = new Myself_Fragment();
				ft.add(R.id.rl_main_catalogue, myself_ListFragment, mySelfTag);
			} else {
				ft.show(myself_ListFragment);
			}
			if (mainTitleFragment == null) {
				mainTitleFragment = new MainTitleFragment();
				ft.add(R.id.rl_main_topBar, mainTitleFragment, mainTitleTag);
			}else {
				ft.show(mainTitleFragment);
			}
		}

		// commit runs asynchronously, so fragments added here are attached only once the
		// transaction executes on the main thread.
		ft.commit();

	}

	/**
	 * Back from the tertiary catalogue returns to the learning catalogue and consumes the key;
	 * other Back presses go to the default handling, and other keys return false without it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 三级目录显示时返回学习目录
			if (terCatalagueFragment != null && terCatalagueFragment.isAdded()) {
				switchFragment(learningCatalogueTag);
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An activity started with request code 1 that returns RESULT_CANCELED closes this screen
		// as well.
		if (requestCode == 1 && resultCode == RESULT_CANCELED) {
			finish();
		}
	}

	// 重置底部导航栏按钮图标和字
	private void setBottomBarState(int whichBtn) {
		int selectC = this.getResources().getColor(R.color.bgCollor_green);
		int nomalC = this.getResources().getColor(R.color.text_bottomBar_grey);
		for (int i = 0; i < rlBottomBar.length; i++) {
			if (i == whichBtn) {
				imgBottomBar[i].setBackgroundResource(pressedIcon[i]);
				tBottomBar[i].setTextColor(selectC);
			} else {
				imgBottomBar[i].setBackgroundResource(normalIcon[i]);
				tBottomBar[i].setTextColor(nomalC);
			}
		}
	}

	public List<Stair> getStairs() {
		return stairs;
	}

	/**
	 * switchFragment always sets VISIBLE; other callers can hide the bar by passing GONE or
	 * INVISIBLE.
	 */
	public void setBottomBarVisiable(int visiable) {
		bottomBarLayout.setVisibility(visiable);
	}

	public String[] getMainMenu() {
		return mainMenu;
	}

	/**
	 * Declares the setStairs callback shape, the same call onResume makes on the catalogue
	 * fragments.
	 */
	public interface RefreshCatalogueListener {
		public void setStairs(List<Stair> stairs);
	}

	/**
	 * Declares the stopPlaying call that onDestroy makes on the listening fragment.
	 */
	public interface StopPlayingSound {
		public void stopPlaying();
	}

	/**
	 * Declares the setTitle(title, visibility) shape used on the title fragment, where the int is
	 * passed a View visibility constant.
	 */
	public interface RefreshTitleListener {
		public void setTitle(String title, int rightImg);
	}

	public List<UseInfor> getUseInfors() {
		return useInfors;
	}

	/**
	 * Returns the last selected tab index, 0 to 3 when set by a click.
	 */
	public int getFunctionType() {
		return functionType;
	}

	public List<Tertiary> getTertiaries() {
		return tertiaries;
	}

	public void setTertiaries(List<Tertiary> tertiaries) {
		this.tertiaries = tertiaries;
	}

	/**
	 * Fragments send HandlerStrings message codes through this handler to change views in this
	 * activity.
	 */
	public Handler getHandler() {
		return handler;
	}
}
