/*
 * Wraps a view tree built from the fragment_settings_pies layout in one object whose fields point
 * at its buttons, toolbar and title text. inflate builds the tree and hands its root to bind. bind
 * looks up each required child by ID and passes them all to the private constructor. Callers that
 * already hold an inflated tree can call bind directly. Every reference is final and set once, so
 * the object always reflects the single tree it was built from, and getRoot returns the
 * LinearLayout at its top for the caller to install.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

/**
 * Holds one reference per required child view, so callers reach views through typed fields instead
 * of repeated ID lookups.
 */
public final class FragmentSettingsPiesBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAboutUS;

  @NonNull
  public final MaterialButton btnBillingParty;

  @NonNull
  public final MaterialButton btnChangeLang;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButton btnContactUs;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnDrivers;

  @NonNull
  public final MaterialButton btnNotifications;

  @NonNull
  public final MaterialButton btnPriceOwner;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final MaterialButton btnSignOut;

  @NonNull
  public final MaterialButton btnTerms;

  @NonNull
  public final MaterialButton btnTrucks;

  @NonNull
  public final MaterialButton btnUsers;

  /**
   * Typed as MaterialButton, so the view with this ID must be a MaterialButton or a subclass; any
   * other widget under this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton cropImageView;

  /**
   * Held as a RelativeLayout container, not a toolbar widget class, so the layout must declare
   * this ID on a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTile;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private FragmentSettingsPiesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAboutUS, @NonNull MaterialButton btnBillingParty,
      @NonNull MaterialButton btnChangeLang, @NonNull MaterialButton btnChangePassword,
      @NonNull MaterialButton btnContactUs, @NonNull MaterialButton btnDeleteAccount,
      @NonNull MaterialButton btnDrivers, @NonNull MaterialButton btnNotifications,
      @NonNull MaterialButton btnPriceOwner, @NonNull MaterialButton btnPrivacyPolicy,
      @NonNull MaterialButton btnProfile, @NonNull MaterialButton btnSignOut,
      @NonNull MaterialButton btnTerms, @NonNull MaterialButton btnTrucks,
      @NonNull MaterialButton btnUsers, @NonNull MaterialButton cropImageView,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnAboutUS = btnAboutUS;
    this.btnBillingParty = btnBillingParty;
    this.btnChangeLang = btnChangeLang;
    this.btnChangePassword = btnChangePassword;
    this.btnContactUs = btnContactUs;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDrivers = btnDrivers;
    this.btnNotifications = btnNotifications;
    this.btnPriceOwner = btnPriceOwner;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnProfile = btnProfile;
    this.btnSignOut = btnSignOut;
    this.btnTerms = btnTerms;
    this.btnTrucks = btnTrucks;
    this.btnUsers = btnUsers;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static FragmentSettingsPiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_settings_pies, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView throws
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every listed ID is found under rootView and rootView itself is a
   * LinearLayout; otherwise it throws instead of returning null.
   */
  @NonNull
  public static FragmentSettingsPiesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; the error below names its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds the ID that failed;
      // lookups run in field order, so only the first missing view is reported. Example: if
      // btnAboutUS is found and btnBillingParty is not, id ends as R.id.btnBillingParty.
      id = R.id.btnAboutUS;
      // findChildViewById searches rootView's descendants for the ID and returns null when nothing
      // matches.
      MaterialButton btnAboutUS = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUS == null) {
        break missingId;
      }

      id = R.id.btnBillingParty;
      MaterialButton btnBillingParty = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingParty == null) {
        break missingId;
      }

      id = R.id.btnChangeLang;
      MaterialButton btnChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLang == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDrivers;
      MaterialButton btnDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnDrivers == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      MaterialButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnPriceOwner;
      MaterialButton btnPriceOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceOwner == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      MaterialButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnTrucks;
      MaterialButton btnTrucks = ViewBindings.findChildViewById(rootView, id);
      if (btnTrucks == null) {
        break missingId;
      }

      id = R.id.btnUsers;
      MaterialButton btnUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnUsers == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      MaterialButton cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSettingsPiesBinding((LinearLayout) rootView, btnAboutUS, btnBillingParty,
          btnChangeLang, btnChangePassword, btnContactUs, btnDeleteAccount, btnDrivers,
          btnNotifications, btnPriceOwner, btnPrivacyPolicy, btnProfile, btnSignOut, btnTerms,
          btnTrucks, btnUsers, cropImageView, toolbar, tvTile);
    }
    // Reached only through a break, so id always holds the failed ID; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with any field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
