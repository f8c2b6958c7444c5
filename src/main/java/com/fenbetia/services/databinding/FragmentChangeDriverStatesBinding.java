/*
 * Binds the views of the fragment_change_driver_states layout to typed, final fields so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each of the twenty-one required children by id in a fixed order, and
 * only then calls the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so a binding object exists only when every
 * field holds a view. The root itself must be a RelativeLayout, which getRoot returns unchanged.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only the view references found when bind ran and keeps no other state, so each newly
 * inflated layout needs its own binding.
 */
public final class FragmentChangeDriverStatesBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts the passed view to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and was checked non-null by bind before construction, so
   * callers can use these fields without null checks for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnSvae;

  @NonNull
  public final CheckBox cbHaveContainers;

  @NonNull
  public final EditText etCurrentLocation;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout lContainerDataView;

  @NonNull
  public final AppCompatSpinner spinnerContainerStatus;

  @NonNull
  public final AppCompatSpinner spinnerContainerType;

  @NonNull
  public final AppCompatSpinner spinnerDriverStatus;

  @NonNull
  public final AppCompatSpinner spinnerShippingLine;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAllowedPeriod;

  @NonNull
  public final TextView tvAllowedPeriodError;

  @NonNull
  public final TextView tvAllowedPeriodTitle;

  @NonNull
  public final TextView tvContainerStatuesError;

  @NonNull
  public final TextView tvContainerTypeError;

  @NonNull
  public final TextView tvContainerTypeTitle;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvShippingLineError;

  @NonNull
  public final TextView tvShippingLineTitle;

  @NonNull
  public final TextView tvStatuesError;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is a
   * found view; the parameters follow the same order as the lookups in bind and are simply stored.
   */
  private FragmentChangeDriverStatesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSvae, @NonNull CheckBox cbHaveContainers,
      @NonNull EditText etCurrentLocation, @NonNull CircleImageView ivUserImage,
      @NonNull LinearLayout lContainerDataView, @NonNull AppCompatSpinner spinnerContainerStatus,
      @NonNull AppCompatSpinner spinnerContainerType,
      @NonNull AppCompatSpinner spinnerDriverStatus, @NonNull AppCompatSpinner spinnerShippingLine,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAllowedPeriod, @NonNull TextView tvAllowedPeriodError,
      @NonNull TextView tvAllowedPeriodTitle, @NonNull TextView tvContainerStatuesError,
      @NonNull TextView tvContainerTypeError, @NonNull TextView tvContainerTypeTitle,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvShippingLineError,
      @NonNull TextView tvShippingLineTitle, @NonNull TextView tvStatuesError) {
    this.rootView = rootView;
    this.btnSvae = btnSvae;
    this.cbHaveContainers = cbHaveContainers;
    this.etCurrentLocation = etCurrentLocation;
    this.ivUserImage = ivUserImage;
    this.lContainerDataView = lContainerDataView;
    this.spinnerContainerStatus = spinnerContainerStatus;
    this.spinnerContainerType = spinnerContainerType;
    this.spinnerDriverStatus = spinnerDriverStatus;
    this.spinnerShippingLine = spinnerShippingLine;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvAllowedPeriod = tvAllowedPeriod;
    this.tvAllowedPeriodError = tvAllowedPeriodError;
    this.tvAllowedPeriodTitle = tvAllowedPeriodTitle;
    this.tvContainerStatuesError = tvContainerStatuesError;
    this.tvContainerTypeError = tvContainerTypeError;
    this.tvContainerTypeTitle = tvContainerTypeTitle;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvShippingLineError = tvShippingLineError;
    this.tvShippingLineTitle = tvShippingLineTitle;
    this.tvStatuesError = tvStatuesError;
  }

  /**
   * Returns the exact view bind received, narrowed to RelativeLayout, as the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentChangeDriverStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true it is dereferenced to
   * add the view.
   */
  @NonNull
  public static FragmentChangeDriverStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which is what bind needs; parent, when given, still supplies layout params for that
    // root, and attaching is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_change_driver_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a RelativeLayout that contains every
   * required id.
   */
  @NonNull
  public static FragmentChangeDriverStatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Example: if btnSvae exists but cbHaveContainers does not, the second step breaks with
    // id equal to R.id.cbHaveContainers and none of the later nineteen lookups run.
    missingId: {
      id = R.id.btnSvae;
      MaterialButton btnSvae = ViewBindings.findChildViewById(rootView, id);
      if (btnSvae == null) {
        break missingId;
      }

      id = R.id.cbHaveContainers;
      CheckBox cbHaveContainers = ViewBindings.findChildViewById(rootView, id);
      if (cbHaveContainers == null) {
        break missingId;
      }

      id = R.id.etCurrentLocation;
      EditText etCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lContainerDataView;
      LinearLayout lContainerDataView = ViewBindings.findChildViewById(rootView, id);
      if (lContainerDataView == null) {
        break missingId;
      }

      id = R.id.spinnerContainerStatus;
      AppCompatSpinner spinnerContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainerStatus == null) {
        break missingId;
      }

      id = R.id.spinnerContainerType;
      AppCompatSpinner spinnerContainerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainerType == null) {
        break missingId;
      }

      id = R.id.spinnerDriverStatus;
      AppCompatSpinner spinnerDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDriverStatus == null) {
        break missingId;
      }

      id = R.id.spinnerShippingLine;
      AppCompatSpinner spinnerShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShippingLine == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAllowedPeriod;
      TextView tvAllowedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowedPeriod == null) {
        break missingId;
      }

      id = R.id.tvAllowedPeriodError;
      TextView tvAllowedPeriodError = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowedPeriodError == null) {
        break missingId;
      }

      id = R.id.tvAllowedPeriodTitle;
      TextView tvAllowedPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowedPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tvContainerStatuesError;
      TextView tvContainerStatuesError = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerStatuesError == null) {
        break missingId;
      }

      id = R.id.tvContainerTypeError;
      TextView tvContainerTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTypeError == null) {
        break missingId;
      }

      id = R.id.tvContainerTypeTitle;
      TextView tvContainerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvShippingLineError;
      TextView tvShippingLineError = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLineError == null) {
        break missingId;
      }

      id = R.id.tvShippingLineTitle;
      TextView tvShippingLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLineTitle == null) {
        break missingId;
      }

      id = R.id.tvStatuesError;
      TextView tvStatuesError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatuesError == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the cast is where a
      // non-RelativeLayout root would fail.
      return new FragmentChangeDriverStatesBinding((RelativeLayout) rootView, btnSvae,
          cbHaveContainers, etCurrentLocation, ivUserImage, lContainerDataView,
          spinnerContainerStatus, spinnerContainerType, spinnerDriverStatus, spinnerShippingLine,
          swipeToRefresh, toolbar, tvAllowedPeriod, tvAllowedPeriodError, tvAllowedPeriodTitle,
          tvContainerStatuesError, tvContainerTypeError, tvContainerTypeTitle, tvCurrentLocation,
          tvShippingLineError, tvShippingLineTitle, tvStatuesError);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows which id the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
