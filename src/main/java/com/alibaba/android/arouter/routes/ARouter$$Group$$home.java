/*
 * Loads the nine activity routes of the "home" group into the router's path table. Each entry maps
 * a path to a RouteMeta that holds the activity class, the group name, the parameter type codes,
 * priority -1 and an int extra. Four routes set the extra to 1 instead of Integer.MIN_VALUE, so
 * any code that reads the extra can tell them apart from the other five.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.home.view.activity.BreakFaithActivity;
import com.zenvirel.ycgov.home.view.activity.CreditListActivity;
import com.zenvirel.ycgov.home.view.activity.ExpressActivity;
import com.zenvirel.ycgov.home.view.activity.ExpressDetailsActivity;
import com.zenvirel.ycgov.home.view.activity.FundDetailsActivity;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.home.view.activity.HomeMoreActivity;
import com.zenvirel.ycgov.home.view.activity.InteractActivity;
import com.zenvirel.ycgov.home.view.activity.WeatherDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/break_faith", RouteMeta.build(RouteType.ACTIVITY, BreakFaithActivity.class, "/home/break_faith", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/credit_list", RouteMeta.build(RouteType.ACTIVITY, CreditListActivity.class, "/home/credit_list", "home", null, -1, Integer.MIN_VALUE));
    // expressInfo is typed with code 9, and the extra is 1. This route is one of the four with
    // that extra, along with express_list, fund_details and gov_interact.
    atlas.put("/home/express_detail", RouteMeta.build(RouteType.ACTIVITY, ExpressDetailsActivity.class, "/home/express_detail", "home", new java.util.HashMap<String, Integer>(){{put("expressInfo", 9); }}, -1, 1));
    atlas.put("/home/express_list", RouteMeta.build(RouteType.ACTIVITY, ExpressActivity.class, "/home/express_list", "home", null, -1, 1));
    atlas.put("/home/fund_details", RouteMeta.build(RouteType.ACTIVITY, FundDetailsActivity.class, "/home/fund_details", "home", null, -1, 1));
    atlas.put("/home/gov_interact", RouteMeta.build(RouteType.ACTIVITY, InteractActivity.class, "/home/gov_interact", "home", null, -1, 1));
    // MainActivity is also registered as /main/main with an isSplash parameter. This entry
    // declares no parameters, so the two paths lead to the same class with different type tables.
    atlas.put("/home/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/main", "home", null, -1, Integer.MIN_VALUE));
    // nowBean and weatherInfo share code 9, and locateGroup uses code 3. The same two weather keys
    // are repeated for weather_details below.
    atlas.put("/home/more", RouteMeta.build(RouteType.ACTIVITY, HomeMoreActivity.class, "/home/more", "home", new java.util.HashMap<String, Integer>(){{put("nowBean", 9); put("locateGroup", 3); put("weatherInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/weather_details", RouteMeta.build(RouteType.ACTIVITY, WeatherDetailsActivity.class, "/home/weather_details", "home", new java.util.HashMap<String, Integer>(){{put("nowBean", 9); put("weatherInfo", 9); }}, -1, Integer.MIN_VALUE));
  }
}
