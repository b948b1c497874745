// Stand-in for the xiang.yun ad SDK's WeChat callback page (com.xiang.yun.component.activities.WXEntryActivity),
// written for this project: the page opens and closes, as a WeChat callback page does.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.os.Bundle;

public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
