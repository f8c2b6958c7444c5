/*
 * Binds the views of the item_containers_images_tasks layout to typed fields, so callers reach
 * fifteen public views without repeated lookups; one of the fifteen is the root itself. A caller
 * either calls inflate, which creates the root and passes it to bind, or hands an already inflated
 * root straight to bind. bind resolves each required child in a fixed order. It then either builds
 * the holder or throws, naming the first id it could not find. The root must be a CardView, and
 * all fields are final once the holder is built.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ItemContainersImagesTasksBinding implements ViewBinding {
  /**
   * Holds the same object as containerMainImageContainer; getRoot returns it with its concrete
   * CardView type rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAcceptHelpContainersImagesTask;

  @NonNull
  public final TextView btnActionContainerImage;

  @NonNull
  public final TextView btnAssignRunnerForContainer;

  @NonNull
  public final TextView btnRejectHelpContainersImagesTask;

  @NonNull
  public final TextView btnUploadContainerImage;

  @NonNull
  public final LinearLayout containerAcceptanceContainersImagesTaskHelp;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final CardView containerMainImageContainer;

  @NonNull
  public final RecyclerView recyclerAssignedRunnerForContainerTask;

  @NonNull
  public final RecyclerView recyclerContainerImage;

  @NonNull
  public final AppCompatSpinner spinnerContainersImagesStatus;

  @NonNull
  public final TextView tvAssignContainersImagesTaskStatus;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvNumOfTrucks;

  @NonNull
  public final TextView tvNumberOfAssign;

  @NonNull
  public final TextView tvStatusContainersImagesError;

  /**
   * Private so that holders come only from bind, which has already checked that every argument is
   * non-null; the references are stored as they are.
   */
  private ItemContainersImagesTasksBinding(@NonNull CardView rootView,
      @NonNull TextView btnAcceptHelpContainersImagesTask,
      @NonNull TextView btnActionContainerImage, @NonNull TextView btnAssignRunnerForContainer,
      @NonNull TextView btnRejectHelpContainersImagesTask, @NonNull TextView btnUploadContainerImage,
      @NonNull LinearLayout containerAcceptanceContainersImagesTaskHelp,
      @NonNull CardView containerMainImageContainer,
      @NonNull RecyclerView recyclerAssignedRunnerForContainerTask,
      @NonNull RecyclerView recyclerContainerImage,
      @NonNull AppCompatSpinner spinnerContainersImagesStatus,
      @NonNull TextView tvAssignContainersImagesTaskStatus, @NonNull TextView tvExecutionDate,
      @NonNull TextView tvNumOfTrucks, @NonNull TextView tvNumberOfAssign,
      @NonNull TextView tvStatusContainersImagesError) {
    this.rootView = rootView;
    this.btnAcceptHelpContainersImagesTask = btnAcceptHelpContainersImagesTask;
    this.btnActionContainerImage = btnActionContainerImage;
    this.btnAssignRunnerForContainer = btnAssignRunnerForContainer;
    this.btnRejectHelpContainersImagesTask = btnRejectHelpContainersImagesTask;
    this.btnUploadContainerImage = btnUploadContainerImage;
    this.containerAcceptanceContainersImagesTaskHelp = containerAcceptanceContainersImagesTaskHelp;
    this.containerMainImageContainer = containerMainImageContainer;
    this.recyclerAssignedRunnerForContainerTask = recyclerAssignedRunnerForContainerTask;
    this.recyclerContainerImage = recyclerContainerImage;
    this.spinnerContainersImagesStatus = spinnerContainersImagesStatus;
    this.tvAssignContainersImagesTaskStatus = tvAssignContainersImagesTaskStatus;
    this.tvExecutionDate = tvExecutionDate;
    this.tvNumOfTrucks = tvNumOfTrucks;
    this.tvNumberOfAssign = tvNumberOfAssign;
    this.tvStatusContainersImagesError = tvStatusContainersImagesError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainersImagesTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, no container supplies layout params for
    // the root and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainersImagesTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the step below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_containers_images_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainersImagesTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed. Because the lookups run in this order, only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.btnAcceptHelpContainersImagesTask;
      TextView btnAcceptHelpContainersImagesTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptHelpContainersImagesTask == null) {
        break missingId;
      }

      id = R.id.btnActionContainerImage;
      TextView btnActionContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContainerImage == null) {
        break missingId;
      }

      id = R.id.btnAssignRunnerForContainer;
      TextView btnAssignRunnerForContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignRunnerForContainer == null) {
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

      id = R.id.containerAcceptanceContainersImagesTaskHelp;
      LinearLayout containerAcceptanceContainersImagesTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (containerAcceptanceContainersImagesTaskHelp == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view that is the root is taken by
      // casting instead. The cast throws ClassCastException if the root is not a CardView, but
      // only after the six lookups above have succeeded.
      CardView containerMainImageContainer = (CardView) rootView;

      id = R.id.recyclerAssignedRunnerForContainerTask;
      RecyclerView recyclerAssignedRunnerForContainerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssignedRunnerForContainerTask == null) {
        break missingId;
      }

      id = R.id.recyclerContainerImage;
      RecyclerView recyclerContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainerImage == null) {
        break missingId;
      }

      id = R.id.spinnerContainersImagesStatus;
      AppCompatSpinner spinnerContainersImagesStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainersImagesStatus == null) {
        break missingId;
      }

      id = R.id.tvAssignContainersImagesTaskStatus;
      TextView tvAssignContainersImagesTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignContainersImagesTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvExecutionDate;
      TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDate == null) {
        break missingId;
      }

      id = R.id.tvNumOfTrucks;
      TextView tvNumOfTrucks = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfTrucks == null) {
        break missingId;
      }

      id = R.id.tvNumberOfAssign;
      TextView tvNumberOfAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfAssign == null) {
        break missingId;
      }

      id = R.id.tvStatusContainersImagesError;
      TextView tvStatusContainersImagesError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContainersImagesError == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is passed twice, once
      // as rootView and once as containerMainImageContainer.
      return new ItemContainersImagesTasksBinding((CardView) rootView,
          btnAcceptHelpContainersImagesTask, btnActionContainerImage, btnAssignRunnerForContainer,
          btnRejectHelpContainersImagesTask, btnUploadContainerImage,
          containerAcceptanceContainersImagesTaskHelp, containerMainImageContainer,
          recyclerAssignedRunnerForContainerTask, recyclerContainerImage,
          spinnerContainersImagesStatus, tvAssignContainersImagesTaskStatus, tvExecutionDate,
          tvNumOfTrucks, tvNumberOfAssign, tvStatusContainersImagesError);
    }
    // Example: if tvExecutionDate is absent, id equals R.id.tvExecutionDate here, and
    // getResourceName turns it into its full package:id/tvExecutionDate name for the message.
    // Every missing view raises the same NullPointerException type, so only the message tells
    // which one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
