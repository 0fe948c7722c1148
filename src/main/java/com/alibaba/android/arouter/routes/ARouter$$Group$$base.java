/*
 * Adds the single route of the "base" group, the guide-page activity, to the path table that the
 * router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.base.GuidePageActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameters are declared for this route, so null stands in place of a type map.
    atlas.put("/base/guide", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/base/guide", "base", null, -1, Integer.MIN_VALUE));
  }
}
