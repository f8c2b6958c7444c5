/*
 * Wraps a view tree built from the item_assign_truck layout in one object whose fields hold its
 * text views, note EditText, two RecyclerViews and status AppCompatSpinner. inflate builds the
 * tree and delegates to bind. bind finds each required child by ID under the root and passes them
 * to the private constructor. containerMainAssignDriver is the one exception to the ID lookups: it
 * is the root CardView itself, so that field and getRoot return the same object. A missing child
 * ends bind with a NullPointerException naming the first absent ID.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ItemAssignTruckBinding implements ViewBinding {
  /**
   * Same object as containerMainAssignDriver, since bind fills both from the one rootView it
   * receives.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The btn fields are typed as TextView, so the layout may use TextView or any subclass such as
   * Button; a view of another type under these IDs makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btnAcceptHelpAssignDriversTask;

  @NonNull
  public final TextView btnActionAssignDrivers;

  @NonNull
  public final TextView btnAssignDrivers;

  @NonNull
  public final TextView btnAssignRunnerForDrivers;

  @NonNull
  public final TextView btnRejectHelpAssignDriversTask;

  @NonNull
  public final LinearLayout containerAcceptanceDriverTaskHelp;

  /**
   * Filled by casting the root in bind rather than by an ID search, so it exists whenever the root
   * is a CardView.
   */
  @NonNull
  public final CardView containerMainAssignDriver;

  @NonNull
  public final EditText etAssignDriversNote;

  /**
   * Only the views are bound here; no adapter or layout manager is set, so callers must attach
   * them before items appear.
   */
  @NonNull
  public final RecyclerView recyclerAssignedDrivers;

  @NonNull
  public final RecyclerView recyclerAssignedRunnerForDriverTask;

  /**
   * Typed as AppCompatSpinner, so the layout must declare this ID on that class or a subclass.
   */
  @NonNull
  public final AppCompatSpinner spinnerAssignDriversStatus;

  @NonNull
  public final TextView tvAssignDriversStatus;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvNumOfTrucks;

  @NonNull
  public final TextView tvNumberOfAssign;

  @NonNull
  public final TextView tvStatusAssignDriversError;

  /**
   * Private; bind calls it only once every searched view is non-null and the root has been cast.
   */
  private ItemAssignTruckBinding(@NonNull CardView rootView,
      @NonNull TextView btnAcceptHelpAssignDriversTask, @NonNull TextView btnActionAssignDrivers,
      @NonNull TextView btnAssignDrivers, @NonNull TextView btnAssignRunnerForDrivers,
      @NonNull TextView btnRejectHelpAssignDriversTask,
      @NonNull LinearLayout containerAcceptanceDriverTaskHelp,
      @NonNull CardView containerMainAssignDriver, @NonNull EditText etAssignDriversNote,
      @NonNull RecyclerView recyclerAssignedDrivers,
      @NonNull RecyclerView recyclerAssignedRunnerForDriverTask,
      @NonNull AppCompatSpinner spinnerAssignDriversStatus,
      @NonNull TextView tvAssignDriversStatus, @NonNull TextView tvExecutionDate,
      @NonNull TextView tvNumOfTrucks, @NonNull TextView tvNumberOfAssign,
      @NonNull TextView tvStatusAssignDriversError) {
    this.rootView = rootView;
    this.btnAcceptHelpAssignDriversTask = btnAcceptHelpAssignDriversTask;
    this.btnActionAssignDrivers = btnActionAssignDrivers;
    this.btnAssignDrivers = btnAssignDrivers;
    this.btnAssignRunnerForDrivers = btnAssignRunnerForDrivers;
    this.btnRejectHelpAssignDriversTask = btnRejectHelpAssignDriversTask;
    this.containerAcceptanceDriverTaskHelp = containerAcceptanceDriverTaskHelp;
    this.containerMainAssignDriver = containerMainAssignDriver;
    this.etAssignDriversNote = etAssignDriversNote;
    this.recyclerAssignedDrivers = recyclerAssignedDrivers;
    this.recyclerAssignedRunnerForDriverTask = recyclerAssignedRunnerForDriverTask;
    this.spinnerAssignDriversStatus = spinnerAssignDriversStatus;
    this.tvAssignDriversStatus = tvAssignDriversStatus;
    this.tvExecutionDate = tvExecutionDate;
    this.tvNumOfTrucks = tvNumOfTrucks;
    this.tvNumberOfAssign = tvNumberOfAssign;
    this.tvStatusAssignDriversError = tvStatusAssignDriversError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_assign_truck, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView throws
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every searched ID under rootView and a CardView root; it never returns a partly
   * filled binding.
   */
  @NonNull
  public static ItemAssignTruckBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; the error below names its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the ID that failed. Example:
      // if the first five views are found and containerAcceptanceDriverTaskHelp is not, the
      // message names that ID.
      id = R.id.btnAcceptHelpAssignDriversTask;
      TextView btnAcceptHelpAssignDriversTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptHelpAssignDriversTask == null) {
        break missingId;
      }

      id = R.id.btnActionAssignDrivers;
      TextView btnActionAssignDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAssignDrivers == null) {
        break missingId;
      }

      id = R.id.btnAssignDrivers;
      TextView btnAssignDrivers = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignDrivers == null) {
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

      id = R.id.containerAcceptanceDriverTaskHelp;
      // Typed as LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass.
      LinearLayout containerAcceptanceDriverTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (containerAcceptanceDriverTaskHelp == null) {
        break missingId;
      }

      // The root is cast midway through the lookups, so a root that isn't a CardView throws
      // ClassCastException here, and a missing view further down is then never reported.
      CardView containerMainAssignDriver = (CardView) rootView;

      id = R.id.etAssignDriversNote;
      EditText etAssignDriversNote = ViewBindings.findChildViewById(rootView, id);
      if (etAssignDriversNote == null) {
        break missingId;
      }

      id = R.id.recyclerAssignedDrivers;
      RecyclerView recyclerAssignedDrivers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssignedDrivers == null) {
        break missingId;
      }

      id = R.id.recyclerAssignedRunnerForDriverTask;
      RecyclerView recyclerAssignedRunnerForDriverTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAssignedRunnerForDriverTask == null) {
        break missingId;
      }

      id = R.id.spinnerAssignDriversStatus;
      AppCompatSpinner spinnerAssignDriversStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssignDriversStatus == null) {
        break missingId;
      }

      id = R.id.tvAssignDriversStatus;
      TextView tvAssignDriversStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDriversStatus == null) {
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

      id = R.id.tvStatusAssignDriversError;
      TextView tvStatusAssignDriversError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAssignDriversError == null) {
        break missingId;
      }

      // The first argument and containerMainAssignDriver are the same root cast to CardView.
      return new ItemAssignTruckBinding((CardView) rootView, btnAcceptHelpAssignDriversTask,
          btnActionAssignDrivers, btnAssignDrivers, btnAssignRunnerForDrivers,
          btnRejectHelpAssignDriversTask, containerAcceptanceDriverTaskHelp, containerMainAssignDriver,
          etAssignDriversNote, recyclerAssignedDrivers, recyclerAssignedRunnerForDriverTask,
          spinnerAssignDriversStatus, tvAssignDriversStatus, tvExecutionDate, tvNumOfTrucks,
          tvNumberOfAssign, tvStatusAssignDriversError);
    }
    // Reached only by a break, so id holds the failed ID; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
