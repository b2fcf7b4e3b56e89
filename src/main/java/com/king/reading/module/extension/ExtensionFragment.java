/*
 * Fragment form of the extension-course grid: two-column tiles with a trailing add tile, loaded
 * from CourseRepository by the presenter and drawn by convert from a URL or a resource id.
 * setupViews turns off pull-to-refresh, sets the title, adds the tile spacing and caches the host
 * activity. onItemClick later passes that activity to the router when the add tile is tapped.
 * Other tiles open their course page in a titled web view, and every tap logs an analytics event
 * first.
 */
package com.king.reading.module.extension;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.base.fragment.RecyclerFragment;
import com.king.reading.base.fragment.TitleFragment;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.decoration.GridSpacingDecoration;
import com.king.reading.repository.CourseRepository;
import com.king.reading.ddb.Course;
import com.king.reading.model.PreviewItem;
import com.king.reading.widget.drawer.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ExtensionFragment extends RecyclerFragment<PreviewItem> {

    @Inject
    CourseRepository extensionService;
    @Inject
    AppRouter router;
    /**
     * Set in setupViews and read by onItemClick, so setupViews must have run before a tile is
     * tapped.
     */
    private BaseActivity activity;

    @Override
    public BaseQuickAdapter<PreviewItem, BaseViewHolder> createAdapter() {

        return new BaseQuickAdapter<PreviewItem, BaseViewHolder>(R.layout.item_extension) {
            @Override
            protected void convert(BaseViewHolder helper, PreviewItem item) {
                // 控制添加模块的显示
                helper.addOnClickListener(R.id.card_extension);
                ImageView view = helper.getView(R.id.image_extension_module);
                // In the else branch, description must be a decimal integer, used as a drawable
                // resource id; other text makes parseInt throw NumberFormatException.
                if (item.imageUrl != "" && item.name != "") {
                    // Glide is tied to this fragment, so the load follows the fragment's
                    // lifecycle.
                    Glide.with(ExtensionFragment.this).load(item.description).into(view);
                    helper.setText(R.id.tv_extension_moduleName, item.name);
                    helper.setVisible(R.id.tv_extension_moduleName, true);
                } else {
                    view.setImageResource(Integer.parseInt(item.description));
                    helper.setVisible(R.id.tv_extension_moduleName, false);
                }
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void attachView(DataView view) {
            }

            @Override
            public void loadData() {
                extensionService.refresh()
                        .subscribe(new ErrorToastObserver<List<Course>>() {
                            @Override
                            public void handleSuccess(List<Course> response) {
                                // A fresh list each time, so reloading never stacks tiles from a
                                // previous refresh.
                                List<PreviewItem> courseList = Lists.newArrayList();
                                for (Course course : response) {
                                    courseList.add(new PreviewItem(course.name, course.iconURL, course.url));
                                }
                                // 添加模块
                                courseList.add(new PreviewItem("", "2131623979", ""));
                                // Old footers are removed before the new spacer is added, which
                                // keeps one footer however often loadData runs.
                                addBottomSpacer();
                                setData(courseList);
                            }
                        });

            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Takes its context from the host activity, so the fragment must be attached; the two
        // spans match the decoration's count.
        return new GridLayoutManager(getActivity().getApplicationContext(), 2);
    }

    @Override
    public void setupViews() {
        setSwipeEnabled(false); //禁止下拉刷新
        super.setupViews();
        TitleFragment.FragmentTitleBuilder.with(this).setTitle("拓展课").build();
        getRecyclerView().addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dpToPx(getActivity().getApplicationContext(), 12)));
        // The cast expects the host to extend BaseActivity; any other host throws
        // ClassCastException.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        PreviewItem item = (PreviewItem) adapter.getItem(position);
        //在友盟后台添加扩展课的点击事件
        HashMap<String,String> mapPerson = new HashMap<String,String>();
        mapPerson.put("courseName", item.name);
        // Logged before navigation, so taps on the add tile are counted too.
        MobclickAgent.onEvent(getActivity(), "extension_all", mapPerson);

        //如果是点击'添加模块'，跳转到扩展列表
        if (position == adapter.getItemCount() - 2) {
            // The add tile is second to last in adapter terms because the footer spacer follows
            // it: with two courses the count is 4 and the tile sits at 2. The cached activity
            // hosts the launch with request code 0x102.
            router.navigateToExtensionList(activity, 0x102);
        } else {
            router.navigateToTitledWeb(item.imageUrl, item.name);
        }

    }

    // 在内容的末尾添加空布局
    private void addBottomSpacer() {
        // Removes the spacer left by any earlier load before adding the new one.
        getAdapter().removeAllFooterView();
        View v = new View(App.getInstance());
        v.setLayoutParams(new RecyclerView.LayoutParams(1, ConvertUtils.dp2px(82)));
        // Transparent, so the footer only adds blank height below the last row.
        v.setBackgroundResource(android.R.color.transparent);
        getAdapter().addFooterView(v);
    }

}
