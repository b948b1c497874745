/*
 * This is the root table for the module. ARouter calls loadInto at init to learn which class holds
 * each group, and it loads a group class only when one of that group's paths is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups that the checked-in root leaves out: the pages' groups and the providers' groups.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A path is looked up by its first segment, so "/result/CashRedPackageActivity" resolves
    // through the "result" entry to ARouter$$Group$$result.
    routes.put("amap1", ARouter$$Group$$amap1.class);
    routes.put("amap2", ARouter$$Group$$amap2.class);
    routes.put("amap4", ARouter$$Group$$amap4.class);
    routes.put("loading", ARouter$$Group$$loading.class);
    routes.put("map", ARouter$$Group$$map.class);
    routes.put("result", ARouter$$Group$$result.class);
    routes.put("router", ARouter$$Group$$router.class);
    routes.put("series", ARouter$$Group$$series.class);
    routes.put("toollaunch", ARouter$$Group$$toollaunch.class);
    routes.put("widget", ARouter$$Group$$widget.class);
  }
}
