/*
 * Registers the image preview route of the "img" group, whose single parameter is typed with code
 * 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvirel.ycgov.widget.image.ImagePreviewActivity;

import java.util.Map;

public class ARouter$$Group$$img implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // position is the only declared key. It shares code 3 with locateGroup in the home group and
    // with loginPage and homePage in the user group.
    atlas.put("/img/preview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/img/preview", "img", new java.util.HashMap<String, Integer>(){{put("position", 3); }}, -1, Integer.MIN_VALUE));
  }
}
