/*
 * Binds the activity_reset_password layout, whose root is a ScrollView, to typed fields: a
 * MaterialButton, six EditTexts (a password, its confirmation and four fields named for the first
 * to fourth digit), a back image and a LinearLayout. inflate() creates the tree and passes its
 * root to bind(), and bind() finds the nine views in order and throws a NullPointerException
 * naming the first id it cannot find. Every instance comes from bind(), because the constructor is
 * private.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of activity_reset_password.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the RelativeLayout and LinearLayout roots of the other bindings;
   * getRoot() returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final EditText etConfirmPassword;

  /**
   * The four digit fields are separate EditTexts, looked up in bind() in the order first, fourth,
   * second, third, which follows the field order rather than the digits.
   */
  @NonNull
  public final EditText etFirstDigit;

  @NonNull
  public final EditText etFourthDigit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSecondDigit;

  @NonNull
  public final EditText etThirdDigit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lBackground;

  /**
   * Arguments follow the field order; the six EditText parameters share a type, so swapping two in
   * the call would still compile.
   */
  private ActivityResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etFirstDigit, @NonNull EditText etFourthDigit, @NonNull EditText etPassword,
      @NonNull EditText etSecondDigit, @NonNull EditText etThirdDigit, @NonNull ImageView ivBack,
      @NonNull LinearLayout lBackground) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etFirstDigit = etFirstDigit;
    this.etFourthDigit = etFourthDigit;
    this.etPassword = etPassword;
    this.etSecondDigit = etSecondDigit;
    this.etThirdDigit = etThirdDigit;
    this.ivBack = ivBack;
    this.lBackground = lBackground;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the ScrollView root itself; attaching to parent, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Example: if etThirdDigit is missing, the six lookups before it succeed, id becomes
    // R.id.etThirdDigit, and the break skips ivBack and lBackground, so the exception names
    // etThirdDigit.
    missingId: {
      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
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

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.lBackground;
      LinearLayout lBackground = ViewBindings.findChildViewById(rootView, id);
      if (lBackground == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind() is handed a root of another
      // type.
      return new ActivityResetPasswordBinding((ScrollView) rootView, btnChangePassword,
          etConfirmPassword, etFirstDigit, etFourthDigit, etPassword, etSecondDigit, etThirdDigit,
          ivBack, lBackground);
    }
    // Converts the failing id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
