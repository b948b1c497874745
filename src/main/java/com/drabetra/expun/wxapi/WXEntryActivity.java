/*
 * Declares no members, so all IWXAPIEventHandler methods and activity behaviour come from
 * WXCallbackActivity.
 */
package com.drabetra.expun.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
