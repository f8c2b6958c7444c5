/*
 * Gives typed access to the inflated activity_runner_tasks_list tree. Both inflate overloads build
 * the views and pass the root to bind(), which rejects null and casts it, so getRoot() always
 * returns the RelativeLayout that bind() received.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenbetia.services.R;

/**
 * Binding for activity_runner_tasks_list.xml, which has no view with an id that needs a field: it
 * holds only the root.
 */
public final class ActivityRunnerTasksListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityRunnerTasksListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunnerTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunnerTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_runner_tasks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunnerTasksListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityRunnerTasksListBinding((RelativeLayout) rootView);
  }
}
