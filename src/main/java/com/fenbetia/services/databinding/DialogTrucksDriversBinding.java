/*
 * Gives typed access to dialog_trucks_drivers: a close icon, a search field and a list. Every path
 * ends in bind(), which checks btnClose, etSearch and recycler in turn under the given root. It
 * builds the binding once all three are present, and otherwise throws with the resource name of
 * the first one missing.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of dialog_trucks_drivers.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogTrucksDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recycler;

  private DialogTrucksDriversBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText etSearch, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrucksDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached; the tree comes back through getRoot() for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrucksDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trucks_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrucksDriversBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Code after this block is reached only by a break, so id there always holds one of the three
    // ids below; with only recycler missing, the message names the recycler resource.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new DialogTrucksDriversBinding((LinearLayout) rootView, btnClose, etSearch, recycler);
    }
    // getResourceName gives the package-qualified name of the id, which reads better in the
    // exception than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
