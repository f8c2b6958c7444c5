/*
 * Binds the views of the add-truck layout resource to typed, final fields, so screen code can
 * reach each widget without doing its own lookups. A binding is made either by inflate, which
 * inflates the layout and passes the new tree to bind, or by calling bind directly on a view tree
 * inflated elsewhere. bind looks up each expected child ID in a fixed sequence and builds the
 * object only when all of them are found; otherwise it throws before any instance exists. The
 * object holds no state beyond the view references, and getRoot hands back the top view for the
 * caller to display or attach.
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
 * Implements the androidx ViewBinding contract, whose single method getRoot exposes the top view.
 * The fields are public so callers read widgets directly, and because they are final they keep
 * pointing at the same views for the binding's lifetime.
 */
public final class ActivityAddTruckBinding implements ViewBinding {
  /**
   * Top of the tree. It is typed RelativeLayout because bind casts the passed view to that type,
   * so a layout whose root is another ViewGroup fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field here, this is set once by the private constructor from a lookup in bind
   * that was already checked against null, so the NonNull marks hold for any instance that exists.
   */
  @NonNull
  public final MaterialButton btnAddNewTruck;

  /**
   * Typed as the country picker widget from the hbb20 library. The assignment in bind casts to
   * this class, so a view of another class under the same ID fails at bind time rather than on
   * first use.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  /**
   * This class only holds the four driver-form containers below and never changes their visibility
   * or contents.
   */
  @NonNull
  public final LinearLayout containerChooseNewDriverForm;

  @NonNull
  public final LinearLayout containerChooseOldDriverForm;

  @NonNull
  public final LinearLayout containerNewDriverForm;

  @NonNull
  public final LinearLayout containerOldDriverForm;

  /**
   * The two upload containers are typed RelativeLayout. A layout change that gives either of them
   * another class breaks bind with ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final RelativeLayout containerUploadDriverLicence;

  @NonNull
  public final RelativeLayout containerUploadTruckLicence;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  /**
   * Both the password EditText and its TextInputLayout wrapper are looked up by their own IDs.
   * Renaming or removing either one in the layout makes bind throw, even if the other is still
   * present.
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

  /**
   * This field and ivChooseOldDriver are typed as plain View, not ImageView. Callers get only View
   * methods on them, and the layout may use any view class under these IDs.
   */
  @NonNull
  public final View ivChooseNewDriver;

