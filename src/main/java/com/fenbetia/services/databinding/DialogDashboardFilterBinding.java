/*
 * Gives typed access to the ten views with ids in the dialog_dashboard_filter layout: a search
 * button, a LinearLayout and two date text views, an image view, a plain View, a radio group with
 * two radio buttons, and a spinner. Either inflate overload creates the tree from the resource and
 * hands its root to bind(). bind() checks each id in turn and builds an immutable holder only if
 * every view is present. Otherwise it throws, naming the first absent id.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_dashboard_filter.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class DialogDashboardFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final ImageView ivOpenFilter;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup in bind(). Only
   * View methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton rbGetAllRequest;

  @NonNull
  public final RadioButton rbGetCustomRequest;

  /**
   * bind() looks up rgButtons and the two radio buttons separately. It does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgButtons;

  @NonNull
  public final AppCompatSpinner spinnerSortType;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private DialogDashboardFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull LinearLayout dateContainer,
      @NonNull ImageView ivOpenFilter, @NonNull View line, @NonNull RadioButton rbGetAllRequest,
      @NonNull RadioButton rbGetCustomRequest, @NonNull RadioGroup rgButtons,
      @NonNull AppCompatSpinner spinnerSortType, @NonNull TextView tvFromDate,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dateContainer = dateContainer;
    this.ivOpenFilter = ivOpenFilter;
    this.line = line;
    this.rbGetAllRequest = rbGetAllRequest;
    this.rbGetCustomRequest = rbGetCustomRequest;
    this.rgButtons = rgButtons;
    this.spinnerSortType = spinnerSortType;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to be resolved against and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root rather than parent,
    // which is what bind() needs.
    View root = inflater.inflate(R.layout.dialog_dashboard_filter, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardFilterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Lookups run in this order and stop at the first miss. If rbGetCustomRequest and tvToDate
    // were both absent, id would be R.id.rbGetCustomRequest at the break, and only that view would
    // be named.
    missingId: {
      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.ivOpenFilter;
      ImageView ivOpenFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFilter == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic lookup casts to View here, so no type mismatch can fail on this one id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rbGetAllRequest;
      RadioButton rbGetAllRequest = ViewBindings.findChildViewById(rootView, id);
      if (rbGetAllRequest == null) {
        break missingId;
      }

      id = R.id.rbGetCustomRequest;
      RadioButton rbGetCustomRequest = ViewBindings.findChildViewById(rootView, id);
      if (rbGetCustomRequest == null) {
        break missingId;
      }

      id = R.id.rgButtons;
      RadioGroup rgButtons = ViewBindings.findChildViewById(rootView, id);
      if (rgButtons == null) {
        break missingId;
      }

      id = R.id.spinnerSortType;
      AppCompatSpinner spinnerSortType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortType == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Several arguments share a type: the two RadioButtons, and tvFromDate with tvToDate.
      // Swapping either pair compiles but crosses the fields. The root cast only happens once all
      // ten lookups have passed.
      return new DialogDashboardFilterBinding((LinearLayout) rootView, btnSearch, dateContainer,
          ivOpenFilter, line, rbGetAllRequest, rbGetCustomRequest, rgButtons, spinnerSortType,
          tvFromDate, tvToDate);
    }
    // getResourceName gives the readable resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
