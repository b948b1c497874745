/*
 * Changes only finish, requesting no transition animation (0, 0) before the activity closes.
 */
package com.drabetra.expun.wxapi;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends com.xiang.yun.component.activities.WXEntryActivity {

	@Override
	public void finish() {
		overridePendingTransition(0,0);
		super.finish();
	}
}
