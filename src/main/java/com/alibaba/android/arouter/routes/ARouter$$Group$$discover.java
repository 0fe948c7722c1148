/*
 * Registers the single route of the "discover" group, which points at the discover activity and
 * declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.discover.view.activity.DiscoverActivity;

import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "discover" is not the same as "dis", so the two groups get separate root entries
    // and separate loader classes.
    atlas.put("/discover/main", RouteMeta.build(RouteType.ACTIVITY, DiscoverActivity.class, "/discover/main", "discover", null, -1, Integer.MIN_VALUE));
  }
}
