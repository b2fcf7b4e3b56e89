/*
 * Names each route group and the class that holds its routes, eight in all.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, as ARouter's annotation processor writes them.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Keys equal the group names used in those classes' entries, which are also the first segments
   * of their paths; a key that differed would not match the group taken from those paths.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("commom", ARouter$$Group$$commom.class);
    routes.put("extension", ARouter$$Group$$extension.class);
    routes.put("learn", ARouter$$Group$$learn.class);
    routes.put("read", ARouter$$Group$$read.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
