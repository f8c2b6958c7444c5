/*
 * Binds one inflated item_text_spinner layout, whose LinearLayout root is stored both as rootView
 * and as spinnerContainer, plus the tvTitle TextView found by ID. inflate builds the tree and
 * hands its root to bind. bind fails with a NullPointerException naming tvTitle if that view is
 * missing.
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

public final class ItemTextSpinnerBinding implements ViewBinding {
  /**
   * Same object as spinnerContainer, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemTextSpinnerBinding(@NonNull LinearLayout rootView,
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
  public static ItemTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params fit it; a true attachToParent then adds the root to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_text_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSpinnerBinding bind(@NonNull View rootView) {
    // Cast, not looked up, because findChildViewById searches only the root's descendants; a root
    // of another type throws ClassCastException.
    LinearLayout spinnerContainer = (LinearLayout) rootView;

    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTextSpinnerBinding((LinearLayout) rootView, spinnerContainer, tvTitle);
  }
}
