/*
 * Maps the views of the activity_add_price_owner layout onto public final fields. bind checks six
 * required child ids one after another and stops at the first absent one with a
 * NullPointerException that names it. inflate creates the view tree and passes it to bind.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

public final class ActivityAddPriceOwnerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnAddPriceOwner;

  public final EditText etNameInArabic;

  public final EditText etNameinEnglish;

  public final ImageView ivBack;

  public final RelativeLayout toolbar;

  public final TextView tvTile;

  private ActivityAddPriceOwnerBinding(RelativeLayout rootView,
      MaterialButton btnAddPriceOwner, EditText etNameInArabic,
      EditText etNameinEnglish, ImageView ivBack,
      RelativeLayout toolbar, TextView tvTile) {
    this.rootView = rootView;
    this.btnAddPriceOwner = btnAddPriceOwner;
    this.etNameInArabic = etNameInArabic;
    this.etNameinEnglish = etNameinEnglish;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTile = tvTile;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAddPriceOwnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddPriceOwnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater hands back this layout's root rather than the parent.
    // Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.activity_add_price_owner, parent, false);
    // Requires a non-null parent when true, because parent.addView would otherwise throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddPriceOwnerBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A labeled block replaces nested ifs. Every failed lookup breaks straight to the error path
    // with id pointing at the view that was not found; for example, a missing toolbar leaves id
    // equal to R.id.toolbar.
    missingId: {
      id = R.id.btnAddPriceOwner;
      MaterialButton btnAddPriceOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPriceOwner == null) {
        break missingId;
      }

      id = R.id.etNameInArabic;
      EditText etNameInArabic = ViewBindings.findChildViewById(rootView, id);
      if (etNameInArabic == null) {
        break missingId;
      }

      id = R.id.etNameinEnglish;
      EditText etNameinEnglish = ViewBindings.findChildViewById(rootView, id);
      if (etNameinEnglish == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView must actually be a RelativeLayout for
      // this cast.
      return new ActivityAddPriceOwnerBinding((RelativeLayout) rootView, btnAddPriceOwner,
          etNameInArabic, etNameinEnglish, ivBack, toolbar, tvTile);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
