/*
 * ARouter calls loadInto the first time a path in group "result" is navigated to, and loadInto
 * adds this group's single activity route to the shared atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrilin.stepaward.module.dialog.newUser.redpacket.CashRedPackageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the style of ARouter's generated route groups. */
public class ARouter$$Group$$result implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key keeps the path's case, but the stored path is lower-cased. The map names the
    // extras "title" and "source", which may be injected into the page.
    atlas.put("/result/CashRedPackageActivity", RouteMeta.build(RouteType.ACTIVITY, CashRedPackageActivity.class, "/result/cashredpackageactivity", "result", new HashMap<String, Integer>(){{put("title", 8); put("source", 8); }}, -1, Integer.MIN_VALUE));
  }
}
