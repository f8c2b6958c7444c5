/*
 * Holds the root LinearLayout of the item_trucks_details layout and its three TextViews, which use
 * the same ids and types as three of the five children held by ItemTruckBinding. Both inflate
 * overloads inflate without attaching, add the root to the parent only when asked, and then call
 * bind. bind looks up the three ids in order and either builds the holder or throws naming the
 * first one not found.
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

public final class ItemTrucksDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumberOfTrucks;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvReleaseDateTitle;

  private ItemTrucksDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNumberOfTrucks, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvReleaseDateTitle) {
    this.rootView = rootView;
    this.tvNumberOfTrucks = tvNumberOfTrucks;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseDateTitle = tvReleaseDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrucksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrucksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is controlled by the flag
    // that follows.
    View root = inflater.inflate(R.layout.item_trucks_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrucksDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is written before every lookup, so on a break it holds the failing id. For example, a
    // missing tvReleaseDate leaves R.id.tvReleaseDate even though tvNumberOfTrucks was found.
    missingId: {
      id = R.id.tvNumberOfTrucks;
      TextView tvNumberOfTrucks = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfTrucks == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvReleaseDateTitle;
      TextView tvReleaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws a ClassCastException here, and
      // only after all three lookups have succeeded.
      return new ItemTrucksDetailsBinding((LinearLayout) rootView, tvNumberOfTrucks, tvReleaseDate,
          tvReleaseDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
