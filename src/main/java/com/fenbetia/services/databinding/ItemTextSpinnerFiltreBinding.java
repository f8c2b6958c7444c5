/*
 * Binds one inflated item_text_spinner_filtre layout: its LinearLayout root, kept as both rootView
 * and spinnerContainer, and a tvTitle TextView found by ID. bind, reached directly or through
 * inflate, stops with a NullPointerException naming tvTitle when the lookup returns null.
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

public final class ItemTextSpinnerFiltreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so views added to it go directly under the bound layout's root.
   */
  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemTextSpinnerFiltreBinding(@NonNull LinearLayout rootView,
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
  public static ItemTextSpinnerFiltreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSpinnerFiltreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached separately below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text_spinner_filtre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSpinnerFiltreBinding bind(@NonNull View rootView) {
    LinearLayout spinnerContainer = (LinearLayout) rootView;

    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // Example: a layout with no tvTitle gives null here, and getResourceName supplies the full
    // name for the message.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTextSpinnerFiltreBinding((LinearLayout) rootView, spinnerContainer, tvTitle);
  }
}
