/*
 * Binds the registration layout, a ScrollView root holding text inputs, password fields with their
 * TextInputLayout containers, a country code picker, image views, checkboxes and text links. The
 * two inflate overloads inflate the layout and hand its root to bind. bind resolves each of the 37
 * child views by id in a fixed order and builds the immutable binding only when all of them are
 * found. A single missing view ends the lookups and raises an exception naming that id. As a
 * result, every field of a returned binding is non-null, and a layout edit that drops or renames
 * an id fails as soon as bind runs.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds one final reference per required view, so a built binding can never be repointed;
 * instances come only from bind, because the constructor is private.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  @NonNull
  public final CheckBox cbTermsAndCondition;

  /**
   * Filled from resource id ccp_phone; this is the one field whose name differs from its id, so a
   * search by field name will not find the layout entry.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCommercialRegistryNumber;

  @NonNull
  public final EditText etCompanyID;

  @NonNull
  public final EditText etCompanyPassword;

  @NonNull
  public final EditText etConfirmPassword;

  /**
   * This TextInputLayout and etPasswordLayout are bound as views in their own right, separate from
   * the etPassword and etConfirmPassword EditText fields.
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
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final EditText etTaxLicenceNumber;

  @NonNull
  public final EditText etValueAddedTax;

  @NonNull
  public final ImageView ivAttachCommercialRegistryNumber;

  @NonNull
  public final ImageView ivAttachTaxLicenceNumber;

  @NonNull
  public final ImageView ivAttachValueAddedTax;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommercialRegistryNumber;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTaxLicenceNumber;

  @NonNull
  public final ImageView ivValueAddedTax;

  @NonNull
  public final LinearLayout lBackground;

  @NonNull
  public final LinearLayout lHaveAccount;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView tvCommercialRegistryFile;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryCode2;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTaxLicenceFile;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvValueAddedTaxFile;

  /**
   * Stores the views as given, without checks; bind is the only caller and has already rejected
   * nulls. The parameter order must match the argument order in bind's new expression exactly:
   * many neighbouring parameters share a type, such as the run of EditText and TextView arguments,
   * so a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnRegister,
      @NonNull CheckBox cbPrivacyPolicy, @NonNull CheckBox cbTermsAndCondition,
      @NonNull CountryCodePicker ccpPhone, @NonNull EditText etAddress,
      @NonNull EditText etCommercialRegistryNumber, @NonNull EditText etCompanyID,
      @NonNull EditText etCompanyPassword, @NonNull EditText etConfirmPassword,
      @NonNull TextInputLayout etConfirmPasswordLayout, @NonNull EditText etEmail,
      @NonNull EditText etMobileNumber, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull TextInputLayout etPasswordLayout, @NonNull EditText etTaxLicenceNumber,
      @NonNull EditText etValueAddedTax, @NonNull ImageView ivAttachCommercialRegistryNumber,
      @NonNull ImageView ivAttachTaxLicenceNumber, @NonNull ImageView ivAttachValueAddedTax,
      @NonNull ImageView ivBack, @NonNull ImageView ivCommercialRegistryNumber,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTaxLicenceNumber,
      @NonNull ImageView ivValueAddedTax, @NonNull LinearLayout lBackground,
      @NonNull LinearLayout lHaveAccount, @NonNull FrameLayout loginContainer,
      @NonNull TextView loginText, @NonNull TextView tvCommercialRegistryFile,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryCode2,
      @NonNull TextView tvGoLogin, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTaxLicenceFile, @NonNull TextView tvTerms,
      @NonNull TextView tvValueAddedTaxFile) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.cbTermsAndCondition = cbTermsAndCondition;
    this.ccpPhone = ccpPhone;
    this.etAddress = etAddress;
    this.etCommercialRegistryNumber = etCommercialRegistryNumber;
    this.etCompanyID = etCompanyID;
    this.etCompanyPassword = etCompanyPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordLayout = etConfirmPasswordLayout;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etTaxLicenceNumber = etTaxLicenceNumber;
    this.etValueAddedTax = etValueAddedTax;
    this.ivAttachCommercialRegistryNumber = ivAttachCommercialRegistryNumber;
    this.ivAttachTaxLicenceNumber = ivAttachTaxLicenceNumber;
    this.ivAttachValueAddedTax = ivAttachValueAddedTax;
    this.ivBack = ivBack;
    this.ivCommercialRegistryNumber = ivCommercialRegistryNumber;
    this.ivLogo = ivLogo;
    this.ivTaxLicenceNumber = ivTaxLicenceNumber;
    this.ivValueAddedTax = ivValueAddedTax;
    this.lBackground = lBackground;
    this.lHaveAccount = lHaveAccount;
    this.loginContainer = loginContainer;
    this.loginText = loginText;
    this.tvCommercialRegistryFile = tvCommercialRegistryFile;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode2 = tvCountryCode2;
    this.tvGoLogin = tvGoLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTaxLicenceFile = tvTaxLicenceFile;
    this.tvTerms = tvTerms;
    this.tvValueAddedTaxFile = tvValueAddedTaxFile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that was passed to bind; every field points to a view
    // inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build layout params from it
    // without adding the view; the add is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id makes inflate throw as well.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The lookups run in the order written here, which is alphabetical by id name, so only the
    // first missing view in that order is reported. For example, if both etEmail and tvTerms are
    // absent, the break fires while id is R.id.etEmail, and the message names etEmail.
    missingId: {
      // id is assigned before each lookup, so the code after the block always knows which lookup
      // failed.
      id = R.id.btnRegister;
      // findChildViewById searches the root's descendants and returns null when no view has that
      // id. A view with the right id but another class instead fails with a ClassCastException at
      // this typed assignment.
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbPrivacyPolicy;
      CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cbTermsAndCondition;
      CheckBox cbTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.ccp_phone;
      // The third-party CountryCodePicker is typed directly, so callers get its own methods on the
      // field without casting.
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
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

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPasswordLayout;
      // Looked up by its own id, independently of the etConfirmPassword EditText checked just
      // before it.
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

      // ivBack sits in the middle of the alphabetical run, after the three ivAttach views, so a
      // missing attachment icon is reported ahead of a missing back button.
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTaxLicenceNumber;
      ImageView ivTaxLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxLicenceNumber == null) {
        break missingId;
      }

      id = R.id.ivValueAddedTax;
      ImageView ivValueAddedTax = ViewBindings.findChildViewById(rootView, id);
      if (ivValueAddedTax == null) {
        break missingId;
      }

      id = R.id.lBackground;
      LinearLayout lBackground = ViewBindings.findChildViewById(rootView, id);
      if (lBackground == null) {
        break missingId;
      }

      id = R.id.lHaveAccount;
      LinearLayout lHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (lHaveAccount == null) {
        break missingId;
      }

      // A FrameLayout rather than a text view; its field type must change together with the layout
      // element type, or this assignment throws ClassCastException.
      id = R.id.loginContainer;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tvCommercialRegistryFile;
      TextView tvCommercialRegistryFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialRegistryFile == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // tvCountryCode2 is a separate required view; removing either country code label from the
      // layout breaks bind.
      id = R.id.tvCountryCode2;
      TextView tvCountryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode2 == null) {
        break missingId;
      }

      id = R.id.tvGoLogin;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTaxLicenceFile;
      TextView tvTaxLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLicenceFile == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all 37 lookups found their view.
      id = R.id.tvValueAddedTaxFile;
      TextView tvValueAddedTaxFile = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAddedTaxFile == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView and throws ClassCastException
      // otherwise. The arguments follow the constructor's parameter order one for one.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, cbPrivacyPolicy,
          cbTermsAndCondition, ccpPhone, etAddress, etCommercialRegistryNumber, etCompanyID,
          etCompanyPassword, etConfirmPassword, etConfirmPasswordLayout, etEmail, etMobileNumber,
          etName, etPassword, etPasswordLayout, etTaxLicenceNumber, etValueAddedTax,
          ivAttachCommercialRegistryNumber, ivAttachTaxLicenceNumber, ivAttachValueAddedTax, ivBack,
          ivCommercialRegistryNumber, ivLogo, ivTaxLicenceNumber, ivValueAddedTax, lBackground,
          lHaveAccount, loginContainer, loginText, tvCommercialRegistryFile, tvCountryCode,
          tvCountryCode2, tvGoLogin, tvPrivacyPolicy, tvTaxLicenceFile, tvTerms,
          tvValueAddedTaxFile);
    }
    // Only a break reaches this line, with id left at the failed lookup. getResourceName yields a
    // "package:id/entry" string; an id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the null lookup result that caused it; the message carries
    // the resolved id name, so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
