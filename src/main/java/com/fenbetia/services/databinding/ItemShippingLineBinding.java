/*
 * Keeps typed references to the three views inside one inflated item_shipping_line layout whose
 * root is a LinearLayout. inflate creates the tree and passes its root to bind, which looks up
 * each view by ID in turn. The binding is built only after all three are found; otherwise bind
 * throws a NullPointerException naming the missing view.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ItemShippingLineBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; unlike the three public fields, it is not
   * found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerShippingLine;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvShippingLineName;

  private ItemShippingLineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerShippingLine, @NonNull ImageView ivSelectIcon,
      @NonNull TextView tvShippingLineName) {
    this.rootView = rootView;
    this.containerShippingLine = containerShippingLine;
    this.ivSelectIcon = ivSelectIcon;
    this.tvShippingLineName = tvShippingLineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params but not attached here; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shipping_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingLineBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.containerShippingLine;
      RelativeLayout containerShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (containerShippingLine == null) {
        break missingId;
      }

      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvShippingLineName;
      TextView tvShippingLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLineName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after all
      // three lookups have passed.
      return new ItemShippingLineBinding((LinearLayout) rootView, containerShippingLine,
          ivSelectIcon, tvShippingLineName);
    }
    // Example: with tvShippingLineName absent, id stays R.id.tvShippingLineName and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
