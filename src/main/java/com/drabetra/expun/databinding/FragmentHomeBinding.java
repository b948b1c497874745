/*
 * Holds typed references to the views of the fragment_home layout, so callers reach the title, the
 * map, the zoom, locate and type buttons, the permission panel and the info texts without repeated
 * lookups. inflate builds the layout from R.layout.fragment_home and hands the root to bind. bind
 * looks up each required child by id in a fixed order and calls the constructor only after all of
 * them are found. If any child is absent, bind throws instead of returning a partial binding, so
 * every field of a built instance refers to a view that was found.
 */
package com.drabetra.expun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.base.view.FakeStatusBar;
import com.amap.api.maps.MapView;
import com.drabetra.expun.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageButton;
import com.noober.background.view.BLLinearLayout;

import unnamed.StringCodec;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be that type or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final ImageButton btnLocate;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final ImageButton changeType;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final BLConstraintLayout ivNoPermission;

  @NonNull
  public final BLLinearLayout llZoom;

  @NonNull
  public final MapView naviView;

  @NonNull
  public final BLImageButton routeBt;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvErrorTime;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores each view exactly as given; bind, the only caller shown, passes views it has already
   * checked for null.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TvTitle,
      @NonNull ImageButton btnLocate, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull ImageButton changeType,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivFeedback,
      @NonNull BLConstraintLayout ivNoPermission, @NonNull BLLinearLayout llZoom,
      @NonNull MapView naviView, @NonNull BLImageButton routeBt, @NonNull TextView text,
      @NonNull TextView tvErrorTime, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.TvTitle = TvTitle;
    this.btnLocate = btnLocate;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.changeType = changeType;
    this.fakeStatusBar = fakeStatusBar;
    this.ivFeedback = ivFeedback;
    this.ivNoPermission = ivNoPermission;
    this.llZoom = llZoom;
    this.naviView = naviView;
    this.routeBt = routeBt;
    this.text = text;
    this.tvErrorTime = tvErrorTime;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. When attachToParent is true the root is added to parent here, which needs a
   * non-null parent in that case.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same binding is returned whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names exactly
    // the child that was not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block, and the block ends in a
    // return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.TvTitle;
      // findViewById searches the root and its descendants; the cast throws ClassCastException if
      // the view with this id has a different type.
      TextView TvTitle = (TextView) rootView.findViewById(id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      ImageButton btnLocate = (ImageButton) rootView.findViewById(id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = (ImageButton) rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = (ImageButton) rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.change_type;
      ImageButton changeType = (ImageButton) rootView.findViewById(id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = (ImageView) rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivNoPermission;
      BLConstraintLayout ivNoPermission = (BLConstraintLayout) rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      BLLinearLayout llZoom = (BLLinearLayout) rootView.findViewById(id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.navi_view;
      MapView naviView = (MapView) rootView.findViewById(id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.routeBt;
      BLImageButton routeBt = (BLImageButton) rootView.findViewById(id);
      if (routeBt == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_error_time;
      TextView tvErrorTime = (TextView) rootView.findViewById(id);
      if (tvErrorTime == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast here rather than
      // looked up.
      return new FragmentHomeBinding((ConstraintLayout) rootView, TvTitle, btnLocate, btnZoomIn,
          btnZoomOut, changeType, fakeStatusBar, ivFeedback, ivNoPermission, llZoom, naviView,
          routeBt, text, tvErrorTime, tvInfo);
    }
    // Turns the failing id into its full resource name. For example, a missing btn_zoom_out gives
    // a name ending in id/btn_zoom_out, so the error points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name; throwing here means no
    // instance is ever built with a missing view.
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
