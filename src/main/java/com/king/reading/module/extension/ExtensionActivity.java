/*
 * Shows extension courses as a two-column grid of tiles, followed by one extra tile that opens the
 * add-course list. loadData refreshes CourseRepository, turns each Course into a PreviewItem,
 * appends the add tile, replaces the footer spacer and calls setData. convert loads a tile's image
 * by URL when the item has a name and image; otherwise it uses the description as a drawable
 * resource id. A click logs an analytics event and then either opens the add list with request
 * code 0x102 or opens the course page in a titled web view. Returning from request 0x102 triggers
 * a reload.
 */
package com.king.reading.module.extension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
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

@Route(path = "/extension/main")
public class ExtensionActivity extends RecyclerViewActivity<PreviewItem> {

    @Inject
    CourseRepository extensionService;
    @Inject
    AppRouter router;

    @Override
    public BaseQuickAdapter<PreviewItem, BaseViewHolder> createAdapter() {

        return new BaseQuickAdapter<PreviewItem, BaseViewHolder>(R.layout.item_extension) {
            @Override
            protected void convert(BaseViewHolder helper, PreviewItem item) {
                // 控制添加模块的显示
                helper.addOnClickListener(R.id.card_extension);
                ImageView view = helper.getView(R.id.image_extension_module);
                // The else branch needs description to hold a decimal resource id, as the appended
                // add tile does; Integer.parseInt throws NumberFormatException on any other text.
                if (item.imageUrl != "" && item.name != "") {
                    Glide.with(ExtensionActivity.this).load(item.description).into(view);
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
                                // A new list on each load, so a refresh replaces the tiles instead
                                // of adding to them.
                                List<PreviewItem> courseList = Lists.newArrayList();
                                for (Course course : response) {
                                    courseList.add(new PreviewItem(course.name, course.iconURL, course.url));
                                }
                                // 添加模块
                                courseList.add(new PreviewItem("", "2131623979", ""));
                                // The add tile appended just above comes after every course, so it
                                // is always the last data item. The spacer is rebuilt before
                                // setData.
                                addBottomSpacer();
                                setData(courseList);
                            }
                        });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, the same span count handed to GridSpacingDecoration in initView.
        return new GridLayoutManager(getApplicationContext(), 2);
    }

    @Override
    public void initView() {
        setSwipeEnabled(false);//禁止下拉刷新
        super.initView();
        BaseActivity.TitleBarBuilder.with(this).setTitle("拓展课").build();
        // A 12 dp gap between tiles, converted to pixels for the current screen density.
        getRecyclerView().addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dpToPx(this, 12)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        PreviewItem item = (PreviewItem) adapter.getItem(position);
        //在友盟后台添加扩展课的点击事件
        HashMap<String,String> mapPerson = new HashMap<String,String>();
        mapPerson.put("courseName", item.name);
        MobclickAgent.onEvent(this, "extension_all", mapPerson);

        // 如果是点击'添加模块'，跳转到扩展列表
        if (position == adapter.getItemCount() - 2) {
            // Taken for the position just before the last adapter position, where the add tile
            // sits because the single footer spacer follows it. For example, three courses plus
            // the tile and the footer give a count of 5, with the tile at 3. Request code 0x102 is
            // the one onActivityResult checks.
            router.navigateToExtensionList(this, 0x102);
        } else {
            // 在新窗口打开课程详情
            router.navigateToTitledWeb(item.imageUrl, item.name);
        }


    }

    // 在内容的末尾添加空布局
    private void addBottomSpacer() {
        // Drops the spacer from an earlier load so repeated loads keep exactly one footer.
        getAdapter().removeAllFooterView();
        View v = new View(App.getInstance());
        // Width 1 and height ConvertUtils.dp2px(82); this only adds blank space after the last row.
        v.setLayoutParams(new RecyclerView.LayoutParams(1, ConvertUtils.dp2px(82)));
        v.setBackgroundResource(android.R.color.transparent);
        getAdapter().addFooterView(v);
    }

    // 从['添加模块']列表返回时刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, so any result, including the 0x201 that
        // AddExtensionActivity sets, reloads the grid.
        if(requestCode == 0x102){
            // getPresenter() builds a new Presenter on each call; its loadData uses only the
            // activity's fields, so a fresh one reloads the same way.
            getPresenter().loadData();
        }
    }
}
