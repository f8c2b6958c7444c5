/*
 * Binds a layout holding a close icon, a RecyclerView and an error text under a LinearLayout root.
 * inflate hands the new tree to bind, which finds all three children or throws, naming the first
 * missing one.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class DailogShowTimeStampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Exposed as the concrete RecyclerView type, so callers can set its adapter and layout manager
   * directly; the binding itself sets neither.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvError;

  private DailogShowTimeStampBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycler, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogShowTimeStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogShowTimeStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_show_time_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogShowTimeStampBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Searched in the order ivClose, recycler, tvError; a missing recycler leaves id at
    // R.id.recycler and skips the tvError lookup.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all three children are found; the cast assumes the root of the given
      // tree is a LinearLayout and throws ClassCastException otherwise.
      return new DailogShowTimeStampBinding((LinearLayout) rootView, ivClose, recycler, tvError);
    }
    // The resource name makes the message readable by naming the id entry instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
