/*
 * Binds the welcome layout's three buttons, logo and language text to typed fields under a
 * RelativeLayout root. inflate delegates to bind, which returns a binding only when all five
 * children are found and otherwise throws, naming the first absent id.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

public final class ActivityWelcomePiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDriver;

  @NonNull
  public final MaterialButton btnRequester;

  @NonNull
  public final MaterialButton btnRunner;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvChangeLang;

  /**
   * Three arguments share the MaterialButton type, so their order must match bind's call exactly,
   * or the driver, requester and runner fields would point at each other's buttons.
   */
  private ActivityWelcomePiesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDriver, @NonNull MaterialButton btnRequester,
      @NonNull MaterialButton btnRunner, @NonNull ImageView logo, @NonNull TextView tvChangeLang) {
    this.rootView = rootView;
    this.btnDriver = btnDriver;
    this.btnRequester = btnRequester;
    this.btnRunner = btnRunner;
    this.logo = logo;
    this.tvChangeLang = tvChangeLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomePiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomePiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params; addView then attaches
    // when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome_pies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomePiesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups run in a fixed order starting with btnDriver, so when several ids are missing, only
    // the earliest is reported.
    missingId: {
      id = R.id.btnDriver;
      MaterialButton btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      id = R.id.btnRequester;
      MaterialButton btnRequester = ViewBindings.findChildViewById(rootView, id);
      if (btnRequester == null) {
        break missingId;
      }

      id = R.id.btnRunner;
      MaterialButton btnRunner = ViewBindings.findChildViewById(rootView, id);
      if (btnRunner == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvChangeLang;
      TextView tvChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLang == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all the lookups, so a root of the wrong type
      // fails here with ClassCastException rather than with a missing-id message.
      return new ActivityWelcomePiesBinding((RelativeLayout) rootView, btnDriver, btnRequester,
          btnRunner, logo, tvChangeLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
