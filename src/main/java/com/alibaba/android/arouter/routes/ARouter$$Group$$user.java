/*
 * Registers the login route of the "user" group, which declares four typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.login.activity.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // redirect uses code 8 and data uses code 9. loginPage and homePage share code 3.
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", new java.util.HashMap<String, Integer>(){{put("redirect", 8); put("data", 9); put("loginPage", 3); put("homePage", 3); }}, -1, Integer.MIN_VALUE));
  }
}
