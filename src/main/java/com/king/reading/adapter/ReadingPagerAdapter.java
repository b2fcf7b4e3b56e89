/*
 * Gives a ViewPager one view per book page from startPage to endPage. Each view shows a page image
 * plus PageLayout dialog buttons read from an XML config. Pages are built on demand in
 * instantiateItem, which finds the files by page number and registers each view with the
 * ReadingViewPager by position.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.reading.R;
import com.king.reading.data.DialogButtonConfig;
import com.king.reading.util.Configure;
import com.king.reading.util.Utils;
import com.king.reading.util.XmlOperate;
import com.king.reading.widget.PageLayout;
import com.king.reading.widget.ReadingViewPager;
import com.lidroid.xutils.BitmapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReadingPagerAdapter extends PagerAdapter {
	private final String TAG = "ReadingPagerAdapter";
	
	private Context context;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	private List<DialogButtonConfig> configs = new ArrayList<DialogButtonConfig>();
	
	private int startPage = 0;
	private int endPage = 0;
	private String pageFolder;
	private String imgPath;
	private String configPath;
	
	private ReadingViewPager pager;
	private Handler handler;
	public ReadingPagerAdapter(Context context,ReadingViewPager pager,int startPage,int endPage,Handler handler) {
		this.context = context;
		this.pager = pager;
		this.handler = handler;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.bitmapUtils = new BitmapUtils(context);
		this.startPage = startPage;
		this.endPage = endPage;
	}
	
	@Override
	public int getCount() {
		// The range is inclusive: startPage 5 and endPage 8 give 4 pages.
		return endPage-startPage+1;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.old_item_reading_page, null);
		PageLayout pageLayout = (PageLayout) layout.findViewById(R.id.pl_item_reading_page);
		// The folder is the resource root, then the current course path from shared preferences,
		// then "page" and a three-digit number. With startPage 5, position 2 gives "page007".
		pageFolder = Configure.folder_Res+Utils.sharePreGet(context, "currCoursePath")+"page"+String.format("%03d", startPage+position);
		imgPath = Utils.getFilePathBySuffix(pageFolder, ".jpg");
		configPath = Utils.getFilePathBySuffix(pageFolder, ".xml");
		Log.e(TAG, "imgPath: "+imgPath);
		Log.e(TAG, "configPath: "+configPath);
		bitmapUtils.display(layout, imgPath);
		try {
			// configs is a scratch list filled for this page only and cleared after it is handed
			// to the PageLayout. If reading the XML throws, the page keeps its image but gets no
			// buttons.
			configs.addAll(XmlOperate.getDialogButtonConfigs(context, configPath));
			pageLayout.setConfigs(configs,handler);
			configs.clear();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The id is the position and the tag is the PageLayout, so the page's button layer can be
		// found from the view.
		layout.setId(position);
		layout.setTag(pageLayout);
		container.addView(layout);
		pager.setObjectForPosition(layout, position);
		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
