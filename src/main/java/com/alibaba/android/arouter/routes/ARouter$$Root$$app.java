/*
 * Maps each group name to the class that loads that group's routes. The router uses it to find a
 * group's path table from the first segment of a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string used inside that group's RouteMeta entries. For
    // example, /home/main has the group "home", which selects ARouter$$Group$$home.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("dis", ARouter$$Group$$dis.class);
    routes.put("discover", ARouter$$Group$$discover.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("img", ARouter$$Group$$img.class);
    routes.put("line", ARouter$$Group$$line.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
