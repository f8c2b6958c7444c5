/*
 * Inflates or wraps the activity_main_pies layout and returns one object holding a typed reference
 * to each view with an id, plus a nested binding for an included sub-layout. Both inflate
 * overloads end in bind(), the only caller of the private constructor, so every instance has
 * passed bind()'s lookups. bind() looks the views up in a fixed order and stops at the first
 * missing one, naming it in a NullPointerException.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handles onto the views of activity_main_pies.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityMainPiesBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRequestsList;

  @NonNull
  public final ImageView btnRequestsSettings;

  @NonNull
  public final RelativeLayout containerCenter;

  @NonNull
  public final RelativeLayout containerHome;

  @NonNull
  public final RelativeLayout containerSetting;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds a binding rather than a view, so the included layout's own views are reached through
   * this object.
   */
  @NonNull
  public final ActivityMainContentBinding mainContainer;

  private ActivityMainPiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRequestsList, @NonNull ImageView btnRequestsSettings,
      @NonNull RelativeLayout containerCenter, @NonNull RelativeLayout containerHome,
      @NonNull RelativeLayout containerSetting, @NonNull FloatingActionButton fab,
      @NonNull ActivityMainContentBinding mainContainer) {
    this.rootView = rootView;
    this.btnRequestsList = btnRequestsList;
    this.btnRequestsSettings = btnRequestsSettings;
    this.containerCenter = containerCenter;
    this.containerHome = containerHome;
    this.containerSetting = containerSetting;
    this.fab = fab;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than
    // parent; parent is passed only so the root can get layout params from it, and any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_main_pies, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPiesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // A successful lookup falls through to the next one; any null breaks out of this labeled block
    // to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.btnRequestsList;
      ImageView btnRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestsList == null) {
        break missingId;
      }

      id = R.id.btnRequestsSettings;
      ImageView btnRequestsSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestsSettings == null) {
        break missingId;
      }

      id = R.id.containerCenter;
      RelativeLayout containerCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerCenter == null) {
        break missingId;
      }

      id = R.id.containerHome;
      RelativeLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.containerSetting;
      RelativeLayout containerSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerSetting == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The <include> gets its own binding, bound on the included root.
      ActivityMainContentBinding binding_mainContainer =
          ActivityMainContentBinding.bind(mainContainer);

      // The cast assumes the root is a RelativeLayout; a root of another type fails here with
      // ClassCastException even after every lookup succeeds.
      return new ActivityMainPiesBinding((RelativeLayout) rootView, btnRequestsList,
          btnRequestsSettings, containerCenter, containerHome, containerSetting, fab,
          binding_mainContainer);
    }
    // getResourceName turns the int id into its package-qualified resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
