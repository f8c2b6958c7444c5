/*
 * Binds the activity_profile layout, the largest view set here, to twenty-one typed fields: three
 * LinearLayout containers, image views including a CircleImageView, a SwipeRefreshLayout, an edit
 * MaterialButton and a run of TextViews. inflate() builds the tree and passes its root to bind(),
 * and bind() can also be called directly on an already inflated RelativeLayout root. bind() looks
 * up all twenty-one ids in the same order as the fields, and the first missing one aborts it with
 * a NullPointerException naming that id. The private constructor only stores what bind() found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handles onto the views of activity_profile.xml, one field per view with an id. bind() sets
 * every field, and none is null after it returns.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as RelativeLayout, narrowing the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  /**
   * containerCompanyData, containerCompanyID and containerEditPhone are all LinearLayouts; each
   * must exist in the layout or bind() throws.
   */
  @NonNull
  public final LinearLayout containerCompanyData;

  @NonNull
  public final LinearLayout containerCompanyID;

  @NonNull
  public final LinearLayout containerEditPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommercialRegistryNumber;

  @NonNull
  public final ImageView ivTaxLicenceNumber;

  /**
   * Declared as CircleImageView rather than ImageView, so the view with this id must be of that
   * class; the generic result of findChildViewById is cast to it on assignment in bind().
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivValueAddedTax;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvAddTaxFile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommercialLicence;

  @NonNull
  public final TextView tvCommercialRegistryFile;

  @NonNull
  public final TextView tvCompanyId;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaxLicenceFile;

  @NonNull
  public final TextView tvTaxLicense;

  @NonNull
  public final TextView tvValueAddedTaxFile;

  /**
   * The twenty-one arguments follow the field order; most share the TextView or ImageView type, so
   * swapping two in the call from bind() would still compile, and that call must keep this order.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull LinearLayout containerCompanyData,
      @NonNull LinearLayout containerCompanyID, @NonNull LinearLayout containerEditPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivCommercialRegistryNumber,
      @NonNull ImageView ivTaxLicenceNumber, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivValueAddedTax, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvAddTaxFile, @NonNull TextView tvAddress,
      @NonNull TextView tvCommercialLicence, @NonNull TextView tvCommercialRegistryFile,
      @NonNull TextView tvCompanyId, @NonNull TextView tvEmail, @NonNull TextView tvMobileID,
      @NonNull TextView tvName, @NonNull TextView tvTaxLicenceFile, @NonNull TextView tvTaxLicense,
      @NonNull TextView tvValueAddedTaxFile) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind().
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.containerCompanyData = containerCompanyData;
    this.containerCompanyID = containerCompanyID;
    this.containerEditPhone = containerEditPhone;
    this.ivBack = ivBack;
    this.ivCommercialRegistryNumber = ivCommercialRegistryNumber;
    this.ivTaxLicenceNumber = ivTaxLicenceNumber;
    this.ivUserImage = ivUserImage;
    this.ivValueAddedTax = ivValueAddedTax;
    this.swipeToRefresh = swipeToRefresh;
    this.tvAddTaxFile = tvAddTaxFile;
    this.tvAddress = tvAddress;
    this.tvCommercialLicence = tvCommercialLicence;
    this.tvCommercialRegistryFile = tvCommercialRegistryFile;
    this.tvCompanyId = tvCompanyId;
    this.tvEmail = tvEmail;
    this.tvMobileID = tvMobileID;
    this.tvName = tvName;
    this.tvTaxLicenceFile = tvTaxLicenceFile;
    this.tvTaxLicense = tvTaxLicense;
    this.tvValueAddedTaxFile = tvValueAddedTaxFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned without layout params from a parent and without being
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind() needs,
    // while passing parent still lets that root get layout params from it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root the caller supplies, provided every listed id exists below rootView with the
   * declared type and rootView itself is a RelativeLayout.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Each step stores the id first and then looks it up; a null result breaks out with id naming
    // the view that was not found, and no later id is tried.
    missingId: {
      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.containerCompanyData;
      LinearLayout containerCompanyData = ViewBindings.findChildViewById(rootView, id);
      if (containerCompanyData == null) {
        break missingId;
      }

      id = R.id.containerCompanyID;
      LinearLayout containerCompanyID = ViewBindings.findChildViewById(rootView, id);
      if (containerCompanyID == null) {
        break missingId;
      }

      id = R.id.containerEditPhone;
      LinearLayout containerEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (containerEditPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCommercialRegistryNumber;
      ImageView ivCommercialRegistryNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCommercialRegistryNumber == null) {
        break missingId;
      }

      id = R.id.ivTaxLicenceNumber;
      ImageView ivTaxLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxLicenceNumber == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      // The generic lookup is checked against CircleImageView here, so a plain ImageView under
      // this id throws ClassCastException rather than the missing-view exception.
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivValueAddedTax;
      ImageView ivValueAddedTax = ViewBindings.findChildViewById(rootView, id);
      if (ivValueAddedTax == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvAddTaxFile;
      TextView tvAddTaxFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTaxFile == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCommercialLicence;
      TextView tvCommercialLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialLicence == null) {
        break missingId;
      }

      id = R.id.tvCommercialRegistryFile;
      TextView tvCommercialRegistryFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialRegistryFile == null) {
        break missingId;
      }

      id = R.id.tvCompanyId;
      TextView tvCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyId == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileID;
      TextView tvMobileID = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileID == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTaxLicenceFile;
      TextView tvTaxLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLicenceFile == null) {
        break missingId;
      }

      id = R.id.tvTaxLicense;
      TextView tvTaxLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLicense == null) {
        break missingId;
      }

      id = R.id.tvValueAddedTaxFile;
      TextView tvValueAddedTaxFile = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAddedTaxFile == null) {
        break missingId;
      }

      // Example: if only tvValueAddedTaxFile were missing, all twenty earlier lookups would run
      // and succeed before the break, and no binding would be built. When every lookup succeeds,
      // rootView is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnEditProfile,
          containerCompanyData, containerCompanyID, containerEditPhone, ivBack,
          ivCommercialRegistryNumber, ivTaxLicenceNumber, ivUserImage, ivValueAddedTax,
          swipeToRefresh, tvAddTaxFile, tvAddress, tvCommercialLicence, tvCommercialRegistryFile,
          tvCompanyId, tvEmail, tvMobileID, tvName, tvTaxLicenceFile, tvTaxLicense,
          tvValueAddedTaxFile);
    }
    // The int id becomes its package-qualified resource name, so the message says which of the
    // twenty-one views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
