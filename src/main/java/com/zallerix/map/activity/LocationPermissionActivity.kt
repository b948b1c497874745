/*
 * Turns the user's choice in a location permission dialog into one integer posted on MessageBus,
 * then closes. Cancel posts 0 at once. Allow asks the system for fine and coarse location; the
 * answer arrives in onRequestPermissionsResult, which posts the outcome. Because postResult also
 * calls finish, every path that posts also ends the activity.
 */
package com.zallerix.map.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.drabetra.expun.databinding.QDialogLocationPermissionBinding
import unnamed.MessageBus

/**
 * 定位权限页：允许时申请定位权限，把结果（1 已授权，否则 0）发给观察 "PERMISSION_RESULT"
 * （或调用方传入的 observeString）的页面，然后关闭。
 */
@Route(path = "/map1/LocationPermissionActivity1")
class LocationPermissionActivity : AbstractActivity<QDialogLocationPermissionBinding>() {

    override fun createBinding(inflater: LayoutInflater): QDialogLocationPermissionBinding {
        return QDialogLocationPermissionBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvCancel.setOnClickListener { postResult(0) }
        binding.tvAllow.setOnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION) {
            // any means that granting only coarse location still posts 1. An empty grantResults,
            // as when the request is interrupted, posts 0.
            postResult(if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) 1 else 0)
        }
    }

    private fun postResult(result: Int) {
        // This runs on the main thread, so MessageBus delivers to observers synchronously, before
        // finish is called.
        MessageBus.post(intent.getStringExtra("observeString") ?: "PERMISSION_RESULT", result)
        finish()
    }

    companion object {
        /**
         * Checked in onRequestPermissionsResult so that results of other requests are ignored.
         */
        private const val REQUEST_LOCATION = 1001
    }
}
