/*
 * Inflates or wraps a view tree and checks it for a single ProgressBar. bind throws a
 * NullPointerException naming progressBar if that view is absent, and otherwise builds the
 * binding. Both inflate overloads end in bind.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds dialog_loading: a spinner under a LinearLayout root.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root that bind casts; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View view) {
    String missingId;
    missingId: {
      missingId = "progressBar";
      // The ID here is progress_bar, unlike the camel-case progressBar ID used by the splash and
      // web bindings, though the reported name stays progressBar; a non-ProgressBar there throws
      // ClassCastException on assignment.
      ProgressBar progressBar = view.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after the lookup passes, so a wrong root type surfaces as
      // ClassCastException, not NullPointerException.
      return new DialogLoadingBinding((LinearLayout) view, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
