// Stand-in for the xiang.yun ad SDK's ad handler (com.xiang.yun.major.adcore.core.XYAdHandler), written for this
// project: no ad service here, so load() puts a plain placeholder view in the container.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class XYAdHandler {

    private final Activity activity;
    private final String adId;
    private final ViewGroup container;
    private final XYAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView adView;

    public XYAdHandler(Activity activity, String adId, ViewGroup container, XYAdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.container = container;
        this.listener = listener;
    }

    /** Loads on the main looper: the placeholder goes into the container, then onAdLoaded. */
    public void load() {
        handler.post(() -> {
            adView = new TextView(activity);
            adView.setText("广告");
            adView.setTag(adId);
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.BLACK);
            adView.setBackgroundColor(Color.LTGRAY);
            if (container != null) {
                container.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** The placeholder holds no video, so its video is over as soon as it shows. */
    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onVideoFinish();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (container != null && adView != null) {
            container.removeView(adView);
        }
        adView = null;
    }
}
