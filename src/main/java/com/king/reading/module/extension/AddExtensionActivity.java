/*
 * Lists every extension course as a row whose button adds or removes that course. The presenter's
 * loadData refreshes CourseListRepo, turns each Course into a FileInfo and passes the list to
 * setData. convert then labels each button from the FileInfo's completed flag. A button tap sends
 * an update through the same repo and, only on success, flips the flag and rebinds the list. Both
 * the title bar's back arrow and the back key set result code 0x201 and finish.
 */
package com.king.reading.module.extension;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.collect.Lists;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.ddb.Course;
import com.king.reading.ddb.UpdateAfterSchoolCourseResponse;
import com.king.reading.model.FileInfo;
import com.king.reading.repository.CourseListRepo;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/extension/list")
public class AddExtensionActivity extends RecyclerViewActivity<FileInfo> {

    /**
     * Reused by every load. It holds one FileInfo per course from the last successful refresh,
     * with the course name in url, the added flag in completed and the course id in size.
     */
    private List<FileInfo> addedCourses = Lists.newArrayList();

    @Inject
    CourseListRepo courseService;


    @Override
    public void initView() {
        super.initView();
        BaseActivity.TitleBarBuilder.with(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setTitle("添加扩展")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(0x201);
                        finish();
                    }
                })
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public BaseQuickAdapter<FileInfo, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_addmodule) {
            @Override
            protected void convert(BaseViewHolder helper, final FileInfo item) {
                helper.setText(R.id.tv_addmodule_name, item.url);
                // if has added, set context and color to '删除'
                helper.addOnClickListener(R.id.tv_addmodule_add);
                // Both branches set text and colour, so a recycled row never keeps another
                // course's label. An added course offers 删除 in gray; any other offers 添加 in cyan.
                if(item.completed) {

                    helper.setTextColor(R.id.tv_addmodule_add, getResources().getColor(R.color.gray_30));
                    helper.setText(R.id.tv_addmodule_add, "删除");
                }
                // else set context and color to '添加'
                else {
                    helper.setTextColor(R.id.tv_addmodule_add, getResources().getColor(R.color.cyan));
                    helper.setText(R.id.tv_addmodule_add, "添加");
                }
            }
        };
    }

    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void attachView(DataView view) {
                view.addData(null);
            }

            @Override
            public void loadData() {
                courseService.refresh()
                        .subscribe(new CallbackObserver<List<Course>>(AddExtensionActivity.this) {
                            @Override
                            public void handleSuccess(List<Course> response) {
                                // Cleared first so a second refresh replaces the rows instead of
                                // appending duplicates.
                                addedCourses.clear();
                                for (Course course : response) {
                                    // Any nonzero hasAdded counts as added, so 1 and 2 both give
                                    // true.
                                    addedCourses.add(new FileInfo(course.name,
                                            course.hasAdded != 0, course.courseID));
                                }
                                setData(addedCourses);
                            }
                        });
            }
        };
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View v, final int position) {
        final FileInfo item = (FileInfo) adapter.getItem(position);
        // The request follows the current state: completed true sends 2 to remove, and false sends
        // 1 to add. The course id is taken from item.size.
        final int operate = item.completed ? 2 : 1;
        // 适配view的点击事件
        switch (v.getId()) {
            case R.id.tv_addmodule_add:
                courseService.updateCourse(operate, item.size)
                        .subscribe(new ErrorToastObserver<UpdateAfterSchoolCourseResponse>() {
                            @Override
                            public void handleSuccess(UpdateAfterSchoolCourseResponse response) {
                                // The flag flips only after a successful reply, so a failed
                                // request leaves the row as it was. For example, a row showing 删除
                                // sends 2; completed then becomes false and the rebind shows 添加.
                                item.completed = !item.completed;
                                getAdapter().notifyDataSetChanged();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemSpacing() {
        return 0;
    }

    //反向传值，关闭Activity时通知列表刷新
    @Override
    public void onBackPressed() {
        // Same code as the title bar's back arrow, so both exits report alike to the screen that
        // opened this one.
        setResult(0X201);
        finish();
    }

    @Override
    protected void onRecyclerReady(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super.onRecyclerReady(recyclerView, adapter);
        setSwipeEnabled(false); //禁止下拉刷新
    }
}
