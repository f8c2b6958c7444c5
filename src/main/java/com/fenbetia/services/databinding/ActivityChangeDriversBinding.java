/*
 * Wraps the views of the activity_change_drivers layout in one object, exposing its thirty-nine
 * required child views as typed final fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind searches for each child by id in a fixed order and stops at the first one
 * missing with a NullPointerException that names it. When all are found, bind hands them to the
 * private constructor. Some fields use the Material components and the com.hbb20 CountryCodePicker
 * types, so a view with a matching id must be of a compatible type or the assignment in bind
 * fails. The root must be a RelativeLayout.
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
 * Every field is final and assigned once, so a binding always refers to the single view tree it
 * was built from; a new inflate creates a new tree and a new binding.
 */
public final class ActivityChangeDriversBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same object bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewTruck;

  /**
   * Filled from the snake-case id ccp_phone, unlike most ids in this layout, which match their
   * field names exactly.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final LinearLayout containerChooseNewDriverForm;

  @NonNull
  public final LinearLayout containerChooseOldDriverForm;

  @NonNull
  public final LinearLayout containerNewDriverForm;

  @NonNull
  public final LinearLayout containerOldDriverForm;

  @NonNull
  public final RelativeLayout driverLicenceContainer;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  /**
   * Looked up by its own id, separately from the EditText etConfirmPassword, so the two fields are
   * distinct views and a change to one does not act on the other.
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

  /**
   * Like etConfirmPasswordLayout, a TextInputLayout bound by its own id, separate from the
   * etPassword EditText.
   */
  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView ivAttachDriverLicence;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View rather than ImageView, so only View methods are available on it without
   * a cast. bind accepts any view type that carries this id.
   */
  @NonNull
  public final View ivChooseNewDriver;

  /**
   * Also declared as plain View, for the same reason as ivChooseNewDriver.
   */
  @NonNull
  public final View ivChooseOldDriver;

  @NonNull
  public final ImageView ivDriverLicence;

  /**
   * A ScrollView field, so callers can scroll the form through it, for example with scrollTo or
   * smoothScrollTo.
   */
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

  /**
   * Private so the only way to get an instance is through bind, which guarantees every one of the
   * thirty-nine child arguments is non-null. The argument order must match the call in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityChangeDriversBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddNewTruck, @NonNull CountryCodePicker ccpPhone,
      @NonNull LinearLayout containerChooseNewDriverForm,
      @NonNull LinearLayout containerChooseOldDriverForm, @NonNull LinearLayout containerNewDriverForm,
      @NonNull LinearLayout containerOldDriverForm, @NonNull RelativeLayout driverLicenceContainer,
      @NonNull EditText etAddress, @NonNull EditText etConfirmPassword,
      @NonNull TextInputLayout etConfirmPasswordLayout, @NonNull EditText etEmail,
      @NonNull EditText etMobileNumber, @NonNull EditText etName, @NonNull EditText etNationalID,
      @NonNull EditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull ImageView ivAttachDriverLicence, @NonNull ImageView ivBack,
      @NonNull View ivChooseNewDriver, @NonNull View ivChooseOldDriver,
      @NonNull ImageView ivDriverLicence, @NonNull ScrollView mainScrollView,
      @NonNull LinearLayout passwordContainer, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryCode2, @NonNull TextView tvDriverLicenceError,
      @NonNull TextView tvDriverLicenceFile, @NonNull TextView tvDriverLicenceTitle,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvErrorSelectOldDiver,
      @NonNull TextView tvMobileNumberTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNationalIDTitle, @NonNull TextView tvPasswordConfirmTitle,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvPickedDriver,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnAddNewTruck = btnAddNewTruck;
    this.ccpPhone = ccpPhone;
    this.containerChooseNewDriverForm = containerChooseNewDriverForm;
    this.containerChooseOldDriverForm = containerChooseOldDriverForm;
    this.containerNewDriverForm = containerNewDriverForm;
    this.containerOldDriverForm = containerOldDriverForm;
    this.driverLicenceContainer = driverLicenceContainer;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordLayout = etConfirmPasswordLayout;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etNationalID = etNationalID;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.ivAttachDriverLicence = ivAttachDriverLicence;
    this.ivBack = ivBack;
    this.ivChooseNewDriver = ivChooseNewDriver;
    this.ivChooseOldDriver = ivChooseOldDriver;
    this.ivDriverLicence = ivDriverLicence;
    this.mainScrollView = mainScrollView;
    this.passwordContainer = passwordContainer;
    this.toolbar = toolbar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode2 = tvCountryCode2;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only provides
    // LayoutParams here, and addView below attaches the root. That way inflate returns the layout
    // root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDriversBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below. id keeps the value of the lookup that failed.
    missingId: {
      // id is set immediately before each lookup so the error names the right view. Because the
      // checks run top to bottom, when several views are missing only the earliest in this order
      // is reported, here starting with btnAddNewTruck.
      id = R.id.btnAddNewTruck;
      MaterialButton btnAddNewTruck = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewTruck == null) {
        break missingId;
      }

      // The assignment to CountryCodePicker relies on the view with this id being that type; a
      // different type fails with a ClassCastException rather than the missing-view error.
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

      id = R.id.driverLicenceContainer;
      RelativeLayout driverLicenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceContainer == null) {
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

      // The layout id for the password wrapper is looked up independently of the EditText above
      // it; both must exist under the root or bind throws.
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

      id = R.id.ivAttachDriverLicence;
      ImageView ivAttachDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachDriverLicence == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById's generic result is inferred as View here, so no cast happens and any
      // view type with this id is accepted.
      id = R.id.ivChooseNewDriver;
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

      // R.id.toolbar and R.id.ivBack are the same app-wide constants used by the billing party
      // list binding. This does not clash, because the search only covers views beneath this
      // rootView.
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

      // tvCountryCode2 has its own id, distinct from tvCountryCode, so the two are separate
      // TextViews and both must be present.
      id = R.id.tvCountryCode2;
      TextView tvCountryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode2 == null) {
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

      // The final check; reaching the return below means all thirty-nine lookups found a view.
      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the view passed to
      // bind has a different type. The arguments are listed in the same order as the constructor
      // parameters.
      return new ActivityChangeDriversBinding((RelativeLayout) rootView, btnAddNewTruck, ccpPhone,
          containerChooseNewDriverForm, containerChooseOldDriverForm, containerNewDriverForm,
          containerOldDriverForm, driverLicenceContainer, etAddress, etConfirmPassword,
          etConfirmPasswordLayout, etEmail, etMobileNumber, etName, etNationalID, etPassword,
          etPasswordLayout, ivAttachDriverLicence, ivBack, ivChooseNewDriver, ivChooseOldDriver,
          ivDriverLicence, mainScrollView, passwordContainer, toolbar, tvAddressTitle, tvCountryCode,
          tvCountryCode2, tvDriverLicenceError, tvDriverLicenceFile, tvDriverLicenceTitle,
          tvEmailTitle, tvErrorSelectOldDiver, tvMobileNumberTitle, tvNameTitle, tvNationalIDTitle,
          tvPasswordConfirmTitle, tvPasswordTitle, tvPickedDriver, tvTile);
    }
    // getResourceName yields the package:type/entry form, so a missing tvPickedDriver produces a
    // message ending in ":id/tvPickedDriver" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
