/*
 * Wraps the dialog_loading layout and keeps only its root view, since no child is looked up. The
 * inflate overloads build the tree from the resource and hand its root to bind(). bind() checks
 * the root for null and casts it to RelativeLayout.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenbetia.services.R;

/**
 * Binding for dialog_loading.xml, which has no view with an id that needs a field: it holds only
 * the root.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching happens below
    // when asked.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With no child lookups, the only other failure is a ClassCastException if the root is not a
    // RelativeLayout.
    return new DialogLoadingBinding((RelativeLayout) rootView);
  }
}
