/*
 * Adds the two screens of the "setting" group to the given route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "setting", as ARouter's annotation processor writes them from the @Route
 * annotations.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  /**
   * Both destinations live in the module.user package; the group comes from the path's first
   * segment, not from the class's package.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/aboutUs", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.AboutUsActivity.class, "/setting/aboutUs", "setting", null, -1, -2147483648));
    atlas.put("/setting/changePwd", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.user.ChangePwdActivity.class, "/setting/changePwd", "setting", null, -1, -2147483648));
  }
}
