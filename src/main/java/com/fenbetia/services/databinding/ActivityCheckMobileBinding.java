/*
 * Gives typed access to the views of the activity_check_mobile layout. inflate() builds the view
 * tree and hands its root to bind(). bind() looks up six child views by id in a fixed order and
 * passes them, with the root, to the private constructor. A caller therefore either holds a
 * binding whose every field points into that one tree, or gets an exception naming the first view
 * that could not be found. bind() can also be called directly on a root that was inflated
 * elsewhere.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

/**
 * Typed handles onto the views of activity_check_mobile.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityCheckMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCheckPhone;

  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryCode2;

  /**
   * Private, so bind() is the only way to create an instance, and every argument has already been
   * checked against null.
   */
  private ActivityCheckMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCheckPhone, @NonNull CountryCodePicker ccpPhone,
      @NonNull EditText etMobileNumber, @NonNull ImageView ivBack, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryCode2) {
    this.rootView = rootView;
    this.btnCheckPhone = btnCheckPhone;
    this.ccpPhone = ccpPhone;
    this.etMobileNumber = etMobileNumber;
    this.ivBack = ivBack;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode2 = tvCountryCode2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only lets it build layout parameters for the
    // root. Attaching by hand below keeps the return value the inflated root, whereas inflating
    // with attach set would return the parent.
    View root = inflater.inflate(R.layout.activity_check_mobile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckMobileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Breaking out on the first null leaves id at the view that is missing and skips the rest, so
    // if ivBack and tvCountryCode were both absent, only ivBack is reported.
    missingId: {
      id = R.id.btnCheckPhone;
      MaterialButton btnCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPhone == null) {
        break missingId;
      }

      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode2;
      TextView tvCountryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCheckMobileBinding((RelativeLayout) rootView, btnCheckPhone, ccpPhone,
          etMobileNumber, ivBack, tvCountryCode, tvCountryCode2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
