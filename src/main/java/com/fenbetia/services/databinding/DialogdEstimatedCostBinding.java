/*
 * Binds dialogd_estimated_cost to a close icon, a continue button and the tvEstimatedCoast text
 * view. The inflate() overloads produce the tree from R.layout.dialogd_estimated_cost and hand its
 * root to bind(). bind() requires all three ids beneath that root, checked in the order btnClose,
 * btnContinue, tvEstimatedCoast. If one is absent, it throws with the first missing id's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialogd_estimated_cost.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class DialogdEstimatedCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvEstimatedCoast;

  private DialogdEstimatedCostBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnContinue, @NonNull TextView tvEstimatedCoast) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.tvEstimatedCoast = tvEstimatedCoast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogdEstimatedCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller gets the detached root through
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogdEstimatedCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogd_estimated_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogdEstimatedCostBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Every failed lookup jumps past the return to the throw below; for example, a layout with
    // btnClose but no btnContinue ends with id equal to R.id.btnContinue.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCoast;
      TextView tvEstimatedCoast = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCoast == null) {
        break missingId;
      }

      // The root must really be a LinearLayout for this cast; the fields are final and set only
      // through this constructor call.
      return new DialogdEstimatedCostBinding((LinearLayout) rootView, btnClose, btnContinue,
          tvEstimatedCoast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
