/*
 * Binds the fragment_map layout to typed references for twelve of its child views. inflate creates
 * the view tree from the layout resource and passes its root to bind. bind looks up each child by
 * id, in a fixed order, and builds the binding from the results. The root is cast to FrameLayout,
 * so the layout's top-level element must be one. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException whose message ends with that id's resource name. All
 * fields are final and are set once by the constructor, so each binding describes exactly one
 * inflated tree.
 */
package com.google.map.databinding;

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

import com.amap.api.maps.MapView;
import com.google.map.R;

import unnamed.StringCodec;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button dateSettingButton;

  @NonNull
  public final Button locateButton;

  @NonNull
  public final TextView mapInfoText;

  /**
   * A MapView is kept as a plain reference here; nothing in this class forwards lifecycle calls to
   * it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button navigationButton;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final LinearLayout redPacketBall;

  @NonNull
  public final TextView redPacketText;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final Button zoomInButton;

  @NonNull
  public final Button zoomOutButton;

  public FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull Button dateSettingButton,
      @NonNull Button locateButton, @NonNull TextView mapInfoText, @NonNull MapView mapView,
      @NonNull Button navigationButton, @NonNull LinearLayout noPermissionLayout,
      @NonNull LinearLayout redPacketBall, @NonNull TextView redPacketText,
      @NonNull LinearLayout rewardLayout, @NonNull TextView searchBar, @NonNull Button zoomInButton,
      @NonNull Button zoomOutButton) {
    this.rootView = rootView;
    this.dateSettingButton = dateSettingButton;
    this.locateButton = locateButton;
    this.mapInfoText = mapInfoText;
    this.mapView = mapView;
    this.navigationButton = navigationButton;
    this.noPermissionLayout = noPermissionLayout;
    this.redPacketBall = redPacketBall;
    this.redPacketText = redPacketText;
    this.rewardLayout = rewardLayout;
    this.searchBar = searchBar;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the returned view is the
    // layout's own root and not the parent, and bind receives that root in both cases.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: every lookup breaks out on null, which skips the return and falls through to
    // the error below. Because the lookups run in this order, the first missing id in the sequence
    // is the one reported.
    missingId: {
      id = R.id.date_setting_button;
      Button dateSettingButton = (Button) rootView.findViewById(id);
      if (dateSettingButton == null) {
        break missingId;
      }

      id = R.id.locate_button;
      Button locateButton = (Button) rootView.findViewById(id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.map_info_text;
      TextView mapInfoText = (TextView) rootView.findViewById(id);
      if (mapInfoText == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findViewById searches the whole subtree under rootView, so these views may be nested at
      // any depth.
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      Button navigationButton = (Button) rootView.findViewById(id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = (LinearLayout) rootView.findViewById(id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.red_packet_ball;
      LinearLayout redPacketBall = (LinearLayout) rootView.findViewById(id);
      if (redPacketBall == null) {
        break missingId;
      }

      id = R.id.red_packet_text;
      TextView redPacketText = (TextView) rootView.findViewById(id);
      if (redPacketText == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      LinearLayout rewardLayout = (LinearLayout) rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextView searchBar = (TextView) rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      Button zoomInButton = (Button) rootView.findViewById(id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      Button zoomOutButton = (Button) rootView.findViewById(id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentMapBinding((FrameLayout) rootView, dateSettingButton, locateButton,
          mapInfoText, mapView, navigationButton, noPermissionLayout, redPacketBall, redPacketText,
          rewardLayout, searchBar, zoomInButton, zoomOutButton);
    }
    // getResourceName gives the package-qualified name of the id that was missing, which makes the
    // error name the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
