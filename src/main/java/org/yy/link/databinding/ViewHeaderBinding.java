/*
 * Inflates a layout with a LinearLayout root and keeps its progress bar and text view. inflate
 * builds the layout detached from R.layout.view_header, attaches it only on request, and hands the
 * root to bind. bind finds both children in order and throws, naming the first missing one, before
 * constructing the binding.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  public ViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; a non-null parent still provides layout params
    // during inflation.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // A null from either lookup breaks to the throw below, and the label does not clash with the
    // String of the same name.
    missingId: {
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // Both views exist by now; the cast requires the root to be a LinearLayout.
      return new ViewHeaderBinding((LinearLayout) rootView, progressBar, text);
    }
    // A layout without the progress bar reports progressBar, and the text lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
