/*
 * Inflates or binds the activity_scan_qr_code layout and exposes its SurfaceView and ImageView.
 * Inflation always goes through bind(), which looks up each child by id in a fixed order and fails
 * on the first one that is absent. It casts the root to RelativeLayout only once every lookup has
 * succeeded.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of activity_scan_qr_code.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final ImageView ivBack;

  private ActivityScanQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView cameraView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. For example, if cameraView is found but ivBack is not, the message ends with a
    // resource name of the form package:id/ivBack.
    missingId: {
      id = R.id.cameraView;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityScanQrCodeBinding((RelativeLayout) rootView, cameraView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
