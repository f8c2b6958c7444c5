/*
 * Gives typed access to the views of the activity_edit_truck_for_driver layout: a truck edit form
 * with driver fields, password fields, a phone country picker and two licence upload areas.
 * Callers reach it either through inflate, which inflates the layout and passes its root to bind,
 * or by calling bind directly on a root they already have. bind looks up 43 child views by
 * resource id in a fixed order and passes them, with the root cast to RelativeLayout, to the
 * private constructor. If any lookup fails, no instance is built and bind throws a
 * NullPointerException naming the first absent id.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenbetia.services.R;

/**
 * Holds final references that are set once in the constructor, so the binding can be kept for as
 * long as the view tree lives. The constructor is private, so instances come only from bind or
 * from the inflate overloads that call it.
 */
public final class ActivityEditTruckForDriverBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewTruck;

  /**
   * Bound from the layout id ccp_phone, which is spelled differently from this field name, so
   * renaming either one needs the matching lookup in bind changed too.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final RelativeLayout containerUploadDriverLicence;

  @NonNull
  public final RelativeLayout containerUploadTruckLicence;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  /**
   * Paired with etConfirmPassword in the same form. Both are looked up separately, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout etConfirmPasswordLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNationalID;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final EditText etTruckMode;

  @NonNull
  public final EditText etTruckNumber;

  @NonNull
  public final ImageView ivAttachDriverLicence;

  @NonNull
  public final ImageView ivAttachTruckLicence;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDriverLicence;

  @NonNull
  public final ImageView ivTruckLicence;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryCode2;

  @NonNull
  public final TextView tvDriverLicence;

  @NonNull
  public final TextView tvDriverLicenceError;

  @NonNull
  public final TextView tvDriverLicenceFile;

  @NonNull
  public final TextView tvDriverLicenceTitle;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvMobileNumberTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNationalIDTitle;

  @NonNull
  public final TextView tvPasswordConfirmTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvTruckLicence;

  @NonNull
  public final TextView tvTruckLicenceError;

  @NonNull
  public final TextView tvTruckLicenceFile;

  @NonNull
  public final TextView tvTruckLicenceTitle;

  @NonNull
  public final TextView tvTruckModeTitle;

  @NonNull
  public final TextView tvTuckNumberTitle;

  /**
   * Only assigns the parameters to fields and does no checks of its own. The non-null guarantee on
   * every field rests on bind passing only references whose lookups succeeded.
   */
  private ActivityEditTruckForDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddNewTruck, @NonNull CountryCodePicker ccpPhone,
      @NonNull RelativeLayout containerUploadDriverLicence,
      @NonNull RelativeLayout containerUploadTruckLicence, @NonNull EditText etAddress,
      @NonNull EditText etConfirmPassword, @NonNull TextInputLayout etConfirmPasswordLayout,
      @NonNull EditText etEmail, @NonNull EditText etMobileNumber, @NonNull EditText etName,
      @NonNull EditText etNationalID, @NonNull EditText etPassword,
      @NonNull TextInputLayout etPasswordLayout, @NonNull EditText etTruckMode,
      @NonNull EditText etTruckNumber, @NonNull ImageView ivAttachDriverLicence,
      @NonNull ImageView ivAttachTruckLicence, @NonNull ImageView ivBack,
      @NonNull ImageView ivDriverLicence, @NonNull ImageView ivTruckLicence,
      @NonNull ScrollView mainScrollView, @NonNull LinearLayout passwordContainer,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryCode2,
      @NonNull TextView tvDriverLicence, @NonNull TextView tvDriverLicenceError,
      @NonNull TextView tvDriverLicenceFile, @NonNull TextView tvDriverLicenceTitle,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvMobileNumberTitle,
      @NonNull TextView tvNameTitle, @NonNull TextView tvNationalIDTitle,
      @NonNull TextView tvPasswordConfirmTitle, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvTile, @NonNull TextView tvTruckLicence,
      @NonNull TextView tvTruckLicenceError, @NonNull TextView tvTruckLicenceFile,
      @NonNull TextView tvTruckLicenceTitle, @NonNull TextView tvTruckModeTitle,
      @NonNull TextView tvTuckNumberTitle) {
    this.rootView = rootView;
    this.btnAddNewTruck = btnAddNewTruck;
    this.ccpPhone = ccpPhone;
    this.containerUploadDriverLicence = containerUploadDriverLicence;
    this.containerUploadTruckLicence = containerUploadTruckLicence;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordLayout = etConfirmPasswordLayout;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etNationalID = etNationalID;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etTruckMode = etTruckMode;
    this.etTruckNumber = etTruckNumber;
    this.ivAttachDriverLicence = ivAttachDriverLicence;
    this.ivAttachTruckLicence = ivAttachTruckLicence;
    this.ivBack = ivBack;
    this.ivDriverLicence = ivDriverLicence;
    this.ivTruckLicence = ivTruckLicence;
    this.mainScrollView = mainScrollView;
    this.passwordContainer = passwordContainer;
    this.toolbar = toolbar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode2 = tvCountryCode2;
    this.tvDriverLicence = tvDriverLicence;
    this.tvDriverLicenceError = tvDriverLicenceError;
    this.tvDriverLicenceFile = tvDriverLicenceFile;
    this.tvDriverLicenceTitle = tvDriverLicenceTitle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNationalIDTitle = tvNationalIDTitle;
    this.tvPasswordConfirmTitle = tvPasswordConfirmTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvTile = tvTile;
    this.tvTruckLicence = tvTruckLicence;
    this.tvTruckLicenceError = tvTruckLicenceError;
    this.tvTruckLicenceFile = tvTruckLicenceFile;
    this.tvTruckLicenceTitle = tvTruckLicenceTitle;
    this.tvTruckModeTitle = tvTruckModeTitle;
    this.tvTuckNumberTitle = tvTuckNumberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received and cast, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Uses no parent and does not attach the view. With no parent, the inflater has no parent type
   * from which to build layout params for the root, so the XML layout attributes of the root are
   * not turned into LayoutParams.
   */
  @NonNull
  public static ActivityEditTruckForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTruckForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attachment is always deferred (false). When attaching is wanted, the next step does it
    // explicitly and the root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_edit_truck_for_driver, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. A null parent makes this call
      // throw NullPointerException before any view is bound.
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup still leaves the root added to the parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one produced by inflate
   * above. The view itself must be a RelativeLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityEditTruckForDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every failed check breaks out of this labelled block to the code after it. The only way to
    // return normally is the constructor call at its end.
    missingId: {
      // id is set before each lookup rather than after it, so when a break happens it still holds
      // the id that was just searched. For example, if etEmail is the first view absent, id equals
      // R.id.etEmail and the thrown message names that resource.
      id = R.id.btnAddNewTruck;
      // findChildViewById is generic and its result is cast to the declared local type. A view
      // with this id but of another class throws ClassCastException here, not the missing-view
      // NullPointerException.
      MaterialButton btnAddNewTruck = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewTruck == null) {
        break missingId;
      }

      // Field and id names differ here, as noted at the field.
      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.containerUploadDriverLicence;
      RelativeLayout containerUploadDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadDriverLicence == null) {
        break missingId;
      }

      id = R.id.containerUploadTruckLicence;
      RelativeLayout containerUploadTruckLicence = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadTruckLicence == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPasswordLayout;
      TextInputLayout etConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNationalID;
      EditText etNationalID = ViewBindings.findChildViewById(rootView, id);
      if (etNationalID == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etTruckMode;
      EditText etTruckMode = ViewBindings.findChildViewById(rootView, id);
      if (etTruckMode == null) {
        break missingId;
      }

      id = R.id.etTruckNumber;
      EditText etTruckNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTruckNumber == null) {
        break missingId;
      }

      id = R.id.ivAttachDriverLicence;
      ImageView ivAttachDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachDriverLicence == null) {
        break missingId;
      }

      id = R.id.ivAttachTruckLicence;
      ImageView ivAttachTruckLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachTruckLicence == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDriverLicence;
      ImageView ivDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverLicence == null) {
        break missingId;
      }

      id = R.id.ivTruckLicence;
      ImageView ivTruckLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivTruckLicence == null) {
        break missingId;
      }

      // Lookups search the whole subtree under rootView, so views nested inside this scroll view
      // are still found by the later lookups on rootView itself.
      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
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

      id = R.id.tvDriverLicence;
      TextView tvDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicence == null) {
        break missingId;
      }

      id = R.id.tvDriverLicenceError;
      TextView tvDriverLicenceError = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicenceError == null) {
        break missingId;
      }

      id = R.id.tvDriverLicenceFile;
      TextView tvDriverLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicenceFile == null) {
        break missingId;
      }

      id = R.id.tvDriverLicenceTitle;
      TextView tvDriverLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicenceTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberTitle;
      TextView tvMobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNationalIDTitle;
      TextView tvNationalIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalIDTitle == null) {
        break missingId;
      }

      id = R.id.tvPasswordConfirmTitle;
      TextView tvPasswordConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // The id and field name tvTile are used as they stand in the layout. Changing either
      // spelling needs the other changed with it.
      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tvTruckLicence;
      TextView tvTruckLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicence == null) {
        break missingId;
      }

      id = R.id.tvTruckLicenceError;
      TextView tvTruckLicenceError = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicenceError == null) {
        break missingId;
      }

      id = R.id.tvTruckLicenceFile;
      TextView tvTruckLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicenceFile == null) {
        break missingId;
      }

      id = R.id.tvTruckLicenceTitle;
      TextView tvTruckLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicenceTitle == null) {
        break missingId;
      }

      id = R.id.tvTruckModeTitle;
      TextView tvTruckModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckModeTitle == null) {
        break missingId;
      }

      // Last lookup. The order of the checks only decides which absent id gets reported when
      // several are missing, since the first failure stops the search.
      id = R.id.tvTuckNumberTitle;
      TextView tvTuckNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuckNumberTitle == null) {
        break missingId;
      }

      // Runs only after all 43 lookups returned non-null. The argument order must match the
      // constructor's parameter order exactly, since many parameters share a type and a swap would
      // still compile.
      return new ActivityEditTruckForDriverBinding((RelativeLayout) rootView, btnAddNewTruck,
          ccpPhone, containerUploadDriverLicence, containerUploadTruckLicence, etAddress,
          etConfirmPassword, etConfirmPasswordLayout, etEmail, etMobileNumber, etName, etNationalID,
          etPassword, etPasswordLayout, etTruckMode, etTruckNumber, ivAttachDriverLicence,
          ivAttachTruckLicence, ivBack, ivDriverLicence, ivTruckLicence, mainScrollView,
          passwordContainer, toolbar, tvAddressTitle, tvCountryCode, tvCountryCode2,
          tvDriverLicence, tvDriverLicenceError, tvDriverLicenceFile, tvDriverLicenceTitle,
          tvEmailTitle, tvMobileNumberTitle, tvNameTitle, tvNationalIDTitle,
          tvPasswordConfirmTitle, tvPasswordTitle, tvTile, tvTruckLicence, tvTruckLicenceError,
          tvTruckLicenceFile, tvTruckLicenceTitle, tvTruckModeTitle, tvTuckNumberTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the error is
    // readable without looking up the R constant.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, for example "Missing required view with ID:
    // com.fenbetia.services:id/etEmail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
