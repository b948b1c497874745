// Route group of the ad page stand-in (AdLoadingActivity), written for this project in the style of
// ARouter's generated groups.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xiang.yun.component.activities.AdLoadingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$loading implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/loading/AdLoadingActivity", RouteMeta.build(RouteType.ACTIVITY, AdLoadingActivity.class, "/loading/adloadingactivity", "loading", new HashMap<String, Integer>(){{put("style", 8); put("redPacketValue", 8); put("mapLng", 9); }}, -1, Integer.MIN_VALUE));
  }
}
