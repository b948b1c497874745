/*
 * Holds typed references to the views of the activity_route layout. inflate builds the layout and
 * passes its root to bind, which looks up the 22 child views by id in field order. bind returns a
 * binding only when every view is found; otherwise it throws with the resource name of the first
 * id it could not find. The root must be a LinearLayout, and each field is final, so the binding
 * keeps pointing at the views it was built with.
 */
package com.google.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.map.R;

import unnamed.StringCodec;

public final class ActivityRouteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout only after the child
   * lookups, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * edt_end and edt_start must be EditText views, since bind casts them to that type.
   */
  @NonNull
  public final EditText edtEnd;

  @NonNull
  public final EditText edtStart;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivLocation;

  @NonNull
  public final TextView ivSwap;

  @NonNull
  public final LinearLayout layoutHistoryEmpty;

  @NonNull
  public final LinearLayout layoutRouteHeader;

  @NonNull
  public final LinearLayout layoutRoutePanel;

  @NonNull
  public final LinearLayout layoutRouteResult;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  /**
   * Unlike the other layout_ containers, this one is a FrameLayout, and bind casts the
   * layout_search_result view to that type.
   */
  @NonNull
  public final FrameLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutSingleRoute;

  /**
   * The binding only holds this map view and forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvRide;

  @NonNull
  public final TextView tvRouteInfo;

  @NonNull
  public final TextView tvStartNavi;

  @NonNull
  public final TextView tvWalk;

  /**
   * Stores each argument in the field of the same name, with no lookup or check. The NonNull
   * annotations are not enforced, so direct callers must supply every view.
   */
  public ActivityRouteBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEnd,
      @NonNull EditText edtStart, @NonNull TextView ivBack, @NonNull TextView ivLocation,
      @NonNull TextView ivSwap, @NonNull LinearLayout layoutHistoryEmpty,
      @NonNull LinearLayout layoutRouteHeader, @NonNull LinearLayout layoutRoutePanel,
      @NonNull LinearLayout layoutRouteResult, @NonNull LinearLayout layoutSearchEmpty,
      @NonNull FrameLayout layoutSearchResult, @NonNull LinearLayout layoutSingleRoute,
      @NonNull MapView mapView, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvRoute,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvAction, @NonNull TextView tvDrive,
      @NonNull TextView tvRide, @NonNull TextView tvRouteInfo, @NonNull TextView tvStartNavi,
      @NonNull TextView tvWalk) {
    this.rootView = rootView;
    this.edtEnd = edtEnd;
    this.edtStart = edtStart;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivSwap = ivSwap;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.layoutRouteHeader = layoutRouteHeader;
    this.layoutRoutePanel = layoutRoutePanel;
    this.layoutRouteResult = layoutRouteResult;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutSingleRoute = layoutSingleRoute;
    this.mapView = mapView;
    this.rvHistory = rvHistory;
    this.rvRoute = rvRoute;
    this.rvSearch = rvSearch;
    this.tvAction = tvAction;
    this.tvDrive = tvDrive;
    this.tvRide = tvRide;
    this.tvRouteInfo = tvRouteInfo;
    this.tvStartNavi = tvStartNavi;
    this.tvWalk = tvWalk;
  }

  /**
   * Narrows the return type to LinearLayout, which the ViewBinding interface allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root comes back unattached, and its layout_ attributes stay unresolved
   * until it is added to a container.
   */
  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so that bind always gets the layout's own root. When attachToParent
   * is true, the root is then added with addView, which throws if parent is null.
   */
  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so if an id is missing the throw comes with the root left
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated activity_route view. findViewById searches rootView and all its
   * descendants, so nesting depth does not matter.
   */
  @NonNull
  public static ActivityRouteBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it identifies that view for the
    // message.
    int id;
    // The labeled block acts as a forward jump: break missingId skips the return and reaches the
    // throw. If iv_swap and tv_walk are both absent, the message names iv_swap, because lookups
    // run in field order.
    missingId: {
      id = R.id.edt_end;
      EditText edtEnd = (EditText) rootView.findViewById(id);
      if (edtEnd == null) {
        break missingId;
      }

      id = R.id.edt_start;
      EditText edtStart = (EditText) rootView.findViewById(id);
      if (edtStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // This lookup casts to TextView, as for the other iv_ ids; a different view type there
      // throws ClassCastException, not the missing-id error.
      TextView ivBack = (TextView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      TextView ivLocation = (TextView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      TextView ivSwap = (TextView) rootView.findViewById(id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.layout_history_empty;
      LinearLayout layoutHistoryEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.layout_route_header;
      LinearLayout layoutRouteHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutRouteHeader == null) {
        break missingId;
      }

      id = R.id.layout_route_panel;
      LinearLayout layoutRoutePanel = (LinearLayout) rootView.findViewById(id);
      if (layoutRoutePanel == null) {
        break missingId;
      }

      id = R.id.layout_route_result;
      LinearLayout layoutRouteResult = (LinearLayout) rootView.findViewById(id);
      if (layoutRouteResult == null) {
        break missingId;
      }

      id = R.id.layout_search_empty;
      LinearLayout layoutSearchEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      id = R.id.layout_search_result;
      FrameLayout layoutSearchResult = (FrameLayout) rootView.findViewById(id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.layout_single_route;
      LinearLayout layoutSingleRoute = (LinearLayout) rootView.findViewById(id);
      if (layoutSingleRoute == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = (RecyclerView) rootView.findViewById(id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = (RecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_drive;
      TextView tvDrive = (TextView) rootView.findViewById(id);
      if (tvDrive == null) {
        break missingId;
      }

      id = R.id.tv_ride;
      TextView tvRide = (TextView) rootView.findViewById(id);
      if (tvRide == null) {
        break missingId;
      }

      id = R.id.tv_route_info;
      TextView tvRouteInfo = (TextView) rootView.findViewById(id);
      if (tvRouteInfo == null) {
        break missingId;
      }

      id = R.id.tv_start_navi;
      TextView tvStartNavi = (TextView) rootView.findViewById(id);
      if (tvStartNavi == null) {
        break missingId;
      }

      id = R.id.tv_walk;
      TextView tvWalk = (TextView) rootView.findViewById(id);
      if (tvWalk == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view.
      return new ActivityRouteBinding((LinearLayout) rootView, edtEnd, edtStart, ivBack, ivLocation,
          ivSwap, layoutHistoryEmpty, layoutRouteHeader, layoutRoutePanel, layoutRouteResult,
          layoutSearchEmpty, layoutSearchResult, layoutSingleRoute, mapView, rvHistory, rvRoute,
          rvSearch, tvAction, tvDrive, tvRide, tvRouteInfo, tvStartNavi, tvWalk);
    }
    // getResourceName turns the failed id into its full name, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, and the failure surfaces from bind or inflate as a
    // NullPointerException.
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
