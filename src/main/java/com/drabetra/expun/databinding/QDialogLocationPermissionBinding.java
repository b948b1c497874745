/*
 * Binds the q_dialog_location_permission layout, whose root is a BLConstraintLayout holding allow
 * and cancel text views. inflate creates the layout and passes its root to bind. bind finds
 * tv_allow, then tv_cancel, and returns a binding only when both are present; otherwise it throws
 * naming the absent view.
 */
package com.drabetra.expun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetra.expun.R;
import com.noober.background.view.BLConstraintLayout;

import unnamed.StringCodec;

public final class QDialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  public BLConstraintLayout rootView;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvCancel;

  public QDialogLocationPermissionBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvAllow, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QDialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QDialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.q_dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QDialogLocationPermissionBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up. For example, if tv_allow is missing, the break happens with
    // id equal to R.id.tv_allow, and tv_cancel is never searched.
    int id;
    missingId: {
      id = R.id.tv_allow;
      TextView tvAllow = (TextView) rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new QDialogLocationPermissionBinding((BLConstraintLayout) rootView, tvAllow, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
