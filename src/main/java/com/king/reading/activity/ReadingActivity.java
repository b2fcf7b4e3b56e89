/*
 * Shows a range of book pages in a ReadingViewPager and can read all of them aloud in turn.
 * startPage and endPage come from the launch intent; the stair and secondary objects and the full
 * stair list come from SysApplication and drive the title. Play-all state is the Boolean tag of
 * the play button, and handler messages drive it. AUTO_READING_ALL_PAGE makes the current
 * PageLayout read, READING_TURN_PAGE moves one page ahead or stops at the last page, and
 * INTERRUPT_READING_ALL_PAGE stops. Each page selected during play-all schedules reading again
 * after 1 s, while a horizontal swipe, leaving the screen or onDestroy calls resetAutoPlay.
 */
package com.king.reading.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.adapter.ReadingPagerAdapter;
import com.king.reading.application.SysApplication;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.MediaPlayerUtil;
import com.king.reading.util.Utils;
import com.king.reading.widget.PageLayout;
import com.king.reading.widget.ReadingViewPager;

import java.util.List;

/**
 * 阅读页面，支持翻页和播放全部
 */
public class ReadingActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,View.OnTouchListener{
	private final String TAG="ReadingActivity";
	private ImageButton back;
	private ImageButton playAll;
	private TextView title;
	private ReadingViewPager readingPage;
	private ReadingPagerAdapter adapter;
 	private Stair stair;//父级    
    private Secondary secondary;//子级
	private List<Stair> stairs;// 父级的所有内容
    private Handler handler;
    /**
     * The PageLayout of the current page, read from the page view's tag; it is set on page
     * selection and when play-all starts, and is null before then.
     */
    private PageLayout currentPage;
    
    /**
     * Where the last touch went down; onTouch compares the lift point's X with downX.
     */
    float downX=0,downY=0;
    
    /**
     * Both stay 0 when the intent has no "startPage" extra; pager item indexes are book page
     * numbers minus startPage.
     */
    int startPage=0,endPage=0;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持常亮
        
