/*
 * Screen that shows the courses of one textbook edition in a grid and lets the user change
 * editions from a drop-down popup. The current edition comes from saved preferences, and when none
 * is saved it comes from the server through HttpPostThread. All replies arrive on one Handler,
 * which uses msg.what and the "Function" string in the message data to tell an edition list from a
 * course list and from download or unzip events. The course adapter is registered as an observer
 * of the shared CourseDownloadManager and is unregistered when it is replaced or the activity is
 * destroyed. onCreate must run initialize, then createHandler, then setHandler, then getData,
 * because getData uses both the views and the handler.
 */
package com.king.reading.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentLinearLayout;
import com.king.reading.R;
import com.king.reading.adapter.Adapter_EditionList_Small;
import com.king.reading.adapter.CourseListAdapter;
import com.king.reading.application.SysApplication;
import com.king.reading.controler.CourseDownloadManager;
import com.king.reading.dao.CourseInforProcess;
import com.king.reading.dao.EditionInforProgress;
import com.king.reading.data.CourseInfo2;
import com.king.reading.data.EditionInfo2;
import com.king.reading.util.Check_UnZip;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;
import com.king.reading.widget.PopWindowEditionList;
import com.king.reading.widget.ProgressDialogLoading;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：Grid 课本列表
 */
