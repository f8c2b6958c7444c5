/*
 * Binds the activity_main_content layout, a RelativeLayout root holding a FrameLayout with the id
 * fragmentContainers. bind() performs a single lookup, for fragmentContainers, and takes
 * mainContainer straight from a cast of the root. As a result, getRoot() and mainContainer always
 * return the same object.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of activity_main_content.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainers;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainers, @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.fragmentContainers = fragmentContainers;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for the root's layout parameters; attaching is done
    // below, so the inflated root, not the parent, reaches bind().
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // With a single lookup, the exception after this block can only ever name fragmentContainers.
    missingId: {
      id = R.id.fragmentContainers;
      FrameLayout fragmentContainers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainers == null) {
        break missingId;
      }

      // mainContainer is the layout root itself, so it needs no lookup.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      // A root element that is not a RelativeLayout fails with ClassCastException at the earlier
      // cast for mainContainer, before this line.
      return new ActivityMainContentBinding((RelativeLayout) rootView, fragmentContainers,
          mainContainer);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
