/*
 * Binds activity_splash, whose only id-bearing view is the logoSplash ImageView. The inflate
 * overloads create the tree and defer to bind(), which finds that image under the root and then
 * casts the root to RelativeLayout. A missing id ends in the NullPointerException below, which
 * carries the id's resource name.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of activity_splash.xml, one field per view with an id. bind() sets
 * every field, and none is null after it returns.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoSplash) {
    this.rootView = rootView;
    this.logoSplash = logoSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned and bound even when it is added to parent, because attaching
    // is done separately by addView rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // The block has a single lookup, so a break here always reports R.id.logoSplash.
    missingId: {
      id = R.id.logoSplash;
      ImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, logoSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
