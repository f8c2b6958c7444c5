/*
 * Binds the item_driver_in_add_truck layout, whose LinearLayout root also serves as
 * spinnerContainer and holds one required TextView, tvTitle. inflate creates the root and calls
 * bind. bind either wraps the references in a final holder or throws, naming the missing id.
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

public final class ItemDriverInAddTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemDriverInAddTruckBinding(@NonNull LinearLayout rootView,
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
  public static ItemDriverInAddTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverInAddTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_driver_in_add_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverInAddTruckBinding bind(@NonNull View rootView) {
    // The root itself is the spinner container; missing children are reported by name.
    LinearLayout spinnerContainer = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException ahead of any missing-view report.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and spinnerContainer are the same object, so getRoot and spinnerContainer return
      // one view.
      return new ItemDriverInAddTruckBinding((LinearLayout) rootView, spinnerContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
