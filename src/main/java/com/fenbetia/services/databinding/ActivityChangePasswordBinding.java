/*
 * Resolves the change-password screen's eight id'd views beneath a RelativeLayout root: a
 * MaterialButton, three EditText fields with three TextInputLayout fields beside them, and the
 * back ImageView. Both inflate overloads inflate activity_change_password and pass its root to
 * bind(), the one place that constructs the binding. bind() either finds every view or throws, so
 * callers never see a partly filled binding.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles onto the views of activity_change_password.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(), which narrows ViewBinding's View return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final TextInputLayout etConfirmNewPasswordLayout;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextInputLayout etNewPasswordLayout;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Parameter order matches bind()'s lookups, which are alphabetical by field name.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull EditText etConfirmNewPassword,
      @NonNull TextInputLayout etConfirmNewPasswordLayout, @NonNull EditText etNewPassword,
      @NonNull TextInputLayout etNewPasswordLayout, @NonNull EditText etPassword,
      @NonNull TextInputLayout etPasswordLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etConfirmNewPasswordLayout = etConfirmNewPasswordLayout;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordLayout = etNewPasswordLayout;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_width and layout_height are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the layout's own root comes back for bind().
    // parent, if given, only contributes layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_change_password; its descendants are searched,
   * not the view itself.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Any failed lookup breaks to the code after this block, with id still set to that view's id.
    missingId: {
      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword;
      EditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPasswordLayout;
      TextInputLayout etConfirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordLayout;
      TextInputLayout etNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordLayout == null) {
        break missingId;
      }

      // etPassword is checked after the two new-password pairs, so if etNewPassword and etPassword
      // are both missing, the error names etNewPassword.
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

      // Builds the binding only after all eight lookups succeed. The root cast throws
      // ClassCastException if the layout's root is of another class.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnChangePassword,
          etConfirmNewPassword, etConfirmNewPasswordLayout, etNewPassword, etNewPasswordLayout,
          etPassword, etPasswordLayout, ivBack);
    }
    // getResourceName yields package:type/entry, e.g. text ending in id/etPassword when etPassword
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with that name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
