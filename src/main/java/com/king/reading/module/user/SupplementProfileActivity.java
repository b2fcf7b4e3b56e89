/*
 * Leads the user through chained list dialogs: provinces from `AreaCodeRepo`, then cities, then
 * districts. It stops at the first level that has no children and records that level's area code
 * and label. Schools are then loaded for that code and offered sorted by name. `next` checks area,
 * school, student name and class in that order and saves them in one `updateUserInfo` call. It
 * then opens avatar upload on a first login, version selection when the user has no book, or the
 * main screen.
 */
package com.king.reading.module.user;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.ddb.School;
import com.king.reading.model.CityEntity;
import com.king.reading.model.DistrictEntity;
import com.king.reading.model.ProvinceEntity;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.AreaCodeRepo;
import com.king.reading.repository.SchoolRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Completes the profile: the area (province, city, district), a school of that area, the student's
 * name and class. Then the user goes on as the splash screen routes a complete profile.
 */
@Route(path = "/user/completionprofile")
public class SupplementProfileActivity extends BaseActivity {
    /**
     * Supplies the full province, city and district tree in one load.
     */
    @Inject
    AreaCodeRepo accountStore;
    /**
     * Loads the schools of one area code, keyed by school name.
     */
    @Inject
    SchoolRepository profileService;
    @Inject
    AppRouter preferences;

    TextView next;
    TextView areaView;
    TextView schoolView;
    TextView studentView;
    TextView classView;

    /** The area code of the chosen district (or city without districts); 0 until chosen. */
    private int areaCode;
    /**
     * `next` checks this name, not `schoolId`, to decide whether a school was chosen.
     */
    private String schoolName;
    private long schoolId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplement_profile;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("完善资料").build();
    }

    /**
     * The whole area tree is loaded again on every tap.
     */
    public void supplementArea(View v) {
        showProgress("正在加载地区...");
        accountStore.load().subscribe(new CallbackObserver<List<ProvinceEntity>>(this) {
            @Override
            public void handleSuccess(List<ProvinceEntity> provinces) {
                hideProgress();
                pickProvince(provinces);
            }
        });
    }

    private void pickProvince(final List<ProvinceEntity> provinces) {
        // The names keep the list's order, so the dialog's `which` indexes the same list.
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).name;
        }
        pick("选择省份", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProvinceEntity province = provinces.get(which);
                // Null or empty city lists both count as none, so the province itself becomes the
                // area, labelled with its name only.
                if (ObjectUtils.isEmpty(province.cities)) {
                    setArea(province.name, province.areaCode);
                } else {
                    pickCity(province.cities);
                }
            }
        });
    }

    private void pickCity(final List<CityEntity> cities) {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).name;
        }
        pick("选择城市", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CityEntity city = cities.get(which);
                if (ObjectUtils.isEmpty(city.districts)) {
                    // A city without districts is labelled "province city", e.g. "P C".
                    setArea(city.provinceName + " " + city.name, city.areaCode);
                } else {
                    pickDistrict(city);
                }
            }
        });
    }

    private void pickDistrict(final CityEntity city) {
        final List<DistrictEntity> districts = city.districts;
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).name;
        }
        pick("选择区县", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DistrictEntity district = districts.get(which);
                // A district gives a three-part label, e.g. "P C D", and its own code.
                setArea(city.provinceName + " " + city.name + " " + district.name, district.areaCode);
            }
        });
    }

    /**
     * A new area clears the school, which belongs to the old one.
     */
    private void setArea(String name, int code) {
        areaView.setText(name);
        // Picking the same area again keeps the chosen school; only a different code clears it.
        if (areaCode != code) {
            areaCode = code;
            schoolName = null;
            schoolView.setText("");
        }
    }

    public void supplementSchool(View v) {
        // An area code of 0 means no area has been chosen yet, so schools cannot be looked up.
        if (areaCode == 0) {
            ToastUtils.showShort("请先选择地区");
            return;
        }
        showProgress("正在加载学校...");
        profileService.load(areaCode).subscribe(new CallbackObserver<Map<String, School>>(this) {
            @Override
            public void handleSuccess(final Map<String, School> schools) {
                hideProgress();
                // An area with no schools shows a toast and no dialog.
                if (schools.isEmpty()) {
                    ToastUtils.showShort("该地区暂无学校");
                    return;
                }
                final List<String> names = new ArrayList<>(schools.keySet());
                // The names are sorted, and `which` indexes this sorted list. For example, keys
                // {"B", "A"} appear as A, B, and tapping index 1 picks "B".
                Collections.sort(names);
                pick("选择学校", names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        schoolName = names.get(which);
                        schoolId = schools.get(schoolName).schoolId;
                        schoolView.setText(schoolName);
                    }
                });
            }
        });
    }

    private void pick(String title, String[] items, DialogInterface.OnClickListener listener) {
        // A list dialog closes itself after a tap, so each step opens a fresh dialog.
        new AlertDialog.Builder(this).setTitle(title).setItems(items, listener).show();
    }

    public void next(View v) {
        // Trimming makes a name of only spaces count as empty.
        final String name = studentView.getText().toString().trim();
        final String className = classView.getText().toString().trim();
        // The checks run in screen order, and only the first failing one is reported.
        if (areaCode == 0) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.showShort("请选择学校");
            return;
        }
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入学生姓名");
            return;
        }
        if (className.isEmpty()) {
            ToastUtils.showShort("请输入班级");
            return;
        }
        // Only the login answer knows a first login; the profile read after the update does not.
        final boolean firstLogin = userRepository.getCurrentUser() != null && userRepository.getCurrentUser().firstLogin;
        showProgress("正在保存...");
        userRepository.updateUserInfo(name, className, 0L, schoolId, areaCode, "")
                .subscribe(new CallbackObserver<UserEntity>(this) {
                    @Override
                    public void handleSuccess(UserEntity user) {
                        hideProgress();
                        // A first login goes to the avatar step even when no book is set;
                        // `usingBook` 0 is checked only otherwise.
                        if (firstLogin) {
                            preferences.navigateToUploadAvatar();
                        } else if (user.usingBook == 0) {
                            preferences.navigateToSelectVersion();
                        } else {
                            preferences.navigateToMain();
                        }
                        // Finishing after starting the next screen keeps this one off the back
                        // stack.
                        finish();
                    }
                });
    }
}
