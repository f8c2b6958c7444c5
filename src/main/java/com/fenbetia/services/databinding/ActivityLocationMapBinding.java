/*
 * Binds the activity_location_map layout: a save button, a floating action button, a back image
 * and a FragmentContainerView, all under a RelativeLayout root. inflate() builds the tree, and
 * bind() resolves the four children in order. It hands them to the private constructor, or throws
 * with the name of the first one it cannot find.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handles onto the views of activity_location_map.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSaveLoacteion;

  @NonNull
  public final FloatingActionButton fbGetCurrentLocation;

  @NonNull
  public final ImageView ivBack;

  /**
   * The binding gives the container view, not the fragment hosted in it.
   */
  @NonNull
  public final FragmentContainerView map;

  private ActivityLocationMapBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSaveLoacteion, @NonNull FloatingActionButton fbGetCurrentLocation,
      @NonNull ImageView ivBack, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.btnSaveLoacteion = btnSaveLoacteion;
    this.fbGetCurrentLocation = fbGetCurrentLocation;
    this.ivBack = ivBack;
    this.map = map;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout parameters are built from layout_ attributes on
    // the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Lookups stop at the first null, leaving id set to that view's id, so only the earliest
    // missing view in this order is reported.
    missingId: {
      id = R.id.btnSaveLoacteion;
      MaterialButton btnSaveLoacteion = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLoacteion == null) {
        break missingId;
      }

      id = R.id.fbGetCurrentLocation;
      FloatingActionButton fbGetCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fbGetCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map;
      // findChildViewById searches beneath rootView rather than rootView itself, so the map id
      // must be on a descendant of the root element.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new ActivityLocationMapBinding((RelativeLayout) rootView, btnSaveLoacteion,
          fbGetCurrentLocation, ivBack, map);
    }
    // getResourceName yields the full package:type/entry name, so the message names the view, for
    // example ending in id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
