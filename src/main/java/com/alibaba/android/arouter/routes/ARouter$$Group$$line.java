/*
 * Registers the single route of the "line" group, which points at the menu activity and declares
 * no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.line.view.MenuDrugActivity;

import java.util.Map;

public class ARouter$$Group$$line implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map and the default Integer.MIN_VALUE extra match the plain routes in the
    // other groups.
    atlas.put("/line/menu_drug", RouteMeta.build(RouteType.ACTIVITY, MenuDrugActivity.class, "/line/menu_drug", "line", null, -1, Integer.MIN_VALUE));
  }
}
