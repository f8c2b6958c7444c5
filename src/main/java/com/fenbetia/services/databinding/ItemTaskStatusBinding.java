/*
 * Binds one inflated item_task_status layout: a LinearLayout root that also serves as
 * spinnerContainer, and a tvTitle TextView found below it by ID. inflate creates the tree and
 * passes it to bind, which throws a NullPointerException naming tvTitle when that view is absent.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ItemTaskStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout spinnerContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskStatusBinding bind(@NonNull View rootView) {
    // The root itself is the spinner container, taken by cast because findChildViewById searches
    // only below the root; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout spinnerContainer = (LinearLayout) rootView;

    // With a single lookup there is no labeled block, so the failure is thrown in place.
    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTaskStatusBinding((LinearLayout) rootView, spinnerContainer, tvTitle);
  }
}
