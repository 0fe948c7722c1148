/*
 * Loads the six activity routes of the "my" group into the router's path table. Each entry maps a
 * path to a RouteMeta that holds the activity class, the group, any parameter type codes, priority
 * -1 and an int extra. Only papers_list sets the extra to 1. Only papers_details declares a
 * parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.my.view.activity.EntDataActivity;
import com.zenvirel.ycgov.my.view.activity.MyActivity;
import com.zenvirel.ycgov.my.view.activity.PapersActivity;
import com.zenvirel.ycgov.my.view.activity.PapersDetailsActivity;
import com.zenvirel.ycgov.my.view.activity.PersonDataActivity;
import com.zenvirel.ycgov.my.view.activity.RealNameActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/ent_data", RouteMeta.build(RouteType.ACTIVITY, EntDataActivity.class, "/my/ent_data", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/main", RouteMeta.build(RouteType.ACTIVITY, MyActivity.class, "/my/main", "my", null, -1, Integer.MIN_VALUE));
    // The details screen takes a single key, info, typed with code 9. Its list screen,
    // papers_list, declares no parameters.
    atlas.put("/my/papers_details", RouteMeta.build(RouteType.ACTIVITY, PapersDetailsActivity.class, "/my/papers_details", "my", new java.util.HashMap<String, Integer>(){{put("info", 9); }}, -1, Integer.MIN_VALUE));
    // The extra is 1 here rather than Integer.MIN_VALUE, the same value as on the four flagged
    // routes in the home group.
    atlas.put("/my/papers_list", RouteMeta.build(RouteType.ACTIVITY, PapersActivity.class, "/my/papers_list", "my", null, -1, 1));
    atlas.put("/my/person_data", RouteMeta.build(RouteType.ACTIVITY, PersonDataActivity.class, "/my/person_data", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/real_name", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/my/real_name", "my", null, -1, Integer.MIN_VALUE));
  }
}
