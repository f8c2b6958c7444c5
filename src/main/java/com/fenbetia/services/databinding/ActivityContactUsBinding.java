/*
 * Gives typed access to the twelve id-bearing views of the activity_contact_us layout: a send
 * button, a message field, a back image, a SwipeRefreshLayout and eight text views. Both inflate()
 * forms end in bind(), which looks the views up one at a time in a fixed order. It either builds
 * the binding from all of them or throws, naming the first absent id. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of activity_contact_us.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the androidx SwipeRefreshLayout so callers can set its refresh listener and
   * refreshing state without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacbook;

  @NonNull
  public final TextView tvInstegram;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvYoutube;

  /**
   * Arguments arrive in field-declaration order; adding or removing a view id means changing the
   * fields, this constructor and bind() together.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etMessage, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvEmail,
      @NonNull TextView tvFacbook, @NonNull TextView tvInstegram, @NonNull TextView tvPhone,
      @NonNull TextView tvTelegram, @NonNull TextView tvTwitter, @NonNull TextView tvWebsite,
      @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.swipeToRefresh = swipeToRefresh;
    this.tvEmail = tvEmail;
    this.tvFacbook = tvFacbook;
    this.tvInstegram = tvInstegram;
    this.tvPhone = tvPhone;
    this.tvTelegram = tvTelegram;
    this.tvTwitter = tvTwitter;
    this.tvWebsite = tvWebsite;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so
    // layout_ attributes on the root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // All twelve lookups run top to bottom; when they all succeed, the return inside this block
    // exits the method, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.btnSend;
      // findChildViewById searches each child of rootView and that child's descendants, not
      // rootView itself, so an id placed on the root element would never be found; when an id
      // appears twice, the match under the earliest child wins.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFacbook;
      TextView tvFacbook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacbook == null) {
        break missingId;
      }

      id = R.id.tvInstegram;
      TextView tvInstegram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstegram == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tvTwitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // As the last lookup, tvYoutube can only be reported missing once every earlier view was
      // found.
      id = R.id.tvYoutube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((RelativeLayout) rootView, btnSend, etMessage, ivBack,
          swipeToRefresh, tvEmail, tvFacbook, tvInstegram, tvPhone, tvTelegram, tvTwitter,
          tvWebsite, tvYoutube);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in, for
    // example, id/tvEmail rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
