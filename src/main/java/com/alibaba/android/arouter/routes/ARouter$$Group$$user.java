/*
 * Adds the seventeen screens of the "user" group to the given route table, each under its path,
 * from login and registration through profile, password, settings, notices and VIP.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "user", as ARouter's annotation processor writes them from the @Route
 * annotations.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Keys are matched whole and as written, so "/user/findPwd", "/user/setNewPwd" and
   * "/user/completionprofile" must be used with exactly this spelling and case.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/associated", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.AssociatedActivity.class, "/user/associated", "user", null, -1, -2147483648));
    // Several paths differ from their class names: completionprofile opens
    // SupplementProfileActivity, customer opens CustomerServiceActivity, notice opens
    // NoticeAndAmusementActivity and vip opens PayFeaturesActivity.
    atlas.put("/user/completionprofile", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.SupplementProfileActivity.class, "/user/completionprofile", "user", null, -1, -2147483648));
    atlas.put("/user/customer", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.CustomerServiceActivity.class, "/user/customer", "user", null, -1, -2147483648));
    atlas.put("/user/feedback", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.FeedbackActivity.class, "/user/feedback", "user", null, -1, -2147483648));
    atlas.put("/user/feedbackAndHelp", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.HelpAndFeedbackActivity.class, "/user/feedbackAndHelp", "user", null, -1, -2147483648));
    // The password screens are split: findPwd and setNewPwd are here, while changePwd is in the
    // "setting" group.
    atlas.put("/user/findPwd", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.FindPwdActivity.class, "/user/findPwd", "user", null, -1, -2147483648));
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    // /user/main opens NewMainActivity from the module package, outside module.user, where the
    // other screens of this group live.
    atlas.put("/user/main", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.NewMainActivity.class, "/user/main", "user", null, -1, -2147483648));
    atlas.put("/user/notice", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.NoticeAndAmusementActivity.class, "/user/notice", "user", null, -1, -2147483648));
    atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.RegisterActivity.class, "/user/register", "user", null, -1, -2147483648));
    atlas.put("/user/selectClass", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.SelectClassActivity.class, "/user/selectClass", "user", null, -1, -2147483648));
    atlas.put("/user/selectVersion", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.SelectVersionActivity.class, "/user/selectVersion", "user", null, -1, -2147483648));
    atlas.put("/user/setNewPwd", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.SettingNewPwdActivity.class, "/user/setNewPwd", "user", null, -1, -2147483648));
    // /user/setting is in group "user", apart from the aboutUs and changePwd screens of the
    // "setting" group.
    atlas.put("/user/setting", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.SettingActivity.class, "/user/setting", "user", null, -1, -2147483648));
    atlas.put("/user/updateVersion", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.UpdateVersionActivity.class, "/user/updateVersion", "user", null, -1, -2147483648));
    atlas.put("/user/uploadAvatar", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.UploadAvatarActivity.class, "/user/uploadAvatar", "user", null, -1, -2147483648));
    atlas.put("/user/vip", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.PayFeaturesActivity.class, "/user/vip", "user", null, -1, -2147483648));
  }
}
