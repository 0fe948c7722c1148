/*
 * Registers the single route of the "dis" group, which opens the content search activity with one
 * typed parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.discover.view.activity.SearchContentActivity;

import java.util.Map;

public class ARouter$$Group$$dis implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first path segment, "dis", equals the group name that the root table uses to find this
    // class. itemName has the same type code, 8, as title and url in the app group.
    atlas.put("/dis/search_content", RouteMeta.build(RouteType.ACTIVITY, SearchContentActivity.class, "/dis/search_content", "dis", new java.util.HashMap<String, Integer>(){{put("itemName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