public class CourseListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shortcut to this activity, used as the Context inside anonymous classes.
     */
    private Activity context = this;

    /**
     * Separate from BaseActivity's private timer; onBack uses it for the double-press exit.
     */
    private long exitTime = 0;

    private ImageView iv_back;// 返回
    private TextView tv_currEdition;// 版本名称
    private TextView tv_currCourse;// 当前课程名称
    private PercentLinearLayout parent_edition;// 版本布局
    private ImageView iv_icon_dropDown;// 版本的下拉提示

    private GridView gridCourse;// 课程列表

    private PopWindowEditionList popEdition;
    private ListView lv_edition;
    /**
     * Edition whose courses are requested. It must be set before the course reply arrives, because
     * the course branch of the handler looks courses up by this id.
     */
    private int currEditionID;// 当前版本ID

    private Adapter_EditionList_Small adapterEdition;
    private CourseListAdapter adapterCourse;

    private EditionInforProgress editionInforProgress;
    private CourseInforProcess courseInforProcess; // 通过课程信息配置文件查询已下载的课程信息

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_course);

        initialize();

        createHandler();

        // Hands this handler to the shared download manager; the DOWNLOAD_* cases in the handler
        // are the messages it is set up to handle.
        CourseDownloadManager.getInstance(context).setHandler(handler);

        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The back arrow shows only when the intent carries isFromMyself=true.
        if (!getIntent().getBooleanExtra("isFromMyself", false)) {// 来自MainActivity
            iv_back.setVisibility(View.GONE);
        } else { // 来自本身
            iv_back.setVisibility(View.VISIBLE);
        }

        // A null "CourseName" preference means no course is selected (for example after its
        // resources were deleted), so the label is hidden.
        String currCourseName = Utils.sharePreGet(getApplicationContext(), "CourseName");
        if (currCourseName != null) {
            tv_currCourse.setVisibility(View.VISIBLE);
            tv_currCourse.setText("当前课本：" + currCourseName);
        } else { // 删除资源
            tv_currCourse.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the shared manager from keeping and notifying this activity's adapter after the
        // activity is gone.
        if (adapterCourse != null) {
            CourseDownloadManager.getInstance(context).unRegisterObserver(adapterCourse);
        }
    }

    private void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Both codes carry a displayable message string in msg.obj.
                    case -1:
                    case 101:
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();

                        break;
                    case 0:
                        // The Function name of the request tells an edition reply apart from a
                        // course reply. A null name is ignored, and any name other than
                        // QueryEdGradeList is read as a course list.
                        String function = msg.getData().getString("Function");
                        if (function != null) {
                            if (function.equals("QueryEdGradeList")) {
                                Gson gson = new Gson();
                                ArrayList<EditionInfo2> listEdition = gson.fromJson((String) msg.obj, new TypeToken<List<EditionInfo2>>() {
                                }.getType());
                                // An empty or unparsable list leaves the popup closed.
                                if (listEdition != null && listEdition.size() > 0) {
                                    // 首次获取版本数据时弹窗尚未创建
                                    if (popEdition == null) {
                                        popEdition = new PopWindowEditionList(context);
                                        popEdition.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                iv_icon_dropDown.setImageResource(R.drawable.icon_fold);
                                            }
                                        });
                                    }
                                    // The arrow switches to "open" here, and the dismiss listener
                                    // switches it back to "fold".
                                    iv_icon_dropDown.setImageResource(R.drawable.icon_open);
                                    popEdition.showAsDropDown(parent_edition);

                                    // The popup's own list view replaces the one found in the
                                    // activity layout during initialize.
                                    lv_edition = (ListView) popEdition.getPopWindowView().findViewById(R.id.list_edition);

                                    // When nothing is shown yet (no saved edition), the first
                                    // edition from the server fills the label.
                                    if (tv_currEdition.getText().length() == 0) {
                                        tv_currEdition.setText(listEdition.get(0).getEditionName());
                                    }

                                    adapterEdition = new Adapter_EditionList_Small(context, listEdition);
                                    lv_edition.setAdapter(adapterEdition);

                                    lv_edition.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            String EditionName = adapterEdition.getEditionName(position);
                                            int EditionID = adapterEdition.getEditionID(position);

                                            // Set before getCourses so that the course reply is
                                            // filed under this edition.
                                            currEditionID = EditionID;

                                            EditionInfo2 editionInfo = new EditionInfo2();
                                            editionInfo.setEditionID(EditionID);
                                            editionInfo.setEditionName(EditionName);
                                            SysApplication.getInstance().addEdition(editionInfo);

                                            tv_currEdition.setText(EditionName);

                                            getCourses(EditionID);

                                            popEdition.dismiss();
                                        }
                                    });
                                }
                            } else { // 课程列表
                                Gson gson = new Gson();
                                ArrayList<CourseInfo2> listCourse = gson.fromJson((String) msg.obj, new TypeToken<List<CourseInfo2>>() {
                                }.getType());
                                if (listCourse != null && listCourse.size() > 0) {
                                    // The courses are first stored in SysApplication and then read
                                    // back for currEditionID, so the grid shows only the chosen
                                    // edition's courses.
                                    SysApplication.getInstance().setCourseToEdition(listCourse);

                                    // The old adapter is unregistered before it is replaced, so
                                    // the manager does not go on notifying a detached adapter.
                                    if (adapterCourse != null) {
                                        CourseDownloadManager.getInstance(context).unRegisterObserver(adapterCourse);
                                    }
                                    adapterCourse = new CourseListAdapter(context, SysApplication.getInstance().getCourseByEditionId(currEditionID));
                                    gridCourse.setAdapter(adapterCourse);

                                    if (adapterCourse != null) {
                                        // 当每个课程数据发送改变时，通知修改适配器
                                        CourseDownloadManager.getInstance(context).registerObserver(adapterCourse);

                                        adapterCourse.notifyDataSetInvalidated();
                                    }
                                }
                            }
                        }
                        break;

                    case HandlerStrings.DOWNLOAD_START_UNZIP: // 下载资源包完成
                        try {

                            // The loading dialog stays up until the DOWNLOAD_UNZIP_RESULT case
                            // dismisses it.
                            ProgressDialogLoading.showDialog(context, "正在安装课程");

                            // Unzips on a separate thread and is given this handler to post its
                            // result to.
                            new Check_UnZip((CourseInfo2) msg.obj, handler, null).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case HandlerStrings.DOWNLOAD_UNZIP_RESULT: // 解压完成
                        CourseInfo2 temp = ((CourseInfo2) msg.obj);
                        ProgressDialogLoading.dismissDialog();
                        // arg1 == 1 is taken as success and marks the course with state 8. Any
                        // other value deletes the zip, clears the download info and resets the
                        // state to 0, so the course can be downloaded again. Either way observers
                        // are notified so that the grid redraws.
                        if (msg.arg1 == 1) {
                            temp.setDownloadingState(8);
                            CourseDownloadManager.getInstance(context).notifyDownloadStateChanged(temp);
                            Toast.makeText(context, "安装成功", Toast.LENGTH_SHORT).show();
                        } else {
                            courseInforProcess.deleteDownload(temp.getZipPath(), false);
                            temp.clearDownInfo();
                            temp.setDownloadingState(0);
                            CourseDownloadManager.getInstance(context).notifyDownloadStateChanged(temp);
                            Toast.makeText(context, "安装失败，请重新下载", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Sets the manager's non-WiFi permission flag to true, then downloads the
                    // course passed in msg.obj.
                    case HandlerStrings.DOWNLOAD_NOT_WIFI:// 非WiFi情况下，点击下载，处理
                        CourseDownloadManager.getInstance(context).setPermissionNotWifi(true);
                        CourseDownloadManager.getInstance(context).download((CourseInfo2) msg.obj);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    private void initialize() {
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        parent_edition = (PercentLinearLayout) this.findViewById(R.id.parent_edition);
        tv_currEdition = (TextView) this.findViewById(R.id.tv_currEdition);
        tv_currCourse = (TextView) this.findViewById(R.id.tv_currCourse);
        iv_icon_dropDown = (ImageView) this.findViewById(R.id.iv_dropDown);
        // This is a placeholder only; it is replaced by the popup's list when editions arrive.
        lv_edition = (ListView) this.findViewById(R.id.list_edition);
        gridCourse = (GridView) this.findViewById(R.id.gv_course);// Course列表

        courseInforProcess = new CourseInforProcess(context);

        editionInforProgress = new EditionInforProgress(context);
    }

    /**
     * 函数描述：获得数据【先判断本应用程序是否有版本信息，若无，取服务器数据；若有数据，则取当前版本信息】
     */
    private void getData() {
        // 获取版本
        String currEditionName = Utils.sharePreGet(getApplicationContext(), "EditionName");

        // Saved editions are copied into SysApplication only when it has none yet, so an existing
        // in-memory list is not overwritten.
        List<EditionInfo2> editionsData = editionInforProgress.get();
        if (editionsData != null && SysApplication.getInstance().getEditionInfos().size() == 0) {
            SysApplication.getInstance().setEditionInfos(editionsData);
        }

        // Assumes "EditionID" was saved together with "EditionName"; parseInt throws if that
        // preference is missing or not a number.
        if (currEditionName != null) {// 本地有数据
            currEditionID = Integer.parseInt(Utils.sharePreGet(getApplicationContext(), "EditionID"));

            EditionInfo2 editionInfo = new EditionInfo2();
            editionInfo.setEditionID(currEditionID);
            editionInfo.setEditionName(currEditionName);
            SysApplication.getInstance().addEdition(editionInfo);

            tv_currEdition.setText(currEditionName);

            getCourses(Integer.valueOf(Utils.sharePreGet(getApplicationContext(), "EditionID")));
        } else { // 本地无数据
            String function = "QueryEdGradeList";
            JSONObject data = new JSONObject();
            try {
                data.put("data", "123");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply comes back as case 0 with Function QueryEdGradeList, which opens the
            // edition popup.
            new HttpPostThread(this, Configure.urlContent, function, data, handler, true).start();
        }

        // Listeners are attached on both branches, after the data request has been started.
        iv_back.setOnClickListener(this);
        parent_edition.setOnClickListener(this);

    }

    /**
     * 函数描述：获得当前版本的课程列表
     */
    private void getCourses(int EditionID) {
        // Failures to build or start the request are only printed; on success the reply reaches
        // the course branch of the handler.
        try {
            String function = "QueryCourseList";
            JSONObject data = new JSONObject();
            data.put("EditionID", EditionID);

            new HttpPostThread(this, Configure.urlContent, function, data, handler, true).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.parent_edition:
                // The popup is created lazily, here or in the handler, whichever happens first.
                if (popEdition == null) {
                    popEdition = new PopWindowEditionList(context);
                    popEdition.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() { // 添加pop窗口关闭事件
                            iv_icon_dropDown.setImageResource(R.drawable.icon_fold);
                        }
                    });
                }
                // A tap while the popup is open closes it. A tap while it is closed fetches a
                // fresh edition list, and the popup is shown only when that reply arrives.
                if (popEdition.isShowing()) {
                    popEdition.dismiss();
                } else { // 获取最新的版本数据
                    String function = "QueryEdGradeList";
                    JSONObject data = new JSONObject();
                    try {
                        data.put("data", "123");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new HttpPostThread(this, Configure.urlContent, function, data, handler, true).start();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Replaces BaseActivity's double-press exit with onBack, so the back key acts the same as
        // the title-bar arrow.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 如果为yes（来自本身的点击），则返回键执行返回操作；如果为空（非本身的点击），则进入退出功能
            onBack();
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 函数描述：点返回键或标题栏返回键的操作
     */
    private void onBack() {
        // There are three outcomes. Coming from this screen with no saved CourseID shows a notice.
        // No saved CourseID otherwise gives the double-press exit, where presses at 5000 ms and
        // 6200 ms exit because the gap is 1200 ms ≤ 2000. A saved CourseID opens MainActivity.
        if (getIntent().getBooleanExtra("isFromMyself", false) && Utils.sharePreGet(getApplicationContext(), "CourseID") == null) {
            AlertDialog.Builder alertDia = new AlertDialog.Builder(this);
            alertDia.setMessage("当前课程资源已被删除，请重新选择");
            alertDia.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDia.setCancelable(false);
            alertDia.show();
        } else if (Utils.sharePreGet(getApplicationContext(), "CourseID") == null) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SysApplication.getInstance().exit();
            }
        } else {
            System.out.println(Utils.sharePreGet(getApplicationContext(), "CourseID"));
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
        }
    }
}
