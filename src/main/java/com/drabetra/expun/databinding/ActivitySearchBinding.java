/*
 * Holds typed references to the views of the activity_search layout. inflate builds the layout,
 * and bind finds the ten child views by id in field order. bind returns a binding only when all
 * ten are present; otherwise it throws with the resource name of the first id it could not find.
 */
package com.drabetra.expun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetra.expun.R;

import unnamed.StringCodec;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout after the lookups, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only EditText in this binding; bind requires the edt_search view to be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final TextView ivDeleteHistory;

  @NonNull
  public final TextView layoutNoHistory;

  @NonNull
  public final TextView layoutNoResult;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only assigns fields, with no lookup or null check, so bind is the path that makes sure every
   * field is set.
   */
  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull TextView ivBack, @NonNull TextView ivClear, @NonNull TextView ivDeleteHistory,
      @NonNull TextView layoutNoHistory, @NonNull TextView layoutNoResult,
      @NonNull LinearLayout layoutSearchResult, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivDeleteHistory = ivDeleteHistory;
    this.layoutNoHistory = layoutNoHistory;
    this.layoutNoResult = layoutNoResult;
    this.layoutSearchResult = layoutSearchResult;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false and added with addView only when attachToParent is
   * true; passing true with a null parent throws at addView.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the throw. If ivClear and tvSearch are both
    // missing, the message names iv_clear, because that lookup comes first.
    missingId: {
      id = R.id.edt_search;
      // A view found under edt_search that is not an EditText throws ClassCastException here, not
      // the missing-id error.
      EditText edtSearch = (EditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = (TextView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      TextView ivClear = (TextView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      TextView ivDeleteHistory = (TextView) rootView.findViewById(id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.layout_no_history;
      TextView layoutNoHistory = (TextView) rootView.findViewById(id);
      if (layoutNoHistory == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      TextView layoutNoResult = (TextView) rootView.findViewById(id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_search_result;
      LinearLayout layoutSearchResult = (LinearLayout) rootView.findViewById(id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = (RecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivitySearchBinding((LinearLayout) rootView, edtSearch, ivBack, ivClear,
          ivDeleteHistory, layoutNoHistory, layoutNoResult, layoutSearchResult, rvHistory, rvSearch,
          tvSearch);
    }
    // id still holds the id of the lookup that failed, so this gives its name in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
