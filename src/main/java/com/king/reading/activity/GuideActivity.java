/*
 * Shows a five-image introduction in a swipeable pager, with a confirm button that appears only on
 * the last page. The confirm button opens MainActivity when a username, user number and password
 * are all stored, and LoginActivity otherwise. It then records hasGuideShowed and closes the
 * guide.
 */
package com.king.reading.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.king.reading.R;
import com.king.reading.util.Utils;
import com.king.reading.widget.GuideViewPager;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
	
	private GuideViewPager pager;
	private Button confirm;
	private GuidePagerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_guide);
		pager=(GuideViewPager)findViewById(R.id.gvp_guide);
		confirm=(Button)findViewById(R.id.btn_item_confirm);
		// The number of images sets the page count, and the last page is the one that reveals the
		// confirm button.
		adapter=new GuidePagerAdapter(this,new int[]{R.drawable.img_guide_page1,R.drawable.img_guide_page2,
																									R.drawable.img_guide_page3,R.drawable.img_guide_page4,
																									R.drawable.img_guide_page5});
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		confirm.setOnClickListener(this);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		// With 5 images, the button is visible only at position 4 and hidden again when the user
		// swipes back.
		if(position==adapter.getCount()-1){
			confirm.setVisibility(View.VISIBLE);
		}else{
			confirm.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		String username=Utils.sharePreGet(getApplicationContext(), "username");
		String usernum=Utils.sharePreGet(getApplicationContext(), "usernum");
		String psw=Utils.sharePreGet(getApplicationContext(), "psw");
		// All three stored values must be present to skip login.
		if(usernum!=null&&psw!=null&&username!=null)
			startActivity(new Intent(this,MainActivity.class));
		else startActivity(new Intent(this,LoginActivity.class));
		// Saved after the next screen has been started; the flag records that the guide has been
		// seen.
		Utils.sharePreSaveBoolean(getApplicationContext(), "hasGuideShowed", true);
		finish();
	}
	
	/**
	 * Builds one page per image resource; each page is created on demand and removed when the
	 * pager drops it.
	 */
	private class GuidePagerAdapter extends PagerAdapter{

		private int[] imgs;
		private LayoutInflater inflater;
		
		public GuidePagerAdapter(Context context, int[] imgs) {
			inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.imgs=imgs;
		}

		@Override
		public int getCount() {
			return imgs.length;
		}
		

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The inflated layout is added to the container here and returned as the page key,
			// which is why isViewFromObject compares them by identity.
			ViewGroup layout=(ViewGroup) inflater.inflate(R.layout.item_pager_guide,null);
			ImageView img=(ImageView)layout.findViewById(R.id.iv_item_img);
			img.setBackgroundResource(imgs[position]);
			container.addView(layout);
			return layout;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem added.
			container.removeView((View) object);
		}
		
	}

}
