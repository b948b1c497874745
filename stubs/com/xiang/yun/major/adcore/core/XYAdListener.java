// Stand-in for the xiang.yun ad SDK's ad callbacks (com.xiang.yun.major.adcore.core), written for this project.
package com.xiang.yun.major.adcore.core;

public interface XYAdListener {

    void onAdLoaded();

    void onAdShowed();

    void onVideoFinish();
}