        getData();
		// getData and createHandler must come first, because initialize hands the handler and page
		// range to the adapter.
		createHandler();
		initialize();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Stops playback and drops pending auto-read and page-turn messages, so none fire after
    	// the screen is gone.
    	resetAutoPlay();
    }

	/**
	 * 初始化控件
	 */
	private void  initialize(){
		back=(ImageButton) findViewById(R.id.ib_reading_back);
		title=(TextView) findViewById(R.id.tv_reading_title);
		readingPage=(ReadingViewPager) findViewById(R.id.rvp_reading_page);
		adapter=new ReadingPagerAdapter(this, readingPage,startPage,endPage,handler);
		readingPage.setAdapter(adapter);
		// Book page to pager index, e.g. a section starting on page 12 with startPage 10 opens
		// item 2.
		readingPage.setCurrentItem(secondary.getStartPage()-startPage,false);
		playAll=(ImageButton) findViewById(R.id.ib_reading_play);
		
		back.setOnClickListener(this);
		// Every (boolean) getTag() cast in this class relies on this initial false; true means
		// play-all is running.
		playAll.setTag(false);
		playAll.setOnClickListener(this);
		readingPage.setOnPageChangeListener(this);
		
		title.setText(Utils.organizeTitle(stair,secondary));
		readingPage.setOnTouchListener(this);
	}
	
	/**
	 * 创建Handler
	 */
	private void createHandler() {
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case HandlerStrings.AUTO_READING_ALL_PAGE:
					//播放第一个声音（只播）
					View currentView=readingPage.findViewById(readingPage.getCurrentItem());
					currentPage=(PageLayout)currentView.getTag();
					currentPage.autoReading();
					break;
				case HandlerStrings.READING_TURN_PAGE:
					//自动播放
					if(readingPage.getCurrentItem()<adapter.getCount()-1){
						readingPage.setCurrentItem(readingPage.getCurrentItem()+1, true);
					}else{
						//关闭自动
						resetAutoPlay();
					}
					break;
				case HandlerStrings.INTERRUPT_READING_ALL_PAGE:
					//关闭自动
					if((boolean)playAll.getTag()){
						playAll.setTag(false);
						playAll.setBackgroundResource(R.drawable.icon_download_pause);
						handler.removeMessages(HandlerStrings.AUTO_READING_ALL_PAGE);
						handler.removeMessages(HandlerStrings.READING_TURN_PAGE);
					}
					break;
				default:
					break;
				}
			}
		};
	}
	
	/**
	 * 获取数据
	 */
	private void getData() {
        stairs=SysApplication.getInstance().getStairs();
		stair=SysApplication.getInstance().getStair();
		secondary=SysApplication.getInstance().getSecondary();
		Intent in=getIntent();
		Bundle bn=in.getExtras();
		if(bn!=null&&bn.containsKey("startPage")){
			Log.e("Bundle", "接收activity发送的startPage");
			startPage=bn.getInt("startPage");
			endPage=bn.getInt("endPage");
			Log.e(TAG, "startPage: "+startPage);
			Log.e(TAG, "endPage: "+endPage);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回 推出activity
		case R.id.ib_reading_back:
			finish();
			break;
		//自动阅读功能
		case R.id.ib_reading_play:
			//如果该按钮的标签为true，表示正在播放
			if(!(boolean)v.getTag()){
				v.setBackgroundResource(R.drawable.icon_downloading);
				v.setTag(true);
				handler.sendEmptyMessage(HandlerStrings.AUTO_READING_ALL_PAGE);
			}else{
				//操作----点击暂停，再点击继续播放
				v.setTag(false);
				v.setBackgroundResource(R.drawable.icon_download_pause);
				handler.removeMessages(HandlerStrings.AUTO_READING_ALL_PAGE);
				handler.removeMessages(HandlerStrings.READING_TURN_PAGE);
				MediaPlayerUtil.stop();
				currentPage.removeFrame();
			}
			break;
		}
	}


	@Override
	public void onPageScrollStateChanged(int arg0) {
		// State 1 is dragging; the play button is disabled while the user drags and enabled again
		// when the pager settles or goes idle.
		if(arg0==1){
			playAll.setEnabled(false);
		}else{
			playAll.setEnabled(true);
		}
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		getTitle(readingPage.getCurrentItem());
		//改变pagelayout
		View currentView=readingPage.findViewById(readingPage.getCurrentItem());
		currentPage=(PageLayout)currentView.getTag();

		//在播放过程中滑动其他几页
		if((boolean)playAll.getTag()){
			//延时播放
			handler.sendEmptyMessageDelayed(HandlerStrings.AUTO_READING_ALL_PAGE, 1000);
		}
	}
	
	/** 
	 * 根据页码获取标题名称
	 * @param position 页码 
	 */
	private void getTitle(int position) {
		// Cleared first so a position that matches no section leaves an empty title.
		title.setText("");
		for (int i = 0; i < stairs.size(); i++) {
			
			//检查（开始——结束）页码
			for (int j = 0; j < stairs.get(i).getSecondaries().size(); j++) {
				// Position becomes a page number by adding startPage, as in initialize, e.g.
				// start 5 and position 3 give page 8, matched against inclusive ranges. break
				// leaves only the inner loop, so a later matching stair overwrites the title. With
				// no match the title stays empty.
				if(position+startPage>=((Secondary) stairs.get(i).getSecondaries().get(j)).getStartPage()&&
						position+startPage<=((Secondary) stairs.get(i).getSecondaries().get(j)).getEndPage()){
					title.setText(Utils.organizeTitle(stairs.get(i),(Secondary) stairs.get(i).getSecondaries().get(j)));		
					break;
				}

			}
		}
	}
	
	
	/**
	 * 恢复自动播放标志位为false
	 */
	private void resetAutoPlay(){
		MediaPlayerUtil.stop();
		// The player is always stopped, but the button state, pending messages and frame are reset
		// only while play-all was running.
		if((boolean)playAll.getTag()){
			playAll.setTag(false);
			playAll.setBackgroundResource(R.drawable.icon_download_pause);
			
			handler.removeMessages(HandlerStrings.AUTO_READING_ALL_PAGE);
			handler.removeMessages(HandlerStrings.READING_TURN_PAGE);
			currentPage.removeFrame();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// The back key goes through the back button's click, so it closes the screen the same
			// way; any other key returns false without calling super.
			back.performClick();
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX=event.getX();
			downY=event.getY();
			Log.d(TAG, "downX:"+downX);
			break;
		case MotionEvent.ACTION_UP:
			Log.d(TAG, "event.getX():"+event.getX());
			Log.d(TAG, "event.getX()-downX="+(event.getX()-downX));
			// More than 10 px of horizontal travel counts as a swipe, e.g. down at 100 and up at
			// 85 gives 15. Returning false still lets the pager handle the touch.
			if(Math.abs(event.getX()-downX)>10){
				resetAutoPlay();				
			}
			break;
		}
		return false;
	}
}
