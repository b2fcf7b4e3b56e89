/*
 * Adds the two "extension" screens to the given route table, keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "extension", as ARouter's annotation processor writes them from the @Route
 * annotations.
 */
public class ARouter$$Group$$extension implements IRouteGroup {
  /**
   * Each key equals the path argument of its entry, and both must stay in step with the
   * "extension" group for a lookup by path to find the entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The list path opens AddExtensionActivity.
    atlas.put("/extension/list", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.extension.AddExtensionActivity.class, "/extension/list", "extension", null, -1, -2147483648));
    atlas.put("/extension/main", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.extension.ExtensionActivity.class, "/extension/main", "extension", null, -1, -2147483648));
  }
}
