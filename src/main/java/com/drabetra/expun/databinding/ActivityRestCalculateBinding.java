/*
 * Holds typed references to the views of the activity_rest_calculate layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required view by id in field order. It
 * either returns a binding that holds all of them or throws with the first id it could not find.
 * The root is cast to FrameLayout, and each field is set once in the constructor, so a binding
 * keeps pointing at the same views.
 */
package com.drabetra.expun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.drabetra.expun.R;

import unnamed.StringCodec;

public final class ActivityRestCalculateBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to FrameLayout only after
   * all the child lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView endHint;

  @NonNull
  public final TextView endNameTv;

  @NonNull
  public final LinearLayout endPointInput;

  @NonNull
  public final TextView gpsnavi;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Only the reference is held here; the binding passes no lifecycle calls to this map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioButton radioCycling;

  @NonNull
  public final RadioButton radioDriving;

  /**
   * Bound by its own id, apart from the four radio buttons; nothing here checks that those buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHistorical;

  @NonNull
  public final RadioButton radioWalking;

  @NonNull
  public final LinearLayout routeInfoLayout;

  @NonNull
  public final LinearLayout selectRoute;

  @NonNull
  public final TextView startHint;

  @NonNull
  public final TextView startNameTv;

  @NonNull
  public final LinearLayout startPointInput;

  @NonNull
  public final TextView swap;

  /**
   * Stores each argument as given, with no lookup or null check. The NonNull annotations are not
   * enforced at run time, so code that calls this directly instead of bind must pass every view
   * itself.
   */
  public ActivityRestCalculateBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull TextView clearHistory, @NonNull TextView emptyView, @NonNull TextView endHint,
      @NonNull TextView endNameTv, @NonNull LinearLayout endPointInput, @NonNull TextView gpsnavi,
      @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyList,
      @NonNull MapView mapView, @NonNull RadioButton radioCycling,
      @NonNull RadioButton radioDriving, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHistorical, @NonNull RadioButton radioWalking,
      @NonNull LinearLayout routeInfoLayout, @NonNull LinearLayout selectRoute,
      @NonNull TextView startHint, @NonNull TextView startNameTv,
      @NonNull LinearLayout startPointInput, @NonNull TextView swap) {
    this.rootView = rootView;
    this.back = back;
    this.clearHistory = clearHistory;
    this.emptyView = emptyView;
    this.endHint = endHint;
    this.endNameTv = endNameTv;
    this.endPointInput = endPointInput;
    this.gpsnavi = gpsnavi;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.mapView = mapView;
    this.radioCycling = radioCycling;
    this.radioDriving = radioDriving;
    this.radioGroup = radioGroup;
    this.radioHistorical = radioHistorical;
    this.radioWalking = radioWalking;
    this.routeInfoLayout = routeInfoLayout;
    this.selectRoute = selectRoute;
    this.startHint = startHint;
    this.startNameTv = startNameTv;
    this.startPointInput = startPointInput;
    this.swap = swap;
  }

  /**
   * Returns the root typed as FrameLayout, which the ViewBinding interface allows in place of
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until the view is added to a container, as setContentView does.
   */
  @NonNull
  public static ActivityRestCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, then adds the root itself when attachToParent is true; the
   * parent still supplies layout params during inflation. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityRestCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a layout lacks an id the throw happens with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, such as a fragment's view. findViewById searches
   * rootView and all its descendants, so ids nested at any depth are found.
   */
  @NonNull
  public static ActivityRestCalculateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that id for the message built
    // after the block.
    int id;
    // A labeled block used as a forward jump: break missingId skips the return and falls through
    // to the throw. Lookups run in field order, so if both start_hint and swap are absent, the
    // error names start_hint.
    missingId: {
      id = R.id.back;
      // The type is checked only at this cast: a view under R.id.back that is not a TextView
      // throws ClassCastException here, not the missing-id error.
      TextView back = (TextView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = (TextView) rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.end_hint;
      TextView endHint = (TextView) rootView.findViewById(id);
      if (endHint == null) {
        break missingId;
      }

      id = R.id.end_name_tv;
      TextView endNameTv = (TextView) rootView.findViewById(id);
      if (endNameTv == null) {
        break missingId;
      }

      id = R.id.end_point_input;
      LinearLayout endPointInput = (LinearLayout) rootView.findViewById(id);
      if (endPointInput == null) {
        break missingId;
      }

      id = R.id.gpsnavi;
      TextView gpsnavi = (TextView) rootView.findViewById(id);
      if (gpsnavi == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = (LinearLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = (RecyclerView) rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.radio_cycling;
      RadioButton radioCycling = (RadioButton) rootView.findViewById(id);
      if (radioCycling == null) {
        break missingId;
      }

      id = R.id.radio_driving;
      RadioButton radioDriving = (RadioButton) rootView.findViewById(id);
      if (radioDriving == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_historical;
      RadioButton radioHistorical = (RadioButton) rootView.findViewById(id);
      if (radioHistorical == null) {
        break missingId;
      }

      id = R.id.radio_walking;
      RadioButton radioWalking = (RadioButton) rootView.findViewById(id);
      if (radioWalking == null) {
        break missingId;
      }

      id = R.id.route_info_layout;
      LinearLayout routeInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (routeInfoLayout == null) {
        break missingId;
      }

      id = R.id.select_route;
      LinearLayout selectRoute = (LinearLayout) rootView.findViewById(id);
      if (selectRoute == null) {
        break missingId;
      }

      id = R.id.start_hint;
      TextView startHint = (TextView) rootView.findViewById(id);
      if (startHint == null) {
        break missingId;
      }

      id = R.id.start_name_tv;
      TextView startNameTv = (TextView) rootView.findViewById(id);
      if (startNameTv == null) {
        break missingId;
      }

      id = R.id.start_point_input;
      LinearLayout startPointInput = (LinearLayout) rootView.findViewById(id);
      if (startPointInput == null) {
        break missingId;
      }

      id = R.id.swap;
      TextView swap = (TextView) rootView.findViewById(id);
      if (swap == null) {
        break missingId;
      }

      // Reached only when all 21 lookups return a view.
      return new ActivityRestCalculateBinding((FrameLayout) rootView, back, clearHistory, emptyView,
          endHint, endNameTv, endPointInput, gpsnavi, historyLayout, historyList, mapView,
          radioCycling, radioDriving, radioGroup, radioHistorical, radioWalking, routeInfoLayout,
          selectRoute, startHint, startNameTv, startPointInput, swap);
    }
    // getResourceName gives the failing id's full name in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, and bind reports the absent view as a NullPointerException.
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
