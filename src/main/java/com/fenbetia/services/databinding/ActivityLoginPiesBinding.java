/*
 * Gives typed access to the thirteen id-bearing views of the activity_login_pies layout under its
 * ScrollView root: a login button, a country picker, two text fields, a TextInputLayout, two
 * LinearLayouts, a back image and five text views. inflate() builds the tree and passes its root
 * to bind(), which resolves every view in a fixed order before the private constructor stores
 * them. A binding therefore exists only when all thirteen were found; otherwise the first missing
 * one is named in a NullPointerException.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * Typed handles onto the views of activity_login_pies.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityLoginPiesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final LinearLayout containerSignUp;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  /**
   * Kept as a separate field from etPassword; each is found by its own id, so neither lookup
   * depends on how the two are nested in the layout.
   */
  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lBackground;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryCode2;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGoSignUp;

  @NonNull
  public final TextView tvLoginByQrCode;

  /**
   * Fourteen arguments in field-declaration order; adding or removing a view id means changing the
   * fields, this constructor and bind() together.
   */
  private ActivityLoginPiesBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogin,
      @NonNull CountryCodePicker ccpPhone, @NonNull LinearLayout containerSignUp,
      @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull TextInputLayout etPasswordLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout lBackground, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryCode2, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGoSignUp, @NonNull TextView tvLoginByQrCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ccpPhone = ccpPhone;
    this.containerSignUp = containerSignUp;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.ivBack = ivBack;
    this.lBackground = lBackground;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode2 = tvCountryCode2;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGoSignUp = tvGoSignUp;
    this.tvLoginByQrCode = tvLoginByQrCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller decides where
    // getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent; parent is used
    // only to build the root's layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_login_pies, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPiesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Each step sets id, searches and breaks on null, so at the throw below id names the earliest
    // missing view; with etPassword and tvGoSignUp both absent, the message names etPassword.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.containerSignUp;
      LinearLayout containerSignUp = ViewBindings.findChildViewById(rootView, id);
      if (containerSignUp == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      // The assignment casts to TextInputLayout, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-view path.
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lBackground;
      LinearLayout lBackground = ViewBindings.findChildViewById(rootView, id);
      if (lBackground == null) {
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

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvGoSignUp;
      TextView tvGoSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSignUp == null) {
        break missingId;
      }

      id = R.id.tvLoginByQrCode;
      TextView tvLoginByQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByQrCode == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned views; the cast assumes the layout's top
      // element is a ScrollView and throws ClassCastException otherwise.
      return new ActivityLoginPiesBinding((ScrollView) rootView, btnLogin, ccpPhone,
          containerSignUp, etMobileNumber, etPassword, etPasswordLayout, ivBack, lBackground,
          tvCountryCode, tvCountryCode2, tvForgetPassword, tvGoSignUp, tvLoginByQrCode);
    }
    // getResourceName gives the full package:type/entry name, for example ending in
    // id/tvLoginByQrCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
