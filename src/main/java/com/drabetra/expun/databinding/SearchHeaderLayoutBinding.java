/*
 * Exposes only a public BLLinearLayout root through getRoot; with no inflate or bind here,
 * rootView is set by its user.
 */
package com.drabetra.expun.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

public final class SearchHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public BLLinearLayout rootView;

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }
}