  @NonNull
  public final View ivChooseOldDriver;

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
  public final TextView tvErrorSelectOldDiver;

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
  public final TextView tvPickedDriver;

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
   * Private, so bind is the only way to get an instance. It takes one argument per field in
   * declaration order, and because many arguments share a type, swapping two of the same type
   * would still compile.
   */
  private ActivityAddTruckBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddNewTruck, @NonNull CountryCodePicker ccpPhone,
      @NonNull LinearLayout containerChooseNewDriverForm,
      @NonNull LinearLayout containerChooseOldDriverForm,
      @NonNull LinearLayout containerNewDriverForm, @NonNull LinearLayout containerOldDriverForm,
      @NonNull RelativeLayout containerUploadDriverLicence,
      @NonNull RelativeLayout containerUploadTruckLicence, @NonNull EditText etAddress,
      @NonNull EditText etConfirmPassword, @NonNull TextInputLayout etConfirmPasswordLayout,
      @NonNull EditText etEmail, @NonNull EditText etMobileNumber, @NonNull EditText etName,
      @NonNull EditText etNationalID, @NonNull EditText etPassword,
      @NonNull TextInputLayout etPasswordLayout, @NonNull EditText etTruckMode,
      @NonNull EditText etTruckNumber, @NonNull ImageView ivAttachDriverLicence,
      @NonNull ImageView ivAttachTruckLicence, @NonNull ImageView ivBack,
      @NonNull View ivChooseNewDriver, @NonNull View ivChooseOldDriver,
      @NonNull ImageView ivDriverLicence, @NonNull ImageView ivTruckLicence,
      @NonNull ScrollView mainScrollView, @NonNull LinearLayout passwordContainer,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryCode2,
      @NonNull TextView tvDriverLicence, @NonNull TextView tvDriverLicenceError,
      @NonNull TextView tvDriverLicenceFile, @NonNull TextView tvDriverLicenceTitle,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvErrorSelectOldDiver,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNationalIDTitle, @NonNull TextView tvPasswordConfirmTitle,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvPickedDriver, @NonNull TextView tvTile,
      @NonNull TextView tvTruckLicence, @NonNull TextView tvTruckLicenceError,
      @NonNull TextView tvTruckLicenceFile, @NonNull TextView tvTruckLicenceTitle,
      @NonNull TextView tvTruckModeTitle, @NonNull TextView tvTuckNumberTitle) {
    // These are plain assignments with no checks, because bind has already rejected every null
    // before calling.
    this.rootView = rootView;
    this.btnAddNewTruck = btnAddNewTruck;
    this.ccpPhone = ccpPhone;
    this.containerChooseNewDriverForm = containerChooseNewDriverForm;
    this.containerChooseOldDriverForm = containerChooseOldDriverForm;
    this.containerNewDriverForm = containerNewDriverForm;
    this.containerOldDriverForm = containerOldDriverForm;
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
    this.ivChooseNewDriver = ivChooseNewDriver;
    this.ivChooseOldDriver = ivChooseOldDriver;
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
    this.tvErrorSelectOldDiver = tvErrorSelectOldDiver;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNationalIDTitle = tvNationalIDTitle;
    this.tvPasswordConfirmTitle = tvPasswordConfirmTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPickedDriver = tvPickedDriver;
    this.tvTile = tvTile;
    this.tvTruckLicence = tvTruckLicence;
    this.tvTruckLicenceError = tvTruckLicenceError;
    this.tvTruckLicenceFile = tvTruckLicenceFile;
    this.tvTruckLicenceTitle = tvTruckLicenceTitle;
    this.tvTruckModeTitle = tvTruckModeTitle;
    this.tvTuckNumberTitle = tvTuckNumberTitle;
  }

  /**
   * Returns the very view that bind received, not a copy. For an instance made by inflate, this is
   * the freshly inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root has no parent and no
    // parent-based LayoutParams until the caller adds it somewhere, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityAddTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams for
    // parent's type from the layout's width and height attributes, while leaving the actual add to
    // the branch below.
    View root = inflater.inflate(R.layout.activity_add_truck, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, keeps root as the layout's own top view. If the inflater
      // were asked to attach, it would return parent instead, and bind would then search and cast
      // the wrong view.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If a view is missing, the exception is
    // thrown after root is already inside parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any tree carrying the expected IDs, including one inflated by other code, as long as
   * rootView itself is a RelativeLayout. Each lookup is a separate search below rootView, so the
   * cost grows with the number of fields.
   */
  @NonNull
  public static ActivityAddTruckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block through break, which skips the return. Reaching
    // the code after the block therefore means some view was not found, and id names it.
    missingId: {
      id = R.id.btnAddNewTruck;
      // findChildViewById is generic, so the assignment casts the found view to the declared local
      // type. A view with this ID but another class throws ClassCastException here instead of
      // yielding null.
      MaterialButton btnAddNewTruck = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the scan, so when several views are missing, only the earliest one in
      // this sequence is reported. For example, if both etEmail and tvTile are absent, the message
      // names etEmail.
      if (btnAddNewTruck == null) {
        break missingId;
      }

      // The resource ID is ccp_phone with an underscore, while the field is named ccpPhone.
      // Renaming the field alone does not change what bind looks up.
      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.containerChooseNewDriverForm;
      LinearLayout containerChooseNewDriverForm = ViewBindings.findChildViewById(rootView, id);
      if (containerChooseNewDriverForm == null) {
        break missingId;
      }

      id = R.id.containerChooseOldDriverForm;
      LinearLayout containerChooseOldDriverForm = ViewBindings.findChildViewById(rootView, id);
      if (containerChooseOldDriverForm == null) {
        break missingId;
      }

      id = R.id.containerNewDriverForm;
      LinearLayout containerNewDriverForm = ViewBindings.findChildViewById(rootView, id);
      if (containerNewDriverForm == null) {
        break missingId;
      }

      id = R.id.containerOldDriverForm;
      LinearLayout containerOldDriverForm = ViewBindings.findChildViewById(rootView, id);
      if (containerOldDriverForm == null) {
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

      id = R.id.ivChooseNewDriver;
      // Because the local is typed View, this step only checks that some view carries the ID. Any
      // class is accepted, and no cast can fail here.
      View ivChooseNewDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNewDriver == null) {
        break missingId;
      }

      id = R.id.ivChooseOldDriver;
      View ivChooseOldDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseOldDriver == null) {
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

      // The error and file-name text views are required just like the inputs. A view whose
      // visibility is GONE is still found by ID, so they may be hidden, but they must exist in the
      // layout.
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

      id = R.id.tvErrorSelectOldDiver;
      TextView tvErrorSelectOldDiver = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectOldDiver == null) {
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

      id = R.id.tvPickedDriver;
      TextView tvPickedDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedDriver == null) {
        break missingId;
      }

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

      // This is the last lookup. Passing it means each lookup above succeeded, so every argument
      // handed to the constructor is non-null.
      id = R.id.tvTuckNumberTitle;
      TextView tvTuckNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuckNumberTitle == null) {
        break missingId;
      }

      // rootView is cast only here. A root of another ViewGroup class can pass every lookup above
      // and still fail at this point with ClassCastException.
      return new ActivityAddTruckBinding((RelativeLayout) rootView, btnAddNewTruck, ccpPhone,
          containerChooseNewDriverForm, containerChooseOldDriverForm, containerNewDriverForm,
          containerOldDriverForm, containerUploadDriverLicence, containerUploadTruckLicence,
          etAddress, etConfirmPassword, etConfirmPasswordLayout, etEmail, etMobileNumber, etName,
          etNationalID, etPassword, etPasswordLayout, etTruckMode, etTruckNumber,
          ivAttachDriverLicence, ivAttachTruckLicence, ivBack, ivChooseNewDriver, ivChooseOldDriver,
          ivDriverLicence, ivTruckLicence, mainScrollView, passwordContainer, toolbar,
          tvAddressTitle, tvCountryCode, tvCountryCode2, tvDriverLicence, tvDriverLicenceError,
          tvDriverLicenceFile, tvDriverLicenceTitle, tvEmailTitle, tvErrorSelectOldDiver,
          tvMobileNumberTitle, tvNameTitle, tvNationalIDTitle, tvPasswordConfirmTitle,
          tvPasswordTitle, tvPickedDriver, tvTile, tvTruckLicence, tvTruckLicenceError,
          tvTruckLicenceFile, tvTruckLicenceTitle, tvTruckModeTitle, tvTuckNumberTitle);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into the
    // package:type/entry form, so the message names the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers of inflate and bind need no throws clause. A
    // missing view therefore crashes at bind time, before any code could read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
