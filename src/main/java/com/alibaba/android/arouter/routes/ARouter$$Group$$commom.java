/*
 * Puts the two "commom" screens into the route table it is given, each under its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "commom", as ARouter's annotation processor writes them from the @Route
 * annotations.
 */
public class ARouter$$Group$$commom implements IRouteGroup {
  /**
   * The key of each entry repeats its third argument and starts with the group name; a put on a
   * path already present replaces that entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/commom/splash", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.SplashActivity.class, "/commom/splash", "commom", null, -1, -2147483648));
    atlas.put("/commom/web", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.base.activity.WebActivity.class, "/commom/web", "commom", null, -1, -2147483648));
  }
}
