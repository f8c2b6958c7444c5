/*
 * Wraps the inflated QR code generation layout in typed, final references to its root
 * RelativeLayout, two ImageViews, a toolbar RelativeLayout and a title TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the four required views by
 * id and builds the binding only if every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ActivityQrCodeGenerateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTile;

  private ActivityQrCodeGenerateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQRCode, @NonNull RelativeLayout toolbar, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQRCode = ivQRCode;
    this.toolbar = toolbar;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it; attaching happens separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_code_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeGenerateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQrCodeGenerateBinding((RelativeLayout) rootView, ivBack, ivQRCode,
          toolbar, tvTile);
    }
    // Only a break reaches this line, so id holds the lookup that returned null; getResourceName
    // turns it into a readable "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
