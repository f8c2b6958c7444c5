/*
 * Binds the verification code layout to typed fields under a ScrollView root: a button, four
 * single-digit inputs, resend controls and header views. inflate builds the tree and delegates to
 * bind. bind looks up each required child in turn and either returns a complete binding or throws
 * with the first missing id.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenbetia.services.R;

/**
 * Like the other bindings, it is created only by bind and holds non-null views once built.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final EditText etFirstDigit;

  @NonNull
  public final EditText etFourthDigit;

  @NonNull
  public final EditText etSecondDigit;

  @NonNull
  public final EditText etThirdDigit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lBackground;

  /**
   * Typed as plain View, so a widget of any type under this id passes the lookup.
   */
  @NonNull
  public final View lineResendCode;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerifyTimeCount;

  /**
   * bind looks up and passes the four digit fields in alphabetical order (first, fourth, second,
   * third), and this constructor takes them in that same order. Keeping the two orders matched is
   * what ties each field to its own box, since all four are EditTexts and a mismatch would still
   * compile.
   */
  private ActivityVerificationCodeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnVerify, @NonNull EditText etFirstDigit,
      @NonNull EditText etFourthDigit, @NonNull EditText etSecondDigit,
      @NonNull EditText etThirdDigit, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull LinearLayout lBackground, @NonNull View lineResendCode,
      @NonNull FrameLayout loginContainer, @NonNull TextView loginText, @NonNull TextView tvResend,
      @NonNull TextView tvVerifyTimeCount) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etFirstDigit = etFirstDigit;
    this.etFourthDigit = etFourthDigit;
    this.etSecondDigit = etSecondDigit;
    this.etThirdDigit = etThirdDigit;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.lBackground = lBackground;
    this.lineResendCode = lineResendCode;
    this.loginContainer = loginContainer;
    this.loginText = loginText;
    this.tvResend = tvResend;
    this.tvVerifyTimeCount = tvVerifyTimeCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated unattached against parent and is added by
    // addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // id is overwritten before every search, so when etSecondDigit is missing, the break leaves id
    // equal to R.id.etSecondDigit and the lookups after it never run.
    missingId: {
      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etFirstDigit;
      EditText etFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (etFirstDigit == null) {
        break missingId;
      }

      id = R.id.etFourthDigit;
      EditText etFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (etFourthDigit == null) {
        break missingId;
      }

      id = R.id.etSecondDigit;
      EditText etSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (etSecondDigit == null) {
        break missingId;
      }

      id = R.id.etThirdDigit;
      EditText etThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (etThirdDigit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lBackground;
      LinearLayout lBackground = ViewBindings.findChildViewById(rootView, id);
      if (lBackground == null) {
        break missingId;
      }

      id = R.id.lineResendCode;
      View lineResendCode = ViewBindings.findChildViewById(rootView, id);
      if (lineResendCode == null) {
        break missingId;
      }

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

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvVerifyTimeCount;
      TextView tvVerifyTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTimeCount == null) {
        break missingId;
      }

      // Runs only after all thirteen child lookups succeed; the cast to ScrollView fails with
      // ClassCastException if bind was given a root of another type.
      return new ActivityVerificationCodeBinding((ScrollView) rootView, btnVerify, etFirstDigit,
          etFourthDigit, etSecondDigit, etThirdDigit, ivBack, ivLogo, lBackground, lineResendCode,
          loginContainer, loginText, tvResend, tvVerifyTimeCount);
    }
    // Turns the failed id into its resource name, so the error message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
