/*
 * Binds the q_dialog_clear layout, whose root is a BLConstraintLayout holding cancel and confirm
 * text views. inflate creates the layout and passes its root to bind. bind finds tv_cancel, then
 * tv_confirm, and builds the binding only when both exist; otherwise it throws with the missing
 * view's resource name.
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

public final class QDialogClearBinding implements ViewBinding {
  @NonNull
  public BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public QDialogClearBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QDialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QDialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached through addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.q_dialog_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QDialogClearBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if tv_cancel is found but tv_confirm is not, id
    // is R.id.tv_confirm at the break, and the error names that view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new QDialogClearBinding((BLConstraintLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringCodec.decode("").concat(missingId));
  }
}
