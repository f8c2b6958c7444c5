/*
 * Binds one inflated item_release_letter layout, keeping typed references to its note field,
 * status spinner, attachment views, error labels and other text views so screen code can fill them
 * directly. inflate creates the tree and passes its root to bind. bind walks the IDs in a fixed
 * order and reads the root CardView itself as containerMainReleaseLetter. It calls the private
 * constructor only when every lookup has succeeded. The first absent view stops binding with a
 * NullPointerException that names it, so views later in the order are never checked.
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

public final class ItemReleaseLetterBinding implements ViewBinding {
  /**
   * Root CardView of the bound tree, returned by getRoot and also stored as
   * containerMainReleaseLetter.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnActionReleaseLetter;

  @NonNull
  public final RelativeLayout containerAttachedReleaseLetterListener;

  /**
   * Not found by ID: bind fills it with the root itself, so it and getRoot refer to one object.
   */
  @NonNull
  public final CardView containerMainReleaseLetter;

  @NonNull
  public final RelativeLayout containerReleaseLetterDocumentPlaceHolder;

  @NonNull
  public final EditText etReleaseLetterNote;

  @NonNull
  public final ImageView ivAttachReleaseLetterPlaceHolder;

  @NonNull
  public final ImageView ivAttackFileReleaseLetter;

  @NonNull
  public final AppCompatSpinner spinnerReleaseLetterStatus;

  @NonNull
  public final TextView tvAttachReleaseLetterError;

  @NonNull
  public final TextView tvAttachReleaseLetterFile;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvNumOfTrucks;

  @NonNull
  public final TextView tvReleaseLetterStatus;

  @NonNull
  public final TextView tvStatusReleaseLetterError;

  private ItemReleaseLetterBinding(@NonNull CardView rootView,
      @NonNull TextView btnActionReleaseLetter,
      @NonNull RelativeLayout containerAttachedReleaseLetterListener,
      @NonNull CardView containerMainReleaseLetter,
      @NonNull RelativeLayout containerReleaseLetterDocumentPlaceHolder,
      @NonNull EditText etReleaseLetterNote, @NonNull ImageView ivAttachReleaseLetterPlaceHolder,
      @NonNull ImageView ivAttackFileReleaseLetter,
      @NonNull AppCompatSpinner spinnerReleaseLetterStatus,
      @NonNull TextView tvAttachReleaseLetterError, @NonNull TextView tvAttachReleaseLetterFile,
      @NonNull TextView tvExecutionDate, @NonNull TextView tvNumOfTrucks,
      @NonNull TextView tvReleaseLetterStatus, @NonNull TextView tvStatusReleaseLetterError) {
    this.rootView = rootView;
    this.btnActionReleaseLetter = btnActionReleaseLetter;
    this.containerAttachedReleaseLetterListener = containerAttachedReleaseLetterListener;
    this.containerMainReleaseLetter = containerMainReleaseLetter;
    this.containerReleaseLetterDocumentPlaceHolder = containerReleaseLetterDocumentPlaceHolder;
    this.etReleaseLetterNote = etReleaseLetterNote;
    this.ivAttachReleaseLetterPlaceHolder = ivAttachReleaseLetterPlaceHolder;
    this.ivAttackFileReleaseLetter = ivAttackFileReleaseLetter;
    this.spinnerReleaseLetterStatus = spinnerReleaseLetterStatus;
    this.tvAttachReleaseLetterError = tvAttachReleaseLetterError;
    this.tvAttachReleaseLetterFile = tvAttachReleaseLetterFile;
    this.tvExecutionDate = tvExecutionDate;
    this.tvNumOfTrucks = tvNumOfTrucks;
    this.tvReleaseLetterStatus = tvReleaseLetterStatus;
    this.tvStatusReleaseLetterError = tvStatusReleaseLetterError;
  }

  /**
   * Narrows the ViewBinding return type to CardView so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for it, and false keeps
    // the call returning the new root. The attach below is done separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_release_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseLetterBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path below always reports the ID that was last
    // tried, which is the missing one.
    int id;
    // Lookups run in declaration order, and a break on the first null result skips the rest. Only
    // one missing view is reported even if several are absent.
    missingId: {
      id = R.id.btnActionReleaseLetter;
      TextView btnActionReleaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReleaseLetter == null) {
        break missingId;
      }

      id = R.id.containerAttachedReleaseLetterListener;
      // findChildViewById is generic and takes its type from this assignment. A view with this ID
      // but of a different class throws ClassCastException here instead of taking the missing-view
      // path.
      RelativeLayout containerAttachedReleaseLetterListener = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachedReleaseLetterListener == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById only searches below it; a root that is
      // not a CardView fails here with ClassCastException.
      CardView containerMainReleaseLetter = (CardView) rootView;

      id = R.id.containerReleaseLetterDocumentPlaceHolder;
      RelativeLayout containerReleaseLetterDocumentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerReleaseLetterDocumentPlaceHolder == null) {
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

      id = R.id.ivAttackFileReleaseLetter;
      ImageView ivAttackFileReleaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivAttackFileReleaseLetter == null) {
        break missingId;
      }

      id = R.id.spinnerReleaseLetterStatus;
      // AppCompatSpinner is the required type, so the view under this ID must be that class or a
      // subclass of it.
      AppCompatSpinner spinnerReleaseLetterStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReleaseLetterStatus == null) {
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

      id = R.id.tvReleaseLetterStatus;
      TextView tvReleaseLetterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLetterStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusReleaseLetterError;
      TextView tvStatusReleaseLetterError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReleaseLetterError == null) {
        break missingId;
      }

      // Constructor arguments follow field order, with the root passed both as rootView and,
      // through containerMainReleaseLetter, as the main container.
      return new ItemReleaseLetterBinding((CardView) rootView, btnActionReleaseLetter,
          containerAttachedReleaseLetterListener, containerMainReleaseLetter,
          containerReleaseLetterDocumentPlaceHolder, etReleaseLetterNote,
          ivAttachReleaseLetterPlaceHolder, ivAttackFileReleaseLetter, spinnerReleaseLetterStatus,
          tvAttachReleaseLetterError, tvAttachReleaseLetterFile, tvExecutionDate, tvNumOfTrucks,
          tvReleaseLetterStatus, tvStatusReleaseLetterError);
    }
    // Example: if etReleaseLetterNote is absent, the lookups before it succeed, the root cast
    // passes and id stays R.id.etReleaseLetterNote. getResourceName then turns that ID into the
    // full name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
