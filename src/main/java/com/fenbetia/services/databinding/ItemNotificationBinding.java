/*
 * Binds the item_notification layout: the LinearLayout root, which is also exposed as
 * mainContainer, and four child views found by id. inflate builds the layout and delegates to
 * bind. bind checks the children in order and throws a NullPointerException naming the first
 * missing id.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Declared only as View, so a widget of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View vRequestSentStatus;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull TextView tvNotificationDate,
      @NonNull TextView tvNotificationMessage, @NonNull TextView tvNotificationTitle,
      @NonNull View vRequestSentStatus) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
    this.vRequestSentStatus = vRequestSentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, so the value handed to bind is the
   * row root and not the parent. addView runs only when attachToParent is true, and in that case
   * parent must be non-null.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The root must be a LinearLayout, and because this cast runs first, a wrong root type
      // throws ClassCastException before any child lookup.
      LinearLayout mainContainer = (LinearLayout) rootView;

      // The four lookups run in this order, and the first one that returns null stops the rest.
      id = R.id.tvNotificationDate;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.vRequestSentStatus;
      View vRequestSentStatus = ViewBindings.findChildViewById(rootView, id);
      if (vRequestSentStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so the binding never holds a null child.
      return new ItemNotificationBinding((LinearLayout) rootView, mainContainer,
          tvNotificationDate, tvNotificationMessage, tvNotificationTitle, vRequestSentStatus);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.tvNotificationTitle when the title view is absent, and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
