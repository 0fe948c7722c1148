/*
 * Fills the router's path table with the three activity routes of the "app" group, each keyed by
 * its full path, so a lookup by path finds the activity class and its declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.login.activity.ModifyPwdActivity;
import com.zenvirel.ycgov.login.activity.RegisterActivity;
import com.zenvirel.ycgov.widget.browser.BrowserActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both title and url carry type code 8. Priority -1 and the Integer.MIN_VALUE extra are used
    // by all three routes in this group.
    atlas.put("/app/browser", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/app/browser", "app", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/modify_pwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/app/modify_pwd", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/register", "app", null, -1, Integer.MIN_VALUE));
  }
}
