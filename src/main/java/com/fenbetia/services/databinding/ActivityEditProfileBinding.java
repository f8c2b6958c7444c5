/*
 * Wraps the activity_edit_profile layout, whose root is a LinearLayout, in an object with 32
 * typed, non-null view fields. The form contains text inputs for profile data, attachment icons
 * and file-name labels for several documents, a user image and a save button. The inflate
 * overloads inflate the layout and forward its root to bind. bind resolves the 32 IDs in a fixed
 * sequence and calls the private constructor only if none is missing. If an ID is missing, bind
 * throws an exception naming the first missing ID, so no partly filled instance ever exists.
 * Because every field is final, the references stay those found at bind time.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast there to LinearLayout; a layout with another root class
   * fails that cast with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, assigned once in the constructor from a lookup that has already
   * been checked for null, so callers may use it without a null check.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout containerCompanyData;

  @NonNull
  public final LinearLayout containerCompanyID;

  @NonNull
  public final LinearLayout containerDriver;

  @NonNull
  public final FrameLayout containerImageUser;

  @NonNull
  public final RelativeLayout driverLicenceContainer;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCommercialRegistryNumber;

  @NonNull
  public final EditText etCompanyID;

  @NonNull
  public final EditText etCompanyPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNationalID;

  @NonNull
  public final EditText etTaxLicenceNumber;

  @NonNull
  public final EditText etValueAddedTax;

  @NonNull
  public final ImageView ivAttachCommercialRegistryNumber;

  @NonNull
  public final ImageView ivAttachDriverLicence;

  @NonNull
  public final ImageView ivAttachTaxLicenceNumber;

  @NonNull
  public final ImageView ivAttachValueAddedTax;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommercialRegistryNumber;

  @NonNull
  public final ImageView ivDriverLicence;

  @NonNull
  public final ImageView ivTaxLicenceNumber;

  /**
   * The only field with a type from the CircleImageView library; its lookup casts to that class,
   * so changing the element in the layout to a plain ImageView would make bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageView ivValueAddedTax;

  /**
   * A separate RelativeLayout child found by R.id.toolbar, not the root; the root of this layout
   * is the LinearLayout in rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCommercialRegistryFile;

  @NonNull
  public final TextView tvDriverLicenceError;

  @NonNull
  public final TextView tvDriverLicenceFile;

  @NonNull
  public final TextView tvTaxLicenceFile;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvValueAddedTaxFile;

  /**
   * Called only from bind. Nine EditText and ten ImageView parameters sit next to each other, so
   * swapping two of them in the call would still compile but silently bind the wrong views; the
   * order here must match the call in bind.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout containerCompanyData,
      @NonNull LinearLayout containerCompanyID, @NonNull LinearLayout containerDriver,
      @NonNull FrameLayout containerImageUser, @NonNull RelativeLayout driverLicenceContainer,
      @NonNull EditText etAddress, @NonNull EditText etCommercialRegistryNumber,
      @NonNull EditText etCompanyID, @NonNull EditText etCompanyPassword, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etNationalID, @NonNull EditText etTaxLicenceNumber,
      @NonNull EditText etValueAddedTax, @NonNull ImageView ivAttachCommercialRegistryNumber,
      @NonNull ImageView ivAttachDriverLicence, @NonNull ImageView ivAttachTaxLicenceNumber,
      @NonNull ImageView ivAttachValueAddedTax, @NonNull ImageView ivBack,
      @NonNull ImageView ivCommercialRegistryNumber, @NonNull ImageView ivDriverLicence,
      @NonNull ImageView ivTaxLicenceNumber, @NonNull CircleImageView ivUserImage,
      @NonNull ImageView ivValueAddedTax, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCommercialRegistryFile, @NonNull TextView tvDriverLicenceError,
      @NonNull TextView tvDriverLicenceFile, @NonNull TextView tvTaxLicenceFile,
      @NonNull TextView tvTile, @NonNull TextView tvValueAddedTaxFile) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerCompanyData = containerCompanyData;
    this.containerCompanyID = containerCompanyID;
    this.containerDriver = containerDriver;
    this.containerImageUser = containerImageUser;
    this.driverLicenceContainer = driverLicenceContainer;
    this.etAddress = etAddress;
    this.etCommercialRegistryNumber = etCommercialRegistryNumber;
    this.etCompanyID = etCompanyID;
    this.etCompanyPassword = etCompanyPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNationalID = etNationalID;
    this.etTaxLicenceNumber = etTaxLicenceNumber;
    this.etValueAddedTax = etValueAddedTax;
    this.ivAttachCommercialRegistryNumber = ivAttachCommercialRegistryNumber;
    this.ivAttachDriverLicence = ivAttachDriverLicence;
    this.ivAttachTaxLicenceNumber = ivAttachTaxLicenceNumber;
    this.ivAttachValueAddedTax = ivAttachValueAddedTax;
    this.ivBack = ivBack;
    this.ivCommercialRegistryNumber = ivCommercialRegistryNumber;
    this.ivDriverLicence = ivDriverLicence;
    this.ivTaxLicenceNumber = ivTaxLicenceNumber;
    this.ivUserImage = ivUserImage;
    this.ivValueAddedTax = ivValueAddedTax;
    this.toolbar = toolbar;
    this.tvCommercialRegistryFile = tvCommercialRegistryFile;
    this.tvDriverLicenceError = tvDriverLicenceError;
    this.tvDriverLicenceFile = tvDriverLicenceFile;
    this.tvTaxLicenceFile = tvTaxLicenceFile;
    this.tvTile = tvTile;
    this.tvValueAddedTaxFile = tvValueAddedTaxFile;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters derived from a parent and is
   * not attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called directly; with
   * false, parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root, which bind can cast to
    // LinearLayout, rather than parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing-view exception from bind still leaves the inflated root
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // All 32 lookups below follow one pattern: store the ID in id, look up the view, and break out
    // if it is null, so that id always names the view that failed.
    missingId: {
      // The sequence follows the constructor's parameter order; if both btnSave and tvTile are
      // absent, the exception names btnSave because it is checked first.
      id = R.id.btnSave;
      // Searches the views beneath rootView for the ID; the result is cast to MaterialButton on
      // assignment, so a view of another class with this ID throws ClassCastException.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.containerDriver;
      LinearLayout containerDriver = ViewBindings.findChildViewById(rootView, id);
      if (containerDriver == null) {
        break missingId;
      }

      id = R.id.containerImageUser;
      FrameLayout containerImageUser = ViewBindings.findChildViewById(rootView, id);
      if (containerImageUser == null) {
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

      id = R.id.etCommercialRegistryNumber;
      EditText etCommercialRegistryNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCommercialRegistryNumber == null) {
        break missingId;
      }

      id = R.id.etCompanyID;
      EditText etCompanyID = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyID == null) {
        break missingId;
      }

      id = R.id.etCompanyPassword;
      EditText etCompanyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.etTaxLicenceNumber;
      EditText etTaxLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTaxLicenceNumber == null) {
        break missingId;
      }

      id = R.id.etValueAddedTax;
      EditText etValueAddedTax = ViewBindings.findChildViewById(rootView, id);
      if (etValueAddedTax == null) {
        break missingId;
      }

      id = R.id.ivAttachCommercialRegistryNumber;
      ImageView ivAttachCommercialRegistryNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachCommercialRegistryNumber == null) {
        break missingId;
      }

      id = R.id.ivAttachDriverLicence;
      ImageView ivAttachDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachDriverLicence == null) {
        break missingId;
      }

      id = R.id.ivAttachTaxLicenceNumber;
      ImageView ivAttachTaxLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachTaxLicenceNumber == null) {
        break missingId;
      }

      id = R.id.ivAttachValueAddedTax;
      ImageView ivAttachValueAddedTax = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachValueAddedTax == null) {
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

      id = R.id.ivDriverLicence;
      ImageView ivDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverLicence == null) {
        break missingId;
      }

      id = R.id.ivTaxLicenceNumber;
      ImageView ivTaxLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxLicenceNumber == null) {
        break missingId;
      }

      // Like the other lookups, checks the ID, not what the view looks like, so this passes only
      // if the view with this ID is a CircleImageView or a subclass.
      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivValueAddedTax;
      ImageView ivValueAddedTax = ViewBindings.findChildViewById(rootView, id);
      if (ivValueAddedTax == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommercialRegistryFile;
      TextView tvCommercialRegistryFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialRegistryFile == null) {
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

      id = R.id.tvTaxLicenceFile;
      TextView tvTaxLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLicenceFile == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The final check; reaching the constructor call below means all 32 IDs resolved to non-null
      // views.
      id = R.id.tvValueAddedTaxFile;
      TextView tvValueAddedTaxFile = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAddedTaxFile == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so their order must exactly follow the
      // constructor's parameter list, or fields will point at the wrong views without any error.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnSave, containerCompanyData,
          containerCompanyID, containerDriver, containerImageUser, driverLicenceContainer, etAddress,
          etCommercialRegistryNumber, etCompanyID, etCompanyPassword, etEmail, etName, etNationalID,
          etTaxLicenceNumber, etValueAddedTax, ivAttachCommercialRegistryNumber, ivAttachDriverLicence,
          ivAttachTaxLicenceNumber, ivAttachValueAddedTax, ivBack, ivCommercialRegistryNumber,
          ivDriverLicence, ivTaxLicenceNumber, ivUserImage, ivValueAddedTax, toolbar,
          tvCommercialRegistryFile, tvDriverLicenceError, tvDriverLicenceFile, tvTaxLicenceFile,
          tvTile, tvValueAddedTaxFile);
    }
    // Resolves the numeric ID left by the failed check into its full resource name, for example
    // one ending in id/etEmail when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not caught here, and so it also propagates out of both
    // inflate overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
