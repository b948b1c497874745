// Stand-in for the xiang.yun ad SDK's ad page (route /loading/AdLoadingActivity), written for this project:
// no ad service here, so the page shows a placeholder with its params and closes after 3 s or on a tap.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdLoadingActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable close = this::finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        text.setText("广告\nstyle: " + getIntent().getStringExtra("style")
                + "\nredPacketValue: " + getIntent().getStringExtra("redPacketValue"));
        text.setOnClickListener(v -> finish());
        setContentView(text);
        handler.postDelayed(close, 3000L);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(close);
        super.onDestroy();
    }
}
