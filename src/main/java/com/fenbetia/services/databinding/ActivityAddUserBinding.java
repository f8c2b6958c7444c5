/*
 * Inflates or wraps the add-user screen's view tree and resolves each view with an id into a final
 * field in one pass. Both inflate overloads end in bind(). bind() looks the views up in field
 * order and either constructs the binding with all of them or throws, naming the first id it could
 * not find. The root must be a RelativeLayout, because bind() casts it. Nothing here holds state
 * beyond the fields set once in the constructor.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Typed handles onto the views of activity_add_user.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityAddUserBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is not looked up by id itself, since bind() receives it directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewUser;

  /**
   * The field name is the camel-cased form of the layout id ccp_phone.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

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
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryCode2;

  /**
   * Private: instances come only from bind(), which has already checked every argument for null.
   */
  private ActivityAddUserBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddNewUser, @NonNull CountryCodePicker ccpPhone,
      @NonNull EditText etAddress, @NonNull EditText etConfirmPassword,
      @NonNull TextInputLayout etConfirmPasswordLayout, @NonNull EditText etEmail,
      @NonNull EditText etMobileNumber, @NonNull EditText etName, @NonNull EditText etNationalID,
      @NonNull EditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout passwordContainer,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryCode2) {
    this.rootView = rootView;
    this.btnAddNewUser = btnAddNewUser;
    this.ccpPhone = ccpPhone;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordLayout = etConfirmPasswordLayout;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etNationalID = etNationalID;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.ivBack = ivBack;
    this.passwordContainer = passwordContainer;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode2 = tvCountryCode2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from the
   * XML are not applied, and the result is unattached.
   */
  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind() gets the right view. parent still supplies layout params, and attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. The lookups search only the descendants of rootView, not
   * rootView itself.
   */
  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // The labeled block is left by break only when a lookup fails, leaving id on that view. The
    // success path returns from inside the block, so the code after it is the failure path.
    missingId: {
      // Lookups run in alphabetical field order, so when two views are missing the exception names
      // the earlier one, e.g. btnAddNewUser before ccp_phone.
      id = R.id.btnAddNewUser;
      MaterialButton btnAddNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewUser == null) {
        break missingId;
      }

      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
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

      // The RelativeLayout cast runs only after every lookup succeeds. A missing view is therefore
      // reported before a wrong root type, which would throw ClassCastException.
      return new ActivityAddUserBinding((RelativeLayout) rootView, btnAddNewUser, ccpPhone,
          etAddress, etConfirmPassword, etConfirmPasswordLayout, etEmail, etMobileNumber, etName,
          etNationalID, etPassword, etPasswordLayout, ivBack, passwordContainer, tvCountryCode,
          tvCountryCode2);
    }
    // Example: if the layout lacks etEmail, id is R.id.etEmail here and the message ends with
    // ":id/etEmail", in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any bound id fails here at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
