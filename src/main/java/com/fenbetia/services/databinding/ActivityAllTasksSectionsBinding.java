/*
 * Resolves the all-tasks-sections screen: eleven views found by id beneath a RelativeLayout root.
 * They are four RelativeLayout containers, one CardView, five ImageViews and a TextView. inflate()
 * creates the tree from activity_all_tasks_sections and hands it to bind(), and bind() can also be
 * given a tree inflated elsewhere. Construction happens only through bind(), so a binding never
 * exists with a view absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of activity_all_tasks_sections.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class ActivityAllTasksSectionsBinding implements ViewBinding {
  /**
   * The root's type is fixed by the cast in bind(), independent of the RelativeLayout children
   * looked up below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerAssignTrucksSections;

  @NonNull
  public final RelativeLayout containerContainersImagesSections;

  @NonNull
  public final RelativeLayout containerExportsStatementsSections;

  /**
   * Typed as CardView. If the view under this id is of another class, the typed assignment in
   * bind() throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CardView containerExportsStatementsSectionsCard;

  @NonNull
  public final RelativeLayout containerReleaseLettersSections;

  @NonNull
  public final ImageView ivAssignTruckArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContainerImagesArrow;

  @NonNull
  public final ImageView ivExportStatementArrow;

  @NonNull
  public final ImageView ivReleaseLetterArrow;

  @NonNull
  public final TextView tvRequestId;

  /**
   * Takes the views in the same order bind() finds them; every argument has passed bind()'s null
   * check.
   */
  private ActivityAllTasksSectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerAssignTrucksSections,
      @NonNull RelativeLayout containerContainersImagesSections,
      @NonNull RelativeLayout containerExportsStatementsSections,
      @NonNull CardView containerExportsStatementsSectionsCard,
      @NonNull RelativeLayout containerReleaseLettersSections,
      @NonNull ImageView ivAssignTruckArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivContainerImagesArrow, @NonNull ImageView ivExportStatementArrow,
      @NonNull ImageView ivReleaseLetterArrow, @NonNull TextView tvRequestId) {
    this.rootView = rootView;
    this.containerAssignTrucksSections = containerAssignTrucksSections;
    this.containerContainersImagesSections = containerContainersImagesSections;
    this.containerExportsStatementsSections = containerExportsStatementsSections;
    this.containerExportsStatementsSectionsCard = containerExportsStatementsSectionsCard;
    this.containerReleaseLettersSections = containerReleaseLettersSections;
    this.ivAssignTruckArrow = ivAssignTruckArrow;
    this.ivBack = ivBack;
    this.ivContainerImagesArrow = ivContainerImagesArrow;
    this.ivExportStatementArrow = ivExportStatementArrow;
    this.ivReleaseLetterArrow = ivReleaseLetterArrow;
    this.tvRequestId = tvRequestId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's XML layout_ attributes are dropped until it is added
   * to a parent with params of its own.
   */
  @NonNull
  public static ActivityAllTasksSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTasksSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the root, which bind() needs. attachToParent then adds it with addView.
    View root = inflater.inflate(R.layout.activity_all_tasks_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callable directly on a tree inflated elsewhere. Only rootView's descendants are searched, so
   * the root cannot satisfy any of these ids.
   */
  @NonNull
  public static ActivityAllTasksSectionsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Leaving the block by break is the failure path, and id then holds the first id not found.
    // The return at the block's end is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.containerAssignTrucksSections;
      RelativeLayout containerAssignTrucksSections = ViewBindings.findChildViewById(rootView, id);
      if (containerAssignTrucksSections == null) {
        break missingId;
      }

      id = R.id.containerContainersImagesSections;
      RelativeLayout containerContainersImagesSections =
          ViewBindings.findChildViewById(rootView, id);
      if (containerContainersImagesSections == null) {
        break missingId;
      }

      id = R.id.containerExportsStatementsSections;
      RelativeLayout containerExportsStatementsSections =
          ViewBindings.findChildViewById(rootView, id);
      if (containerExportsStatementsSections == null) {
        break missingId;
      }

      id = R.id.containerExportsStatementsSectionsCard;
      CardView containerExportsStatementsSectionsCard =
          ViewBindings.findChildViewById(rootView, id);
      if (containerExportsStatementsSectionsCard == null) {
        break missingId;
      }

      // The checks run top to bottom, so if both containerReleaseLettersSections and tvRequestId
      // are missing, the error names containerReleaseLettersSections.
      id = R.id.containerReleaseLettersSections;
      RelativeLayout containerReleaseLettersSections = ViewBindings.findChildViewById(rootView, id);
      if (containerReleaseLettersSections == null) {
        break missingId;
      }

      id = R.id.ivAssignTruckArrow;
      ImageView ivAssignTruckArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignTruckArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContainerImagesArrow;
      ImageView ivContainerImagesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContainerImagesArrow == null) {
        break missingId;
      }

      id = R.id.ivExportStatementArrow;
      ImageView ivExportStatementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExportStatementArrow == null) {
        break missingId;
      }

      id = R.id.ivReleaseLetterArrow;
      ImageView ivReleaseLetterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseLetterArrow == null) {
        break missingId;
      }

      id = R.id.tvRequestId;
      TextView tvRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestId == null) {
        break missingId;
      }

      // (RelativeLayout) is the only explicit cast here; a different root type throws
      // ClassCastException after all views were found.
      return new ActivityAllTasksSectionsBinding((RelativeLayout) rootView,
          containerAssignTrucksSections, containerContainersImagesSections,
          containerExportsStatementsSections, containerExportsStatementsSectionsCard,
          containerReleaseLettersSections, ivAssignTruckArrow, ivBack, ivContainerImagesArrow,
          ivExportStatementArrow, ivReleaseLetterArrow, tvRequestId);
    }
    // getResourceName turns the failing id into package:type/entry text, e.g. text ending in
    // id/ivBack when that ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No null was dereferenced; the exception only reports the missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
