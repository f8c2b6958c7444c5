/*
 * Wraps the item_user_requester layout, a CardView root holding two ImageViews, a SwitchCompat and
 * three TextViews, and also exposes the root again as mainContainer. Both inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and then pass it to bind.
 * bind resolves six children by id in field order and takes mainContainer directly from the root.
 * It returns a holder whose fields are all non-null, or throws naming the first id it could not
 * find.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ItemUserRequesterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeleteUser;

  @NonNull
  public final ImageView ivEditUser;

  /**
   * This is the same object as rootView and getRoot(), not a looked-up child.
   */
  @NonNull
  public final CardView mainContainer;

  /**
   * Typed as SwitchCompat, so the view with this id must be that class or a subclass, or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchActiveUser;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ItemUserRequesterBinding(@NonNull CardView rootView, @NonNull ImageView ivDeleteUser,
      @NonNull ImageView ivEditUser, @NonNull CardView mainContainer,
      @NonNull SwitchCompat switchActiveUser, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.ivDeleteUser = ivDeleteUser;
    this.ivEditUser = ivEditUser;
    this.mainContainer = mainContainer;
    this.switchActiveUser = switchActiveUser;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRequesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRequesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned, and the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_user_requester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRequesterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is set before each lookup, so a break carries the id that failed into the message below.
    missingId: {
      id = R.id.ivDeleteUser;
      ImageView ivDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteUser == null) {
        break missingId;
      }

      id = R.id.ivEditUser;
      ImageView ivEditUser = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUser == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches below the root. This
      // cast also requires the root to be a CardView.
      CardView mainContainer = (CardView) rootView;

      // For example, if both image views resolve but switchActiveUser does not, the block exits
      // here with id equal to R.id.switchActiveUser, and the three TextView lookups never run.
      id = R.id.switchActiveUser;
      SwitchCompat switchActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveUser == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView that getRoot returns and once as
      // the public mainContainer.
      return new ItemUserRequesterBinding((CardView) rootView, ivDeleteUser, ivEditUser,
          mainContainer, switchActiveUser, tvUserEmail, tvUserName, tvUserPhone);
    }
    // getResourceName converts the id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
