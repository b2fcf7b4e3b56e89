package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "splash", as ARouter's annotation processor writes them from the @Route
 * annotations.
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/guide", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.GuideActivity.class, "/splash/guide", "splash", null, -1, -2147483648));
  }
}
