/*
 * Gives direct, typed references to 57 views in the R.layout.activity_runners_tasks tree, so
 * callers read fields instead of looking each view up themselves. Instances come only from the
 * static factories. Both inflate overloads build the tree and pass its root to bind, which finds
 * each required ID inside that root and hands the results to the private constructor. If any ID is
 * absent, bind throws before an instance exists, so a binding either holds every one of its views
 * or is never created. The root must be a RelativeLayout, and getRoot returns it.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Every field is final and set once in the constructor. The object never queries the view tree
 * again, so a view that is later removed or replaced is not reflected here. Because bind rejects a
 * null for any lookup, each field is non-null for the life of the binding.
 */
public final class ActivityRunnersTasksBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The btn fields are typed as TextView, so callers get only the TextView API on them. This
   * binding attaches no click handling of its own.
   */
  @NonNull
  public final TextView btnAcceptHelpAssignDriversTask;

  @NonNull
  public final TextView btnAcceptHelpContainersImagesTask;

  @NonNull
  public final TextView btnActionAssignDrivers;

  @NonNull
  public final TextView btnActionContainerImage;

  @NonNull
  public final TextView btnActionExportStatement;

  @NonNull
  public final TextView btnActionReleaseLetter;

  @NonNull
  public final TextView btnAssignDrivers;

  @NonNull
  public final TextView btnAssignRunnerForContainer;

  @NonNull
  public final TextView btnAssignRunnerForDrivers;

  @NonNull
  public final TextView btnRejectHelpAssignDriversTask;

  @NonNull
  public final TextView btnRejectHelpContainersImagesTask;

  @NonNull
  public final TextView btnUploadContainerImage;

  /**
   * Container fields use LinearLayout, RelativeLayout or CardView according to their declared
   * types. The lookup in bind assigns to these exact types, so changing a tag in the layout
   * without changing the type here fails with a ClassCastException at bind time.
   */
  @NonNull
  public final LinearLayout containerAcceptanceContainersImagesTaskHelp;

  @NonNull
  public final LinearLayout containerAcceptanceDriverTaskHelp;

  @NonNull
  public final RelativeLayout containerAttachedExportStatementListener;

  @NonNull
  public final RelativeLayout containerAttachedReleaseLetterListener;

  @NonNull
  public final RelativeLayout containerExportStatementDocumentPlaceHolder;

  /**
   * The four containerMain CardViews and containerMainTasks are held only as references. Showing
   * or hiding them is left to the code that holds the binding.
   */
  @NonNull
  public final CardView containerMainAssignDriver;

  @NonNull
  public final CardView containerMainExportStatement;

  @NonNull
  public final CardView containerMainImageContainer;

  @NonNull
  public final CardView containerMainReleaseLetter;

  @NonNull
  public final LinearLayout containerMainTasks;

  @NonNull
  public final RelativeLayout containerReleaseLetterDocumentPlaceHolder;

  /**
   * The three EditTexts are held as views, not as their contents. Any text the user types must be
   * read from them at the moment it is needed.
   */
  @NonNull
  public final EditText etAssignDriversNote;

  @NonNull
  public final EditText etExportStatementNote;

  @NonNull
  public final EditText etReleaseLetterNote;

  /**
   * Image views are stored with no image or listener set by this class.
   */
  @NonNull
  public final ImageView ivAttachReleaseLetterPlaceHolder;

  @NonNull
  public final ImageView ivAttachedExportStatementPlaceholder;

  @NonNull
  public final ImageView ivAttackExportStatement;

  @NonNull
  public final ImageView ivAttackFileReleaseLetter;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four RecyclerViews get no adapter or layout manager here. A RecyclerView with no layout
   * manager lays out no items, so the caller must set both before lists appear.
   */
  @NonNull
  public final RecyclerView recyclerAssignedDrivers;

  @NonNull
  public final RecyclerView recyclerAssignedRunnerForContainerTask;

  @NonNull
  public final RecyclerView recyclerAssignedRunnerForDriverTask;

  @NonNull
  public final RecyclerView recyclerContainerImage;

  /**
   * The four status spinners likewise get no adapter from this class, so they show no entries
   * until the caller supplies one.
   */
  @NonNull
  public final AppCompatSpinner spinnerAssignDriversStatus;

  @NonNull
  public final AppCompatSpinner spinnerContainersImagesStatus;

  @NonNull
  public final AppCompatSpinner spinnerExportStatementStatus;

  @NonNull
  public final AppCompatSpinner spinnerReleaseLetterStatus;

  /**
   * Held only as a reference; the binding registers no refresh listener and never changes its
   * refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Typed as a plain RelativeLayout, so only layout methods, not those of a toolbar widget, are
   * available through this field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The tv fields cover status, error and file-name text views; all are plain TextViews stored
   * without initial text set by this class.
   */
  @NonNull
  public final TextView tvAssignContainersImagesTaskStatus;

  @NonNull
  public final TextView tvAssignDriversStatus;

  @NonNull
  public final TextView tvAttachExportStatemnetError;

  @NonNull
  public final TextView tvAttachReleaseLetterError;

  @NonNull
  public final TextView tvAttachReleaseLetterFile;

  @NonNull
  public final TextView tvAttachedExportStatementFile;

  /**
   * A single general error view, separate from the per-section tvStatus…Error and tvAttach…Error
   * views listed after it.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExportStatementStatus;

  @NonNull
  public final TextView tvNumberOfAssign;

  @NonNull
  public final TextView tvReleaseLetterStatus;

  @NonNull
  public final TextView tvRequestId;

  @NonNull
  public final TextView tvStatusAssignDriversError;

  @NonNull
  public final TextView tvStatusContainersImagesError;

  @NonNull
  public final TextView tvStatusExportStatementError;

  @NonNull
  public final TextView tvStatusReleaseLetterError;

  @NonNull
  public final TextView tvTile;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the field order and
   * bind passes them by position. Many neighbours share the type TextView, so swapping two of them
   * compiles without complaint and silently binds the wrong views. When adding a view, keep the
   * field, the parameter, the assignment and the argument in bind in the same position.
   */
  private ActivityRunnersTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAcceptHelpAssignDriversTask,
      @NonNull TextView btnAcceptHelpContainersImagesTask,
      @NonNull TextView btnActionAssignDrivers, @NonNull TextView btnActionContainerImage,
      @NonNull TextView btnActionExportStatement, @NonNull TextView btnActionReleaseLetter,
      @NonNull TextView btnAssignDrivers, @NonNull TextView btnAssignRunnerForContainer,
      @NonNull TextView btnAssignRunnerForDrivers,
      @NonNull TextView btnRejectHelpAssignDriversTask,
      @NonNull TextView btnRejectHelpContainersImagesTask,
      @NonNull TextView btnUploadContainerImage,
      @NonNull LinearLayout containerAcceptanceContainersImagesTaskHelp,
      @NonNull LinearLayout containerAcceptanceDriverTaskHelp,
      @NonNull RelativeLayout containerAttachedExportStatementListener,
      @NonNull RelativeLayout containerAttachedReleaseLetterListener,
      @NonNull RelativeLayout containerExportStatementDocumentPlaceHolder,
      @NonNull CardView containerMainAssignDriver, @NonNull CardView containerMainExportStatement,
      @NonNull CardView containerMainImageContainer,
      @NonNull CardView containerMainReleaseLetter, @NonNull LinearLayout containerMainTasks,
      @NonNull RelativeLayout containerReleaseLetterDocumentPlaceHolder,
      @NonNull EditText etAssignDriversNote, @NonNull EditText etExportStatementNote,
      @NonNull EditText etReleaseLetterNote, @NonNull ImageView ivAttachReleaseLetterPlaceHolder,
      @NonNull ImageView ivAttachedExportStatementPlaceholder,
      @NonNull ImageView ivAttackExportStatement, @NonNull ImageView ivAttackFileReleaseLetter,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerAssignedDrivers,
      @NonNull RecyclerView recyclerAssignedRunnerForContainerTask,
      @NonNull RecyclerView recyclerAssignedRunnerForDriverTask,
      @NonNull RecyclerView recyclerContainerImage,
      @NonNull AppCompatSpinner spinnerAssignDriversStatus,
      @NonNull AppCompatSpinner spinnerContainersImagesStatus,
      @NonNull AppCompatSpinner spinnerExportStatementStatus,
      @NonNull AppCompatSpinner spinnerReleaseLetterStatus,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAssignContainersImagesTaskStatus,
      @NonNull TextView tvAssignDriversStatus, @NonNull TextView tvAttachExportStatemnetError,
      @NonNull TextView tvAttachReleaseLetterError, @NonNull TextView tvAttachReleaseLetterFile,
      @NonNull TextView tvAttachedExportStatementFile, @NonNull TextView tvError,
      @NonNull TextView tvExportStatementStatus, @NonNull TextView tvNumberOfAssign,
      @NonNull TextView tvReleaseLetterStatus, @NonNull TextView tvRequestId,
      @NonNull TextView tvStatusAssignDriversError,
      @NonNull TextView tvStatusContainersImagesError,
      @NonNull TextView tvStatusExportStatementError,
      @NonNull TextView tvStatusReleaseLetterError, @NonNull TextView tvTile) {
    // Plain reference copies; no view is created, inflated or configured during construction.
    this.rootView = rootView;
    this.btnAcceptHelpAssignDriversTask = btnAcceptHelpAssignDriversTask;
    this.btnAcceptHelpContainersImagesTask = btnAcceptHelpContainersImagesTask;
    this.btnActionAssignDrivers = btnActionAssignDrivers;
    this.btnActionContainerImage = btnActionContainerImage;
    this.btnActionExportStatement = btnActionExportStatement;
    this.btnActionReleaseLetter = btnActionReleaseLetter;
    this.btnAssignDrivers = btnAssignDrivers;
    this.btnAssignRunnerForContainer = btnAssignRunnerForContainer;
    this.btnAssignRunnerForDrivers = btnAssignRunnerForDrivers;
    this.btnRejectHelpAssignDriversTask = btnRejectHelpAssignDriversTask;
    this.btnRejectHelpContainersImagesTask = btnRejectHelpContainersImagesTask;
    this.btnUploadContainerImage = btnUploadContainerImage;
    this.containerAcceptanceContainersImagesTaskHelp = containerAcceptanceContainersImagesTaskHelp;
    this.containerAcceptanceDriverTaskHelp = containerAcceptanceDriverTaskHelp;
    this.containerAttachedExportStatementListener = containerAttachedExportStatementListener;
    this.containerAttachedReleaseLetterListener = containerAttachedReleaseLetterListener;
    this.containerExportStatementDocumentPlaceHolder = containerExportStatementDocumentPlaceHolder;
    this.containerMainAssignDriver = containerMainAssignDriver;
    this.containerMainExportStatement = containerMainExportStatement;
    this.containerMainImageContainer = containerMainImageContainer;
    this.containerMainReleaseLetter = containerMainReleaseLetter;
    this.containerMainTasks = containerMainTasks;
    this.containerReleaseLetterDocumentPlaceHolder = containerReleaseLetterDocumentPlaceHolder;
    this.etAssignDriversNote = etAssignDriversNote;
    this.etExportStatementNote = etExportStatementNote;
    this.etReleaseLetterNote = etReleaseLetterNote;
    this.ivAttachReleaseLetterPlaceHolder = ivAttachReleaseLetterPlaceHolder;
    this.ivAttachedExportStatementPlaceholder = ivAttachedExportStatementPlaceholder;
    this.ivAttackExportStatement = ivAttackExportStatement;
    this.ivAttackFileReleaseLetter = ivAttackFileReleaseLetter;
    this.ivBack = ivBack;
    this.recyclerAssignedDrivers = recyclerAssignedDrivers;
    this.recyclerAssignedRunnerForContainerTask = recyclerAssignedRunnerForContainerTask;
    this.recyclerAssignedRunnerForDriverTask = recyclerAssignedRunnerForDriverTask;
    this.recyclerContainerImage = recyclerContainerImage;
    this.spinnerAssignDriversStatus = spinnerAssignDriversStatus;
    this.spinnerContainersImagesStatus = spinnerContainersImagesStatus;
    this.spinnerExportStatementStatus = spinnerExportStatementStatus;
    this.spinnerReleaseLetterStatus = spinnerReleaseLetterStatus;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvAssignContainersImagesTaskStatus = tvAssignContainersImagesTaskStatus;
    this.tvAssignDriversStatus = tvAssignDriversStatus;
    this.tvAttachExportStatemnetError = tvAttachExportStatemnetError;
    this.tvAttachReleaseLetterError = tvAttachReleaseLetterError;
    this.tvAttachReleaseLetterFile = tvAttachReleaseLetterFile;
    this.tvAttachedExportStatementFile = tvAttachedExportStatementFile;
    this.tvError = tvError;
    this.tvExportStatementStatus = tvExportStatementStatus;
    this.tvNumberOfAssign = tvNumberOfAssign;
    this.tvReleaseLetterStatus = tvReleaseLetterStatus;
    this.tvRequestId = tvRequestId;
    this.tvStatusAssignDriversError = tvStatusAssignDriversError;
    this.tvStatusContainersImagesError = tvStatusContainersImagesError;
    this.tvStatusExportStatementError = tvStatusExportStatementError;
    this.tvStatusReleaseLetterError = tvStatusReleaseLetterError;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root every time, the one bind received, not a new tree.
    return rootView;
  }

  @NonNull
  public static ActivityRunnersTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunnersTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asked to attach. The parent only
    // supplies layout params for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_runners_tasks, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The add happens before bind, so if bind then throws for a missing
    // view, the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind apply to inflated trees and to trees the
    // caller inflated itself.
    return bind(root);
  }

  @NonNull
  public static ActivityRunnersTasksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call. Before
    // each lookup, id is set to the ID being tried, so after a break it still names the view that
    // was not found.
    missingId: {
      // IDs are read from R, so this list must be kept in step with the IDs declared in the layout
      // file.
      id = R.id.btnAcceptHelpAssignDriversTask;
      // findChildViewById is generic and its result is cast to the declared local type on
      // assignment. A view that exists under this ID but has another class fails with a
      // ClassCastException here, not with the missing-view error below.
      TextView btnAcceptHelpAssignDriversTask = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found within rootView; this is the only
      // condition that reaches the missing-view error.
      if (btnAcceptHelpAssignDriversTask == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure. If btnAssignDrivers and tvError
      // were both absent, only btnAssignDrivers would be reported, because it is tried first;
      // tvError would surface on the next run after the first is restored.
      id = R.id.btnAcceptHelpContainersImagesTask;
      TextView btnAcceptHelpContainersImagesTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptHelpContainersImagesTask == null) {
        break missingId;
      }

      id = R.id.btnActionAssignDrivers;
      TextView btnActionAssignDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAssignDrivers == null) {
        break missingId;
      }

      id = R.id.btnActionContainerImage;
      TextView btnActionContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContainerImage == null) {
        break missingId;
      }

      id = R.id.btnActionExportStatement;
      TextView btnActionExportStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnActionExportStatement == null) {
        break missingId;
      }

      id = R.id.btnActionReleaseLetter;
      TextView btnActionReleaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReleaseLetter == null) {
        break missingId;
      }

      id = R.id.btnAssignDrivers;
      TextView btnAssignDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignDrivers == null) {
        break missingId;
      }

      id = R.id.btnAssignRunnerForContainer;
      TextView btnAssignRunnerForContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignRunnerForContainer == null) {
        break missingId;
      }

      id = R.id.btnAssignRunnerForDrivers;
      TextView btnAssignRunnerForDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignRunnerForDrivers == null) {
        break missingId;
      }

      id = R.id.btnRejectHelpAssignDriversTask;
      TextView btnRejectHelpAssignDriversTask = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectHelpAssignDriversTask == null) {
        break missingId;
      }

      id = R.id.btnRejectHelpContainersImagesTask;
      TextView btnRejectHelpContainersImagesTask = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectHelpContainersImagesTask == null) {
        break missingId;
      }

      id = R.id.btnUploadContainerImage;
      TextView btnUploadContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadContainerImage == null) {
        break missingId;
      }

      // Container lookups work the same way as the button lookups. Only the declared type of the
      // local variable differs, and that type fixes the class the layout must use for the ID.
      id = R.id.containerAcceptanceContainersImagesTaskHelp;
      LinearLayout containerAcceptanceContainersImagesTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (containerAcceptanceContainersImagesTaskHelp == null) {
        break missingId;
      }

      id = R.id.containerAcceptanceDriverTaskHelp;
      LinearLayout containerAcceptanceDriverTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (containerAcceptanceDriverTaskHelp == null) {
        break missingId;
      }

      id = R.id.containerAttachedExportStatementListener;
      RelativeLayout containerAttachedExportStatementListener = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachedExportStatementListener == null) {
        break missingId;
      }

      id = R.id.containerAttachedReleaseLetterListener;
      RelativeLayout containerAttachedReleaseLetterListener = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachedReleaseLetterListener == null) {
        break missingId;
      }

      id = R.id.containerExportStatementDocumentPlaceHolder;
      RelativeLayout containerExportStatementDocumentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerExportStatementDocumentPlaceHolder == null) {
        break missingId;
      }

      // The CardView lookups require the layout to use CardView, or a subclass of it, for these
      // IDs; a plain layout with the same ID gives a ClassCastException.
      id = R.id.containerMainAssignDriver;
      CardView containerMainAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (containerMainAssignDriver == null) {
        break missingId;
      }

      id = R.id.containerMainExportStatement;
      CardView containerMainExportStatement = ViewBindings.findChildViewById(rootView, id);
      if (containerMainExportStatement == null) {
        break missingId;
      }

      id = R.id.containerMainImageContainer;
      CardView containerMainImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (containerMainImageContainer == null) {
        break missingId;
      }

      id = R.id.containerMainReleaseLetter;
      CardView containerMainReleaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (containerMainReleaseLetter == null) {
        break missingId;
      }

      id = R.id.containerMainTasks;
      LinearLayout containerMainTasks = ViewBindings.findChildViewById(rootView, id);
      if (containerMainTasks == null) {
        break missingId;
      }

      id = R.id.containerReleaseLetterDocumentPlaceHolder;
      RelativeLayout containerReleaseLetterDocumentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerReleaseLetterDocumentPlaceHolder == null) {
        break missingId;
      }

      // Each EditText is checked here, so a binding never holds a null note field, even when the
      // caller does not use that section.
      id = R.id.etAssignDriversNote;
      EditText etAssignDriversNote = ViewBindings.findChildViewById(rootView, id);
      if (etAssignDriversNote == null) {
        break missingId;
      }

      id = R.id.etExportStatementNote;
      EditText etExportStatementNote = ViewBindings.findChildViewById(rootView, id);
      if (etExportStatementNote == null) {
        break missingId;
      }

      id = R.id.etReleaseLetterNote;
      EditText etReleaseLetterNote = ViewBindings.findChildViewById(rootView, id);
      if (etReleaseLetterNote == null) {
        break missingId;
      }

      id = R.id.ivAttachReleaseLetterPlaceHolder;
      ImageView ivAttachReleaseLetterPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachReleaseLetterPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivAttachedExportStatementPlaceholder;
      ImageView ivAttachedExportStatementPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedExportStatementPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivAttackExportStatement;
      ImageView ivAttackExportStatement = ViewBindings.findChildViewById(rootView, id);
      if (ivAttackExportStatement == null) {
        break missingId;
      }

      id = R.id.ivAttackFileReleaseLetter;
      ImageView ivAttackFileReleaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivAttackFileReleaseLetter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // RecyclerViews are required like every other view; there is no optional lookup anywhere in
      // this method.
      id = R.id.recyclerAssignedDrivers;
      RecyclerView recyclerAssignedDrivers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssignedDrivers == null) {
        break missingId;
      }

      id = R.id.recyclerAssignedRunnerForContainerTask;
      RecyclerView recyclerAssignedRunnerForContainerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssignedRunnerForContainerTask == null) {
        break missingId;
      }

      id = R.id.recyclerAssignedRunnerForDriverTask;
      RecyclerView recyclerAssignedRunnerForDriverTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssignedRunnerForDriverTask == null) {
        break missingId;
      }

      id = R.id.recyclerContainerImage;
      RecyclerView recyclerContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainerImage == null) {
        break missingId;
      }

      // Spinners must be AppCompatSpinner or a subclass to pass the cast on assignment; a
      // framework Spinner under the same ID would fail.
      id = R.id.spinnerAssignDriversStatus;
      AppCompatSpinner spinnerAssignDriversStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssignDriversStatus == null) {
        break missingId;
      }

      id = R.id.spinnerContainersImagesStatus;
      AppCompatSpinner spinnerContainersImagesStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainersImagesStatus == null) {
        break missingId;
      }

      id = R.id.spinnerExportStatementStatus;
      AppCompatSpinner spinnerExportStatementStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExportStatementStatus == null) {
        break missingId;
      }

      id = R.id.spinnerReleaseLetterStatus;
      AppCompatSpinner spinnerReleaseLetterStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReleaseLetterStatus == null) {
        break missingId;
      }

      // Not finding the refresh layout breaks out like any other lookup, leaving id set to
      // R.id.swipeToRefresh for the message.
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The toolbar ID must belong to a RelativeLayout, matching the field type, not a toolbar
      // widget.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssignContainersImagesTaskStatus;
      TextView tvAssignContainersImagesTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignContainersImagesTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvAssignDriversStatus;
      TextView tvAssignDriversStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDriversStatus == null) {
        break missingId;
      }

      id = R.id.tvAttachExportStatemnetError;
      TextView tvAttachExportStatemnetError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachExportStatemnetError == null) {
        break missingId;
      }

      id = R.id.tvAttachReleaseLetterError;
      TextView tvAttachReleaseLetterError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachReleaseLetterError == null) {
        break missingId;
      }

      id = R.id.tvAttachReleaseLetterFile;
      TextView tvAttachReleaseLetterFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachReleaseLetterFile == null) {
        break missingId;
      }

      id = R.id.tvAttachedExportStatementFile;
      TextView tvAttachedExportStatementFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedExportStatementFile == null) {
        break missingId;
      }

      // With tvError missing, all lookups before it succeed, id becomes R.id.tvError, the null
      // check breaks out, and the message reads "Missing required view with ID:
      // <package>:id/tvError".
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExportStatementStatus;
      TextView tvExportStatementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExportStatementStatus == null) {
        break missingId;
      }

      id = R.id.tvNumberOfAssign;
      TextView tvNumberOfAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfAssign == null) {
        break missingId;
      }

      id = R.id.tvReleaseLetterStatus;
      TextView tvReleaseLetterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLetterStatus == null) {
        break missingId;
      }

      id = R.id.tvRequestId;
      TextView tvRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestId == null) {
        break missingId;
      }

      id = R.id.tvStatusAssignDriversError;
      TextView tvStatusAssignDriversError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAssignDriversError == null) {
        break missingId;
      }

      id = R.id.tvStatusContainersImagesError;
      TextView tvStatusContainersImagesError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContainersImagesError == null) {
        break missingId;
      }

      id = R.id.tvStatusExportStatementError;
      TextView tvStatusExportStatementError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExportStatementError == null) {
        break missingId;
      }

      id = R.id.tvStatusReleaseLetterError;
      TextView tvStatusReleaseLetterError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReleaseLetterError == null) {
        break missingId;
      }

      // Last of the 57 lookups; reaching the return below means every one returned a non-null
      // view.
      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed. A root of any other class
      // fails here with a ClassCastException and not with the missing-view message.
      return new ActivityRunnersTasksBinding((RelativeLayout) rootView,
          btnAcceptHelpAssignDriversTask, btnAcceptHelpContainersImagesTask, btnActionAssignDrivers,
          btnActionContainerImage, btnActionExportStatement, btnActionReleaseLetter,
          btnAssignDrivers, btnAssignRunnerForContainer, btnAssignRunnerForDrivers,
          btnRejectHelpAssignDriversTask, btnRejectHelpContainersImagesTask,
          btnUploadContainerImage, containerAcceptanceContainersImagesTaskHelp,
          containerAcceptanceDriverTaskHelp, containerAttachedExportStatementListener,
          containerAttachedReleaseLetterListener, containerExportStatementDocumentPlaceHolder,
          containerMainAssignDriver, containerMainExportStatement, containerMainImageContainer,
          containerMainReleaseLetter, containerMainTasks, containerReleaseLetterDocumentPlaceHolder,
          etAssignDriversNote, etExportStatementNote, etReleaseLetterNote,
          ivAttachReleaseLetterPlaceHolder, ivAttachedExportStatementPlaceholder,
          ivAttackExportStatement, ivAttackFileReleaseLetter, ivBack, recyclerAssignedDrivers,
          recyclerAssignedRunnerForContainerTask, recyclerAssignedRunnerForDriverTask,
          recyclerContainerImage, spinnerAssignDriversStatus, spinnerContainersImagesStatus,
          spinnerExportStatementStatus, spinnerReleaseLetterStatus, swipeToRefresh, toolbar,
          tvAssignContainersImagesTaskStatus, tvAssignDriversStatus, tvAttachExportStatemnetError,
          tvAttachReleaseLetterError, tvAttachReleaseLetterFile, tvAttachedExportStatementFile,
          tvError, tvExportStatementStatus, tvNumberOfAssign, tvReleaseLetterStatus, tvRequestId,
          tvStatusAssignDriversError, tvStatusContainersImagesError, tvStatusExportStatementError,
          tvStatusReleaseLetterError, tvTile);
    }
    // Reached only through a break, with id holding the failing ID. getResourceName gives the full
    // "package:type/entry" form, which is more useful in a log than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so code that wants to
    // recover from a layout lacking a view must catch that type; the caller receives no partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
