/*
 * Binds the activity_cash_red_package layout to typed references for five of its child views.
 * inflate creates the tree and passes its root to bind. bind finds each child by id in order and
 * constructs the binding from them. The root is cast to LinearLayout, so the layout's top element
 * must be one. If a lookup returns null, bind throws a NullPointerException whose message ends
 * with the missing id's resource name.
 */
package com.renrilin.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drabetra.expun.R;

import unnamed.StringCodec;

public final class ActivityCashRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tvTitle;

  public ActivityCashRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LottieAnimationView animView,
      @NonNull TextView closeButton, @NonNull Button confirmButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.animView = animView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the layout's own root comes back; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_cash_red_package, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, skipping the return. id still holds the failing
    // lookup, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.anim_view;
      LottieAnimationView animView = (LottieAnimationView) rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = (TextView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCashRedPackageBinding((LinearLayout) rootView, adContainer, animView,
          closeButton, confirmButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
