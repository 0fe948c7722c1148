/*
 * Registers /main/main in the "main" group, a second path to the activity that /home/main also
 * reaches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isSplash is typed with code 0, the only key in these groups that uses that code.
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", new java.util.HashMap<String, Integer>(){{put("isSplash", 0); }}, -1, Integer.MIN_VALUE));
  }
}
