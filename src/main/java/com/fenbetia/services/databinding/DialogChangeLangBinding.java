/*
 * Gives typed access to the btnArabic and btnEnglish buttons of the dialog_change_lang layout. The
 * inflate overloads create the tree from that resource and pass its root to bind(). bind() looks
 * up both buttons by id and keeps them, with the root, in an immutable instance. getRoot() then
 * supplies the view to place in the dialog.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_change_lang.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogChangeLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnArabic;

  @NonNull
  public final MaterialButton btnEnglish;

  private DialogChangeLangBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnArabic,
      @NonNull MaterialButton btnEnglish) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnEnglish = btnEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root. Attaching is done
    // by hand below so that bind() never receives parent instead.
    View root = inflater.inflate(R.layout.dialog_change_lang, parent, false);
    // parent is required here; a null parent with attachToParent true throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLangBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    missingId: {
      id = R.id.btnArabic;
      // findChildViewById is generic, so the view with this id is cast to MaterialButton at this
      // assignment. A view of another class with the same id throws ClassCastException here rather
      // than a missing-view error.
      MaterialButton btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      // Reached only when both buttons were found. The LinearLayout cast comes after the lookups,
      // so a missing button is reported before a wrong root type.
      return new DialogChangeLangBinding((LinearLayout) rootView, btnArabic, btnEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
