/*
 * Holds typed references to the named views of the item_export_statement layout, whose root is a
 * CardView. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or by calling bind on a view inflated elsewhere. bind looks up each child id in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise the first id that was
 * not found is turned into its resource name and thrown as a NullPointerException, so a layout
 * edit that removes or renames one of these views fails at bind time instead of later at first
 * use.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * The constructor is private and bind calls it only after its null checks, so any instance that
 * exists has every listed view non-null.
 */
public final class ItemExportStatementBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind stores the same object in containerMainExportStatement.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnActionExportStatement;

  @NonNull
  public final RelativeLayout containerAttachedExportStatementListener;

  @NonNull
  public final RelativeLayout containerExportStatementDocumentPlaceHolder;

  /**
   * Not found by id: bind casts the root view into this field, so it and getRoot refer to the same
   * CardView.
   */
  @NonNull
  public final CardView containerMainExportStatement;

  @NonNull
  public final EditText etExportStatementNote;

  @NonNull
  public final ImageView ivAttachedExportStatementPlaceholder;

  @NonNull
  public final ImageView ivAttackExportStatement;

  @NonNull
  public final AppCompatSpinner spinnerExportStatementStatus;

  @NonNull
  public final TextView tvAttachExportStatemnetError;

  @NonNull
  public final TextView tvAttachedExportStatementFile;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvExportStatementStatus;

  @NonNull
  public final TextView tvNumOfTrucks;

  @NonNull
  public final TextView tvStatusExportStatementError;

  /**
   * Only stores its arguments, and its private access means instances can come only from bind.
   */
  private ItemExportStatementBinding(@NonNull CardView rootView,
      @NonNull TextView btnActionExportStatement,
      @NonNull RelativeLayout containerAttachedExportStatementListener,
      @NonNull RelativeLayout containerExportStatementDocumentPlaceHolder,
      @NonNull CardView containerMainExportStatement, @NonNull EditText etExportStatementNote,
      @NonNull ImageView ivAttachedExportStatementPlaceholder,
      @NonNull ImageView ivAttackExportStatement,
      @NonNull AppCompatSpinner spinnerExportStatementStatus,
      @NonNull TextView tvAttachExportStatemnetError,
      @NonNull TextView tvAttachedExportStatementFile, @NonNull TextView tvExecutionDate,
      @NonNull TextView tvExportStatementStatus, @NonNull TextView tvNumOfTrucks,
      @NonNull TextView tvStatusExportStatementError) {
    this.rootView = rootView;
    this.btnActionExportStatement = btnActionExportStatement;
    this.containerAttachedExportStatementListener = containerAttachedExportStatementListener;
    this.containerExportStatementDocumentPlaceHolder = containerExportStatementDocumentPlaceHolder;
    this.containerMainExportStatement = containerMainExportStatement;
    this.etExportStatementNote = etExportStatementNote;
    this.ivAttachedExportStatementPlaceholder = ivAttachedExportStatementPlaceholder;
    this.ivAttackExportStatement = ivAttackExportStatement;
    this.spinnerExportStatementStatus = spinnerExportStatementStatus;
    this.tvAttachExportStatemnetError = tvAttachExportStatemnetError;
    this.tvAttachedExportStatementFile = tvAttachedExportStatementFile;
    this.tvExecutionDate = tvExecutionDate;
    this.tvExportStatementStatus = tvExportStatementStatus;
    this.tvNumOfTrucks = tvNumOfTrucks;
    this.tvStatusExportStatementError = tvStatusExportStatementError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemExportStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so layout params can be generated for the root, and the
   * root is attached to it only when attachToParent is set.
   */
  @NonNull
  public static ItemExportStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because, when the inflater attaches, it returns the parent rather than
    // the inflated root, and bind needs the CardView root itself.
    View root = inflater.inflate(R.layout.item_export_statement, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a CardView, or the cast below throws ClassCastException once the first three
   * lookups have succeeded.
   */
  @NonNull
  public static ItemExportStatementBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves that id in place. For example, if
    // tvExecutionDate is absent, the first nine lookups succeed, id holds R.id.tvExecutionDate at
    // the break, and the three later ids are never searched.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so the root itself is bound by a
      // cast rather than by a lookup.
      id = R.id.btnActionExportStatement;
      TextView btnActionExportStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnActionExportStatement == null) {
        break missingId;
      }

      id = R.id.containerAttachedExportStatementListener;
      RelativeLayout containerAttachedExportStatementListener = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachedExportStatementListener == null) {
        break missingId;
      }

      id = R.id.containerExportStatementDocumentPlaceHolder;
      RelativeLayout containerExportStatementDocumentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerExportStatementDocumentPlaceHolder == null) {
        break missingId;
      }

      // id is not updated here because nothing is searched; the root view serves as the main
      // container.
      CardView containerMainExportStatement = (CardView) rootView;

      id = R.id.etExportStatementNote;
      EditText etExportStatementNote = ViewBindings.findChildViewById(rootView, id);
      if (etExportStatementNote == null) {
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

      id = R.id.spinnerExportStatementStatus;
      AppCompatSpinner spinnerExportStatementStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExportStatementStatus == null) {
        break missingId;
      }

      id = R.id.tvAttachExportStatemnetError;
      TextView tvAttachExportStatemnetError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachExportStatemnetError == null) {
        break missingId;
      }

      id = R.id.tvAttachedExportStatementFile;
      TextView tvAttachedExportStatementFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedExportStatementFile == null) {
        break missingId;
      }

      id = R.id.tvExecutionDate;
      TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDate == null) {
        break missingId;
      }

      id = R.id.tvExportStatementStatus;
      TextView tvExportStatementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExportStatementStatus == null) {
        break missingId;
      }

      id = R.id.tvNumOfTrucks;
      TextView tvNumOfTrucks = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfTrucks == null) {
        break missingId;
      }

      id = R.id.tvStatusExportStatementError;
      TextView tvStatusExportStatementError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExportStatementError == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, and rootView and
      // containerMainExportStatement receive the same object.
      return new ItemExportStatementBinding((CardView) rootView, btnActionExportStatement,
          containerAttachedExportStatementListener, containerExportStatementDocumentPlaceHolder,
          containerMainExportStatement, etExportStatementNote, ivAttachedExportStatementPlaceholder,
          ivAttackExportStatement, spinnerExportStatementStatus, tvAttachExportStatemnetError,
          tvAttachedExportStatementFile, tvExecutionDate, tvExportStatementStatus, tvNumOfTrucks,
          tvStatusExportStatementError);
    }
    // getResourceName turns the integer id left by the failed step into its full resource name, so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing spinner gives a message that ends with the name
    // spinnerExportStatementStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
